/*
 * Applies the "applications" policy, a JSON array of per-package entries, to the device. One call
 * to apply first snapshots the installed packages, then sets runtime permission grant states for
 * every installed package. It then walks the policy entries to queue installs and uninstalls, set
 * uninstall blocking and managed configurations, record signing-key settings and probe an APK
 * cache provider. Finally it persists the queues and app sets to preferences, configures lock task
 * packages and app visibility, and throws one BulkPolicyException that gathers every per-package
 * failure. Failures are collected rather than thrown early, so all other entries are still
 * applied.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications;

import _COROUTINE._BOUNDARY;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.constants.PackageNameConstants;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.reporting.ReportsConsumer;
import com.google.android.apps.work.clouddpc.arc.base.util.arc.ArcApkCacheUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PermissionGrant;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PermissionResolver;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Builder;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMap$Builder;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSet$Builder;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.collect.SingletonImmutableSet;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import j$.util.Collection$_EL;
import j$.util.Objects;
import j$.util.StringJoiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles applications policy definitions
 */
public class ApplicationsHandler extends PolicyHandler {
  /**
   * Shared by all instances; tagged "ApplicationsHandler" and used for the install, uninstall and
   * lock task log lines.
   */
  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ApplicationsHandler"});
  /**
   * Reached directly as well as through permissionsPolicySubHandler; device-owner status is
   * re-queried from it at several points in apply.
   */
  public final DevicePolicyManagerHelper devicePolicyManagerHelper;
  private final PermissionsPolicySubHandler permissionsPolicySubHandler;
  /**
   * Filled during apply with policy packages for which the cache provider returned a non-null
   * cursor, then persisted as "cached_apps".
   */
  private final Set packagesInApkCache;
  private final ComponentName adminComponentName;
  private final ViewCompat$Api28Impl bundleParser;
  private final ApplicationsVisibilityController applicationsVisibilityController;
  private final PackageManager packageManager;
  /**
   * One instance reused across calls; apply clears it at the start and throws it at the end only
   * when it holds at least one exception.
   */
  private final BulkPolicyException bulkPolicyException;
  private final Context context;
  /**
   * These sets and minimumVersionCodes are created once in the constructor, cleared and refilled by
   * each apply call, then written to preferences near the end of each call.
   */
  private final Set forceInstalledAppsSet;
  private final Set availableAppsSet;
  private final Set blockedAppsSet;
  private final Set packagesToUninstall;
  private final Set packagesToInstall;
  private final Set packagesToDisable;
  /**
   * Computed once at construction and used later as the token argument when policy packages are
   * mapped to the policy key.
   */
  private final String tokenKey;
  private final Map minimumVersionCodes;
  /**
   * Captured at the start of apply and reused for the managed-configuration and visibility
   * branches. The lock task step queries the helper again instead.
   */
  private boolean isDeviceOwnerApp;

  /**
   * Only builds empty collections and caches collaborators. All policy work happens in apply.
   */
  public ApplicationsHandler(
      Context context,
      ComponentName adminComponentName,
      DevicePolicyManagerHelper devicePolicyManagerHelper,
      AppPolicySubHandler permissionsPolicySubHandler,
      MainThreadSupport$AndroidHandlerMainThreadSupport eventBusHelper,
      ViewCompat$Api28Impl bundleParser,
      ApplicationsVisibilityController applicationsVisibilityController) {
    super(eventBusHelper);
    this.devicePolicyManagerHelper = devicePolicyManagerHelper;
    // The parameter is typed as AppPolicySubHandler, but this cast means any other implementation
    // throws ClassCastException at construction.
    this.permissionsPolicySubHandler = (PermissionsPolicySubHandler)permissionsPolicySubHandler;
    this.adminComponentName = adminComponentName;
    this.context = context;
    this.packageManager = context.getPackageManager();
    this.bundleParser = bundleParser;
    this.applicationsVisibilityController = applicationsVisibilityController;
    this.tokenKey = AppPreferences.getTokenKey(context);
    this.bulkPolicyException = new BulkPolicyException();
    this.forceInstalledAppsSet = new HashSet();
    this.blockedAppsSet = new HashSet();
    this.availableAppsSet = new HashSet();
    this.packagesToInstall = new HashSet();
    this.packagesToUninstall = new HashSet();
    this.packagesToDisable = new HashSet();
    this.packagesInApkCache = new HashSet();
    this.minimumVersionCodes = new HashMap();
  }

