/*
 * Builds one deduplicated immutable set of package names that must stay enabled. The single method
 * draws them from fixed constant lists, a blocked-apps lookup, installed system home-screen apps,
 * enabled accessibility services and input methods, the resolved home, settings and dialer
 * handlers, this app's own package, and names passed in by the caller. Every lookup goes through
 * the context given at construction and reads live system state at call time, so each call
 * reflects the device as it is then.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.constants.PackageNameConstants;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import com.google.common.collect.ImmutableList$Builder;
import com.google.common.collect.ImmutableSet$Builder;

/**
 * Class for objects that implement behaviour related to applications visibility.
 * Gets applications that should always be enabled.
 */
public final class ApplicationsVisibilityUtilImpl implements ApplicationsVisibilityUtil {
  /**
   * Used only to warn about home activities that cannot be turned into an installed package; the
   * warnings never stop the method.
   */
  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(
          new String[] {"ApplicationsVisibilityUtil"});

  public final Context context;

  public ApplicationsVisibilityUtilImpl(Context context) {
    this.context = context;
  }

  /**
   * Gets applications that should always be enabled.
   *
   * @param additionalIntentHandlers - Extra set of applications for additional Intent Handlers
   * @return Applications that should always be enabled.
   */
  public ImmutableSet<String> getAlwaysEnabledPackagesImpl(
      List<String> additionalIntentHandlers) {

    // Guava's builder keeps first-insertion order and drops duplicates, so a package found by
    // several sources (say, a system launcher that is also the resolved home) appears once.
    ImmutableSet$Builder<String> alwaysEnabledPackagesBuilder = new ImmutableSet$Builder<>();

    // The constant lists are merged into an intermediate set and then copied in, which yields the
    // same members as adding them directly.
    ImmutableSet$Builder<String> builder = new ImmutableSet$Builder<>();
    builder.addAll(PackageNameConstants.CRITICAL_SYSTEM_APPS);
    builder.addAll(PackageNameConstants.TEST_PACKAGES);
    alwaysEnabledPackagesBuilder.addAll(builder.build());

    alwaysEnabledPackagesBuilder.addAll(ViewCompat$Api23Impl.getBlockedApps(context));

    // Allow system launcher apps.
    ImmutableSet$Builder<String> launcherPackageNamesBuilder = new ImmutableSet$Builder<>();
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    // Flags 0 lists every activity handling MAIN plus HOME, unlike the single best match that
    // resolveActivity returns further down.
    List<ResolveInfo> homeActivities = context.getPackageManager().queryIntentActivities(intent, 0);
    ImmutableSet<String> launchers;
    // A null result is treated as no launchers rather than as an error.
    if (homeActivities == null) {
      launchers = ImmutableSet.of();
    } else {
      for (ResolveInfo result : homeActivities) {
        // Entries without activityInfo or with an empty package name skip the lookup and fall
        // through to the warning below.
        if (result.activityInfo != null && !TextUtils.isEmpty(result.activityInfo.packageName)) {
          String packageName = result.activityInfo.packageName;
          try {
            ApplicationInfo appInfo =
                context.getPackageManager().getApplicationInfo(packageName, 0);
            // Only launchers that ApkUtils.isSystemApp accepts are kept here; a third-party home
            // app can still enter through the resolved home handler below.
            if (ApkUtils.isSystemApp(appInfo)) {
              launcherPackageNamesBuilder.add(packageName);
            }
          } catch (PackageManager.NameNotFoundException exception) {
            // Reached if the package disappears between the query and this lookup; the entry is
            // skipped and the loop carries on.
            logger.w("Could not find application info for launcher app: " + packageName);
          }
          // Skips the missing-package warning, which is meant only for entries that failed the
          // check above.
          continue;
        }
        logger.w("Could not find package name for launcher app" + result);
      }
      launchers = launcherPackageNamesBuilder.build();
    }
    alwaysEnabledPackagesBuilder.addAll(launchers);

    // Allow accessibility service apps.
    AccessibilityManager accessibilityManager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    // FEEDBACK_ALL_MASK asks for enabled services of every feedback type.
    List<AccessibilityServiceInfo> enabledAccessibilityServices =
        accessibilityManager.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
    ImmutableList$Builder<String> accessibilityServicePackageNamesBuilder =
        new ImmutableList$Builder<>();
    for (AccessibilityServiceInfo serviceInfo : enabledAccessibilityServices) {
      // The service id is a flattened component name; for example "com.example/.Svc" yields
      // package "com.example", while an id without a slash gives null and is skipped.
      ComponentName serviceComponentName = ComponentName.unflattenFromString(serviceInfo.getId());
      if (serviceComponentName != null) {
        accessibilityServicePackageNamesBuilder.add(serviceComponentName.getPackageName());
      }
    }
    alwaysEnabledPackagesBuilder.addAll(accessibilityServicePackageNamesBuilder.build());

    // Get input method service packages.
    InputMethodManager inputMethodManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    List<InputMethodInfo> enabledInputMethodInfos = inputMethodManager.getEnabledInputMethodList();
    // Lists.transform is a lazy view, and addAll iterates it once, copying the names immediately.
    alwaysEnabledPackagesBuilder.addAll(
        Lists.transform(enabledInputMethodInfos, InputMethodInfo::getPackageName));

    // Get home screen app
    Intent primaryHomeIntent = new Intent(Intent.ACTION_MAIN);
    primaryHomeIntent.addCategory(Intent.CATEGORY_HOME);
    primaryHomeIntent.addCategory(Intent.CATEGORY_DEFAULT);

    // resolveActivity returns null when nothing matches, in which case no home package is added.
    ResolveInfo homeResolve =
        context.getPackageManager().resolveActivity(primaryHomeIntent, 0 /* flags */);
    String defaultHomePackage = homeResolve == null ? null : homeResolve.activityInfo.packageName;
    if (defaultHomePackage != null) {
      alwaysEnabledPackagesBuilder.add(defaultHomePackage);
    }

    // Cloud DPC itself
    alwaysEnabledPackagesBuilder.add(context.getPackageName());

    // Settings app
    Intent primarySettings = new Intent(Settings.ACTION_SETTINGS);
    primarySettings.addCategory(Intent.CATEGORY_DEFAULT);

    ResolveInfo settingsResolve =
        context.getPackageManager().resolveActivity(primarySettings, 0 /* flags */);
    String settingsPackage = settingsResolve == null ? null : settingsResolve.activityInfo.packageName;
    if (settingsPackage != null) {
      alwaysEnabledPackagesBuilder.add(settingsPackage);
    }

    // Dialer app
    Intent primaryDialer = new Intent(Intent.ACTION_DIAL);
    primaryDialer.addCategory(Intent.CATEGORY_DEFAULT);

    // Same null handling as for home and settings: an unresolved dial intent simply adds nothing.
    ResolveInfo telecommResolve =
        context.getPackageManager().resolveActivity(primaryDialer, 0 /* flags */);
    String telecommPackage =
        telecommResolve == null ? null : telecommResolve.activityInfo.packageName;
    if (telecommPackage != null) {
      alwaysEnabledPackagesBuilder.add(telecommPackage);
    }

    // Apps required by the caller
    alwaysEnabledPackagesBuilder.addAll(additionalIntentHandlers);

    return alwaysEnabledPackagesBuilder.build();
  }
}