  /**
   * Adds one exception per package to bulkPolicyException, each with field path
   * "<policyKey>.disabled". For example, packages {a, b} with key "applications" give two entries,
   * both with path "applications.disabled".
   */
  private final void addExceptionForFailedDisabledPackages(
      String policyKey,
      Set packages,
      CloudDps$NonComplianceDetail$NonComplianceReason nonComplianceReason) {
    for (String packageName : (Set<String>) packages) {
      String fieldPath =
          String.format(Locale.getDefault(), "%s.%s", new Object[]{policyKey, "disabled"});
      this.addExceptionForPackages(new SingletonImmutableSet(packageName),
          policyKey,
          nonComplianceReason,
          fieldPath);
    }
  }

  /**
   * Produces one PolicyHandlerException per package, all sharing the same key, reason and field
   * path. An empty set adds nothing.
   */
  private final void addExceptionForPackages(Set packages,
      String policyKey,
      CloudDps$NonComplianceDetail$NonComplianceReason nonComplianceReason,
      String fieldPath) {
    for (String packageName : (Set<String>) packages) {
      PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
      builder.setPolicyKey(policyKey);
      builder.setPackageName(packageName);
      builder.setNonComplianceReason(nonComplianceReason);
      builder.setFieldPath(fieldPath);
      this.bulkPolicyException.add(builder.build());
    }
  }

  /**
   * Objects.equals tolerates a null type and simply returns false.
   */
  private static final boolean isForceInstalledType(String type) {
    return Objects.equals(type, "FORCE_INSTALLED");
  }

  /**
   * Synchronized because it mutates the shared exception collector, the work sets and the
   * device-policy state. Callers must pass a JSONArray as policyValue, or the cast below throws
   * ClassCastException.
   */
  @Override
  public synchronized void apply(String policyKey,
      Object policyValue) throws PolicyHandlerException,
      BulkPolicyException {
    List<PackageInfo> installedPackages = this.packageManager.getInstalledPackages(
        PackageManager.GET_PERMISSIONS | PackageManager.MATCH_UNINSTALLED_PACKAGES);
    // The builders take one pass over the installed packages. buildOrThrow below fails if the same
    // package name is ever put twice.
    ImmutableMap$Builder versionCodesBuilder = new ImmutableMap$Builder();
    ImmutableSet$Builder systemAppsBuilder = new ImmutableSet$Builder();
    ImmutableSet$Builder installedAppsBuilder = new ImmutableSet$Builder();
    ImmutableList$Builder installedSystemAppsBuilder = new ImmutableList$Builder();
    // A package counts as installed only if the installed flag is set, so entries matched only
    // through the uninstalled-packages flag still get a version code and may be classed as system
    // apps.
    for (PackageInfo packageInfo : installedPackages) {
      if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_INSTALLED) != 0) {
        installedAppsBuilder.add(packageInfo.packageName);
        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
          installedSystemAppsBuilder.add(packageInfo.packageName);
        }
      }
      if (ApkUtils.isSystemApp(packageInfo.applicationInfo)) {
        systemAppsBuilder.add(packageInfo.packageName);
      }
      versionCodesBuilder.put(packageInfo.packageName, Integer.valueOf(packageInfo.versionCode));
    }
    ImmutableSet installedApps = installedAppsBuilder.build();
    ImmutableList installedSystemApps = installedSystemAppsBuilder.build();
    ImmutableSet systemApps = systemAppsBuilder.build();
    ImmutableMap versionCodes = versionCodesBuilder.buildOrThrow();

    // Cached here so later steps see one consistent answer. The collector is also cleared, so only
    // failures from this call are thrown.
    this.isDeviceOwnerApp = this.devicePolicyManagerHelper.isDeviceOwnerApp();
    this.bulkPolicyException.clear();
    this.forceInstalledAppsSet.clear();
    this.availableAppsSet.clear();
    this.blockedAppsSet.clear();
    this.packagesToUninstall.clear();
    this.packagesToInstall.clear();
    this.packagesToDisable.clear();
    this.packagesInApkCache.clear();
    this.minimumVersionCodes.clear();
    JSONArray applications = (JSONArray)policyValue;
    // Clears all signing-key fingerprint preferences first, so packages dropped from the policy
    // lose their stored "disabled_" and "signingKey_" entries; both key families are rewritten
    // after the main loop.
    PolicySharedPref.getSigningKeyFingerprintsPrefs(this.context).edit().clear().apply();
    // Inlined permissions step: its own failures are caught below and merged into the collector,
    // so the rest of apply still runs even when this block throws.
    try {
      PermissionsPolicySubHandler subHandler = this.permissionsPolicySubHandler;
      // If the sub-handler's helper reports no device owner, an ADMIN_TYPE exception skips every
      // permission change, but later steps still run.
      if (!subHandler.devicePolicyManagerHelper.isDeviceOwnerApp()) {
        PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
        builder.setPolicyKey("applications");
        builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.ADMIN_TYPE);
        throw builder.build();
      }
      PermissionsPolicySubHandler.logger.i("Applying permissions policy");
      // Base resolver: its default is "PERMISSION_POLICY_UNSPECIFIED" and it holds the grants
      // loaded from storage. Packages that have no policy entry use it unchanged.
      PermissionResolver defaultResolver = new PermissionResolver();
      defaultResolver.setDefault("PERMISSION_POLICY_UNSPECIFIED");
      defaultResolver.addAll(PermissionGrant.fromStorage(subHandler.context));
      SimpleArrayMap resolvers = new ArrayMap();
      BulkPolicyException permissionExceptions = new BulkPolicyException();
      // First pass over the policy builds one resolver per package. Entries that lack a
      // packageName or are not objects are logged and skipped, not reported.
      for (int i = 0; i < applications.length(); i++) {
        JSONObject application;
        String packageName;
        try {
          application = applications.getJSONObject(i);
          packageName = application.getString("packageName");
        } catch (JSONException e) {
          PermissionsPolicySubHandler.logger.e("Could not parse app info", e);
          continue;
        }
        String defaultPermissionPolicy = application.optString("defaultPermissionPolicy");
        // An unspecified per-app default is turned into null so the copied base default below is
        // not replaced by it.
        if (defaultPermissionPolicy == null
            || "PERMISSION_POLICY_UNSPECIFIED".equals(defaultPermissionPolicy)) {
          defaultPermissionPolicy = null;
        }
        // Errors in individual grants are added to permissionExceptions rather than thrown, keyed
        // by package and the entry index i.
        Set permissionGrants = ViewCompat$Api28Impl
            .getPermissionGrants(application.optJSONArray("permissionGrants"),
                subHandler.policyId,
                subHandler.context,
                permissionExceptions,
                packageName,
                i);
        // Copies the base grants and default, applies the per-app default, then adds per-app
        // grants after the base ones. Later entries win, because the grant-state map below is
        // filled in list order.
        PermissionResolver packageResolver = new PermissionResolver();
        packageResolver.chainedPolicies.addAll(defaultResolver.chainedPolicies);
        packageResolver.defaultPolicy = defaultResolver.defaultPolicy;
        packageResolver.setDefault(defaultPermissionPolicy);
        packageResolver.addAll(permissionGrants);
        // If a package name appears twice in the policy, the later entry's resolver replaces the
        // earlier one.
        resolvers.put(packageName, packageResolver);
      }
      Iterator<PackageInfo> iterator = installedPackages.iterator();
      while (iterator.hasNext()) {
        PackageInfo packageInfo = iterator.next();
        String packageName = packageInfo.packageName;
        boolean hasResolver = resolvers.containsKey(packageName);
        // Only packages targeting API 23 or higher use runtime permissions, so grant states are
        // set only for them.
        if (packageInfo.applicationInfo.targetSdkVersion >= 23) {
          PermissionResolver packageResolver =
              hasResolver ? (PermissionResolver)resolvers.get(packageName) : defaultResolver;
          String[] requestedPermissions = packageInfo.requestedPermissions;
          Context subHandlerContext = subHandler.context;
          DevicePolicyManagerHelper subHandlerPolicyManagerHelper =
              subHandler.devicePolicyManagerHelper;
          PackageManager subHandlerPackageManager = subHandler.packageManager;
          // Packages that request no permissions are skipped before the critical-app check.
          if (requestedPermissions == null || requestedPermissions.length == 0) {
            continue;
          }
          // Grant states are never changed for this app itself or for packages in
          // CRITICAL_SYSTEM_APPS.
          if (subHandlerContext.getPackageName().equals(packageName)
              || PackageNameConstants.CRITICAL_SYSTEM_APPS.contains(packageName)) {
            PermissionResolver.logger
                .d("Skipped setting permissions on critical app: ".concat(String.valueOf(
                    packageName)));
          } else {
            SimpleArrayMap grantStates = new ArrayMap();
            // Later grants for the same permission name overwrite earlier ones, so per-package
            // grants override stored base grants.
            for (PermissionGrant grant : (List<PermissionGrant>)packageResolver.chainedPolicies) {
              grantStates.put(grant.name, ViewCompat$Api28Impl.toGrantState(grant.value));
            }
            int permissionCount = requestedPermissions.length;
            for (int j = 0; j < permissionCount; j++) {
              String permission = requestedPermissions[j];
              // Caches whether a permission is dangerous on the resolver. The shared default
              // resolver therefore reuses lookups across every package without a policy entry.
              Boolean dangerous = (Boolean)packageResolver.dangerousPermission.get(permission);
              if (dangerous == null) {
                dangerous = ViewCompat$Api28Impl.isDangerous(subHandlerPackageManager, permission);
                packageResolver.dangerousPermission
                    .put(permission, dangerous);
              }
              if (dangerous.booleanValue()) {
                // Uses the explicit grant state if there is one, otherwise the resolver's default.
                // A value of -1 means leave the permission untouched.
                int grantState =
                    ((Integer)grantStates.getOrDefault(permission, packageResolver.defaultPolicy))
                    .intValue();
                if (grantState != -1) {
                  // A false return or IllegalArgumentException is only logged; neither becomes a
                  // policy exception.
                  try {
                    if (!subHandlerPolicyManagerHelper.setPermissionGrantState(packageName,
                        permission,
                        grantState)) {
                      PermissionResolver.logger
                          .e(new StringBuilder().append("Unable to set permission: ").append(
                              permission).append(" on package: ").append(packageName).toString());
                    }
                  } catch (IllegalArgumentException e) {
                    PermissionResolver.logger
                        .e("Unable to set permission: " + permission + " on package: " + packageName,
                            e);
                  }
                }
              }
            }
          }
        } else if (hasResolver) {
          // The index used in the field path is the key's position in the resolver map, built with
          // policyId and an empty trailing segment.
          int indexOfKey = resolvers.indexOfKey(packageName);
          applications.optJSONObject(indexOfKey);
          CloudDps$NonComplianceDetail$NonComplianceReason reason =
              CloudDps$NonComplianceDetail$NonComplianceReason.APP_INCOMPATIBLE;
          PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
          builder.setPolicyKey("applications");
          builder.setFieldPath(String.format(Locale.getDefault(),
              "%s[%d].%s",
              new Object[]{subHandler.policyId, Integer.valueOf(indexOfKey), ""}));
          builder.setPackageName(packageName);
          builder.setNonComplianceReason(reason);
          builder.message = "Could not set permission policy";
          permissionExceptions.add(builder.build());
        }
      }
      // Throwing here is caught just below, which moves each grant and compatibility failure into
      // the shared collector.
      if (!permissionExceptions.isEmpty()) {
        throw permissionExceptions;
      }
    } catch (BulkPolicyException e) {
      this.bulkPolicyException.addAll(e.getExceptions());
    } catch (PolicyHandlerException e) {
      this.bulkPolicyException.add(e);
    }
    // Per-call accumulators for the main loop; they are used after it for lock task, visibility,
    // signing-key and snapshot handling.
    Set lockTaskAllowedPackages = new ArraySet();
    Set lockTaskDisallowedPackages = new ArraySet();
    Set policyPackages = new ArraySet();
    Set blockedSystemApps = new ArraySet();
    Map verifySignatureDisabledByPackage = new HashMap();
    Map signingKeysByPackage = new HashMap();
    // Main pass: each entry needs packageName and installType. A missing one jumps to the
    // JSONException handler at the bottom, which reports INVALID_VALUE without a package name.
    for (int i = 0; i < applications.length(); i++) {
      try {
        JSONObject application = applications.getJSONObject(i);
        String packageName = application.getString("packageName");
        String installType = application.getString("installType");
        boolean disabled = application.optBoolean("disabled", false);
        JSONObject managedConfiguration = application.optJSONObject("managedConfiguration");
        // Integer.MIN_VALUE marks "no minimum". Because no installed version code is lower, the
        // update check below can never fire for such entries.
        int minimumVersionCode = application.optInt("minimumVersionCode", Integer.MIN_VALUE);
        String signingKey = application.optString("signingKeyFingerprintSha256FromPlay");
        boolean verifySignatureDisabled = application.optBoolean("verifySignatureDisabled", false);
        policyPackages.add(packageName);
        // Every policy package records its minimum, so the "minimum_version_codes" preferences
        // rewritten later include MIN_VALUE for entries without one.
        this.minimumVersionCodes.put(packageName, Integer.valueOf(minimumVersionCode));
        boolean isSystemApp = systemApps.contains(packageName);
        // Blocked system apps are kept out of the snapshot reinstall step further down.
        if (isSystemApp && "BLOCKED".equals(installType)) {
          blockedSystemApps.add(packageName);
        }
        boolean isInstalled = installedApps.contains(packageName);
        // A package with no recorded version code gets MIN_VALUE, which fails every real minimum.
        int installedVersionCode =
            ((Integer)versionCodes.getOrDefault(packageName, Integer.MIN_VALUE)).intValue();
        // Called for every policy package: uninstall is blocked only for FORCE_INSTALLED, so any
        // other install type unblocks a previously forced app.
        this.devicePolicyManagerHelper
            .setUninstallBlocked(packageName, isForceInstalledType(installType));
        if (isInstalled) {
          if ("BLOCKED".equals(installType)) {
            // A system app without a launcher intent, or a test package, cannot be blocked by
            // uninstalling it, so it is reported INVALID_VALUE instead of being queued.
            boolean isHiddenSystemApp = isSystemApp && !ViewCompat$Api20Impl
                .hasLauncherIntent(packageName, this.packageManager);
            if (PackageNameConstants.TEST_PACKAGES.contains(packageName) || isHiddenSystemApp) {
              PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
              builder.setPolicyKey("applications");
              builder.setPackageName(packageName);
              builder.setNonComplianceReason(
                  CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
              this.bulkPolicyException.add(builder.build());
            } else {
              logger.i(
                  _BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(packageName, "Queue [",
                      "] for uninstallation"));
              // Queued for later uninstall and also reported APP_INSTALLED, because the device
              // does not comply yet at this point.
              this.packagesToUninstall.add(packageName);
              PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
              builder.setPolicyKey("applications");
              builder.setPackageName(packageName);
              builder.setNonComplianceReason(
                  CloudDps$NonComplianceDetail$NonComplianceReason.APP_INSTALLED);
              this.bulkPolicyException.add(builder.build());
            }
          }
          // Example: installed version 10 with minimum 12 and FORCE_INSTALLED gives 10 < 12, so
          // the app is queued for install and reported APP_NOT_UPDATED.
          if (installedVersionCode < minimumVersionCode && isForceInstalledType(installType)) {
            this.packagesToInstall.add(packageName);
            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
            builder.setPolicyKey("applications");
            builder.setPackageName(packageName);
            builder.setNonComplianceReason(
                CloudDps$NonComplianceDetail$NonComplianceReason.APP_NOT_UPDATED);
            this.bulkPolicyException.add(builder.build());
          }
        } else if (isForceInstalledType(installType)) {
          logger.i(
              _BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(packageName, "Queue [",
                  "] for installation"));
          this.packagesToInstall.add(packageName);
          PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
          builder.setPolicyKey("applications");
          builder.setNonComplianceReason(
              CloudDps$NonComplianceDetail$NonComplianceReason.APP_NOT_INSTALLED);
          builder.setPackageName(packageName);
          this.bulkPolicyException.add(builder.build());
        }
        verifySignatureDisabledByPackage.put(packageName, Boolean.valueOf(verifySignatureDisabled));
        // An absent or empty fingerprint is stored as an empty set, so a stale key is replaced
        // rather than kept.
        Set signingKeys = new HashSet();
        if (!TextUtils.isEmpty(signingKey)) {
          signingKeys.add(signingKey);
        }
        signingKeysByPackage.put(packageName, signingKeys);
        // Managed configuration is never applied to these two packages, whatever the policy says.
        if ("com.google.android.gms".equals(packageName) || "com.android.vending".equals(
            packageName)) {
          logger.i("Ignoring app restrictions for ".concat(String.valueOf(packageName)));
        } else {
          // Treating null as an empty object means a device owner still pushes restrictions, which
          // replaces any earlier configuration.
          if (managedConfiguration == null) {
            managedConfiguration = new JSONObject();
          }
          String fieldPath =
              String.format(Locale.getDefault(), "%s.%s", new Object[]{"applications",
                  "managedConfiguration"});
          try {
            if (this.isDeviceOwnerApp) {
              this.devicePolicyManagerHelper.setApplicationRestrictions(packageName,
                  this.bundleParser.fromJson(managedConfiguration));
            } else if (managedConfiguration.length() != 0) {
              addExceptionForPackages(new SingletonImmutableSet(packageName),
                  "applications",
                  CloudDps$NonComplianceDetail$NonComplianceReason.ADMIN_TYPE,
                  fieldPath);
            }
          } catch (JSONException e) {
            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
            builder.setPolicyKey("applications");
            builder.setPackageName(packageName);
            builder.setNonComplianceReason(
                CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
            builder.throwable = e;
            builder.setFieldPath(fieldPath);
            this.bulkPolicyException.add(builder.build());
          }
        }
        // Unknown install types fall through and join none of the three persisted sets.
        switch (installType) {
          case "FORCE_INSTALLED":
            this.forceInstalledAppsSet.add(packageName);
            break;
          case "AVAILABLE":
            this.availableAppsSet.add(packageName);
            break;
          case "BLOCKED":
            this.blockedAppsSet.add(packageName);
            break;
          default:
            break;
        }
        if (disabled) {
          this.packagesToDisable.add(packageName);
        }
        // Entries without lockTaskAllowed go to the disallowed set, which later removes them from
        // the default kiosk packages.
        if (application.optBoolean("lockTaskAllowed")) {
          lockTaskAllowedPackages.add(packageName);
        } else {
          lockTaskDisallowedPackages.add(packageName);
        }
        // The cache provider is looked up once per policy entry. If it is missing, continue skips
        // the error log below.
        Context appContext = this.context;
        ApplicationInfo applicationInfo;
        try {
          applicationInfo = appContext.getPackageManager()
              .getApplicationInfo("org.chromium.arc.apkcacheprovider", 0);
        } catch (PackageManager.NameNotFoundException e) {
          ArcApkCacheUtils.logger.i("APK cache provider is not found");
          continue;
        }
        // The provider is queried only when it is a system app; otherwise the error log at the end
        // of the loop body runs.
        if (applicationInfo != null && ApkUtils.isSystemApp(applicationInfo)) {
          Set apiVersions = new HashSet();
          Cursor versionCursor = appContext.getContentResolver()
              .query(ArcApkCacheUtils.CACHE_API_VERSION_URI,
                  ArcApkCacheUtils.CHROMEOS_PROJECTION_API_VERSION,
                  null,
                  null,
                  null);
          if (versionCursor != null) {
            // Closes the cursor on any failure, keeping close errors as suppressed exceptions,
            // then rethrows the original.
            try {
              while (versionCursor.moveToNext()) {
                apiVersions.add(
                    versionCursor.getString(versionCursor.getColumnIndexOrThrow("api_version")));
              }
            } catch (Throwable t) {
              try {
                versionCursor.close();
              } catch (Throwable suppressed) {
                t.addSuppressed(suppressed);
              }
              throw t;
            }
            versionCursor.close();
          }
          // File lookups use the v2 API only; any other version list skips the package.
          if (!apiVersions.contains("v2")) {
            continue;
          }
          List selectionColumns = new ArrayList();
          selectionColumns.add("package_name");
          selectionColumns.add("file_type");
          List selectionArgs = new ArrayList();
          selectionArgs.add(packageName);
          selectionArgs.add("play.apk.base");
          ContentResolver contentResolver = appContext.getContentResolver();
          Uri uri = ArcApkCacheUtils.CACHE_API_FILE_V2_URI;
          String[] projection = ArcApkCacheUtils.CHROMEOS_PROJECTION_OPAQUE_FILES;
          String[] columns = (String[])selectionColumns.toArray(new String[0]);
          int length = columns.length;
          String selection;
          // The joiner puts "=? and " between columns and "=?" after the last. Example:
          // [package_name, file_type] gives "package_name=? and file_type=?", bound to the package
          // name and "play.apk.base".
          if (length == 0) {
            selection = "";
          } else {
            StringJoiner stringJoiner =
                new StringJoiner("=? and ", "", "=?");
            for (int j = 0; j < length; j++) {
              stringJoiner.add(columns[j]);
            }
            selection = stringJoiner.toString();
          }
          Cursor fileCursor = contentResolver.query(uri,
              projection,
              selection,
              (String[])selectionArgs.toArray(new String[0]),
              null);
          // Membership depends only on a non-null cursor; the row count is not checked.
          if (fileCursor != null) {
            this.packagesInApkCache.add(packageName);
            fileCursor.close();
          }
          continue;
        }
        ArcApkCacheUtils.logger.e(
            "org.chromium.arc.apkcacheprovider is not a system app.");
      } catch (JSONException e) {
        PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
        builder.setPolicyKey(policyKey);
        builder.throwable = e;
        builder.setNonComplianceReason(
            CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
        this.bulkPolicyException.add(builder.build());
      }
    }
    // Installed packages that the policy does not mention are passed one by one to a callback
    // built on this handler.
    Collection$_EL.forEach(ApplicationsVisibilityChangedEvent.difference(installedApps, policyPackages),
        new ReportsConsumer(this, 1));
    // Writes "disabled_<package>" flags into the prefs cleared at the start; for example, package
    // p with verifySignatureDisabled true stores "disabled_p" = true.
    SharedPreferences.Editor verifySignatureEditor =
        PolicySharedPref.getSigningKeyFingerprintsPrefs(this.context).edit();
    for (Map.Entry entry : (Set<Map.Entry>)verifySignatureDisabledByPackage.entrySet()) {
      String packageName = String.valueOf((String)entry.getKey());
      boolean verifySignatureDisabled = ((Boolean)entry.getValue()).booleanValue();
      verifySignatureEditor.putBoolean("disabled_".concat(packageName), verifySignatureDisabled);
    }
    verifySignatureEditor.apply();
    // A second editor on the same prefs writes "signingKey_<package>" sets. Both edits apply
    // asynchronously.
    SharedPreferences.Editor signingKeyEditor =
        PolicySharedPref.getSigningKeyFingerprintsPrefs(this.context).edit();
    for (Map.Entry entry : (Set<Map.Entry>)signingKeysByPackage.entrySet()) {
      String packageName = String.valueOf((String)entry.getKey());
      Set signingKeys = (Set)entry.getValue();
      signingKeyEditor.putStringSet("signingKey_".concat(packageName), signingKeys);
    }
    signingKeyEditor.apply();
    PackageManager packageManager = this.context.getPackageManager();
    // Reinstalls snapshot system apps that are no longer installed, still have a launcher intent,
    // have an enabled setting other than 3, and are not blocked by this policy.
    for (String snapshotApp : (Set<String>) ViewCompat$Api23Impl.getSharedPref(this.context)
        .getStringSet("system_apps_snapshot", RegularImmutableSet.EMPTY)) {
      if (!installedApps.contains(snapshotApp) && ViewCompat$Api20Impl
          .hasLauncherIntent(snapshotApp, packageManager) && packageManager
          .getApplicationEnabledSetting(snapshotApp) != 3 && !blockedSystemApps.contains(snapshotApp)) {
        logger.i("Adding snapshot system app to install: ".concat(String.valueOf(snapshotApp)));
        this.packagesToInstall.add(snapshotApp);
      }
    }
    // Records that every package in this policy belongs to policyKey under the token computed at
    // construction.
    AppPreferences.addToPackageToPolicyIdMap(this.context, this.tokenKey, policyPackages, policyKey);
    logger.d("Persisting app state");
    // Persists the install and uninstall queues and app sets for later consumers, and marks the
    // last app sync as not successful.
    ViewCompat$Api23Impl.setAppsToInstall(this.context, this.packagesToInstall);
    ViewCompat$Api23Impl.setAppsToUninstall(this.context, this.packagesToUninstall);
    ViewCompat$Api23Impl.putStringSet(this.context, "force_installed_apps", this.forceInstalledAppsSet);
    ViewCompat$Api23Impl.putStringSet(this.context, "blocked_apps", this.blockedAppsSet);
    ViewCompat$Api23Impl.putStringSet(this.context, "available_apps", this.availableAppsSet);
    ViewCompat$Api23Impl.putStringSet(this.context, "policy_disabled_apps", this.packagesToDisable);
    ViewCompat$Api23Impl.putStringSet(this.context, "cached_apps", this.packagesInApkCache);
    ViewCompat$Api23Impl.setLastAppsSyncSuccess(this.context, false);
    Context appContext = this.context;
    Map versionCodeMinimums = this.minimumVersionCodes;
    // The "minimum_version_codes" file is cleared and rewritten from the map, so it reflects only
    // what the map holds now.
    SharedPreferences.Editor versionCodeEditor =
        ViewCompat$Api23Impl.getSharedPreferences(appContext, "minimum_version_codes").edit();
    versionCodeEditor.clear();
    for (Map.Entry entry : (Set<Map.Entry>)versionCodeMinimums.entrySet()) {
      versionCodeEditor.putInt((String)entry.getKey(), ((Integer)entry.getValue()).intValue());
    }
    versionCodeEditor.apply();
    // Device owner re-queried here: defaults are added first, explicit disallows then remove them,
    // and the admin package is added last so it cannot be removed.
    if (this.devicePolicyManagerHelper.isDeviceOwnerApp()) {
      lockTaskAllowedPackages.addAll(PackageNameConstants.DEFAULT_KIOSK_LOCK_TASK_PACKAGES);
      lockTaskAllowedPackages.removeAll(lockTaskDisallowedPackages);
      ComponentName componentName = this.adminComponentName;
      DevicePolicyManagerHelper policyManagerHelper = this.devicePolicyManagerHelper;
      String adminPackageName = componentName.getPackageName();
      if (policyManagerHelper.isLockTaskPermitted(adminPackageName)) {
        lockTaskAllowedPackages.add(adminPackageName);
      }
      logger.i(
          "Setting lock task on following packages: ".concat(String.valueOf(TextUtils.join(", ",
              lockTaskAllowedPackages))));
      this.devicePolicyManagerHelper.setLockTaskPackages(lockTaskAllowedPackages);
    } else {
      // Without device owner, each package that asked for lock task is reported ADMIN_TYPE with
      // path "<policyKey>.lockTaskAllowed"; disallowed ones add nothing.
      addExceptionForPackages(lockTaskAllowedPackages,
          policyKey,
          CloudDps$NonComplianceDetail$NonComplianceReason.ADMIN_TYPE,
          String.format(Locale.getDefault(), "%s.%s", new Object[]{policyKey, "lockTaskAllowed"}));
    }
    ImmutableList installedAppsList = installedApps.asList();
    // Non-owners cannot disable apps, so every disable request is reported ADMIN_TYPE.
    if (!this.isDeviceOwnerApp) {
      addExceptionForFailedDisabledPackages(policyKey,
          this.packagesToDisable,
          CloudDps$NonComplianceDetail$NonComplianceReason.ADMIN_TYPE);
    } else {
      // As owner, visibility is updated from the installed lists, and packages in both its result
      // and the disable set are reported INVALID_VALUE.
      addExceptionForFailedDisabledPackages(policyKey,
          ApplicationsVisibilityChangedEvent.intersection(
          this.applicationsVisibilityController.updateVisibility(installedAppsList, installedSystemApps),
          this.packagesToDisable),
          CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
    }
    // Thrown only after every step has been applied and persisted, so callers get all failures at
    // once while the valid settings stay in effect.
    if (!this.bulkPolicyException.isEmpty()) {
      throw this.bulkPolicyException;
    }
  }
}
