/*
 * Reacts to package add, remove, replace and change events, but only while the app is device owner
 * with a valid token key. It keeps the stored install and uninstall lists current and collects the
 * ids of policies that must be applied again. handle() first resolves the custom lost-change
 * action into a concrete action and updates the stored lists. It then either schedules one delayed
 * reapply of all collected ids or, when there is nothing to reapply, updates the visibility of the
 * single package. Calls are synchronized, and the id set and pending future persist between calls,
 * so a burst of events ends in a single reapply.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.ActionBarOverlayLayout$3;
import android.text.TextUtils;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PackageChangeHandler;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PermissionGrant;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SingletonImmutableSet;
import com.google.common.util.concurrent.MoreExecutors$ScheduledListeningDecorator;

import j$.time.Duration;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * An implementation for {@link PackageChangeHandler}.
 */
public final class PackageChangeHandlerImpl implements PackageChangeHandler {

    /**
     * Debounce window. Every qualifying event pushes the reapply back by this amount.
     */
    static final Duration PACKAGE_CHANGE_REAPPLY_TIMEOUT = Duration.ofSeconds(2);
    /**
     * Only these actions are processed. Any other action is ignored without logging.
     */
    private static final ImmutableSet PACKAGE_ACTIONS = ImmutableSet.of("android.intent.action.PACKAGE_ADDED", "android.intent.action.PACKAGE_REMOVED", "android.intent.action.PACKAGE_REPLACED", "android.intent.action.PACKAGE_CHANGED", "com.google.android.apps.work.clouddpc.ACTION_LOST_PACKAGE_CHANGE");
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"PackageChangeHandlerImpl"});
    private final Context context;
    private final DevicePolicyManagerHelper devicePolicyManagerHelper;
    private final ApplicationsVisibilityController applicationVisibilityController;
    public final CloudDpcJobSchedulerCompat schedulerCompat;
    /**
     * Ids collect here across calls. Nothing in this class ever removes them.
     */
    public final Set policyIdsToReapply = new HashSet();
    private final MoreExecutors$ScheduledListeningDecorator scheduledExecutor;
    /**
     * The pending delayed reapply. It is null until the first schedule and is replaced on every
     * reschedule.
     */
    private ScheduledFuture policyReapplyFuture;

    public PackageChangeHandlerImpl(Context context, DevicePolicyManagerHelper devicePolicyManagerHelper, ApplicationsVisibilityController applicationVisibilityController, MoreExecutors$ScheduledListeningDecorator scheduledExecutor, CloudDpcJobSchedulerCompat schedulerCompat) {
        this.context = context;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.applicationVisibilityController = applicationVisibilityController;
        this.schedulerCompat = schedulerCompat;
        this.scheduledExecutor = scheduledExecutor;
    }

    @Override
    public final synchronized void handle(String action, String packageName) {
        Context context = this.context;
        String tokenKey = AppPreferences.getTokenKey(context);
        // All five conditions must hold, otherwise the event is dropped entirely. That includes a
        // package name that is null or empty, and a token key that is missing or invalid.
        if (!TextUtils.isEmpty(packageName) && PACKAGE_ACTIONS.contains(action) && this.devicePolicyManagerHelper.isDeviceOwnerApp() && !TextUtils.isEmpty(tokenKey) && AppPreferences.isValidTokenKey(tokenKey)) {
            logger.d(action + ": " + packageName);
            if ("com.google.android.apps.work.clouddpc.ACTION_LOST_PACKAGE_CHANGE".equals(action)) {
                // The lost-change action is turned into a concrete action by checking its effects.
                // Our own package becomes REPLACED, which the next check then discards. A package
                // that is no longer installed becomes REMOVED, and one never seen before becomes
                // ADDED. Otherwise the action stays the lost-change action, which falls through
                // the switch below untouched.
                if (this.context.getPackageName().equals(packageName)) {
                    action = "android.intent.action.PACKAGE_REPLACED";
                } else if (!ApkUtils.isPackageInstalled(this.context, packageName)) {
                    action = "android.intent.action.PACKAGE_REMOVED";
                } else if (!AppPreferences.getPackagesEverInstalled(this.context).contains(packageName)) {
                    action = "android.intent.action.PACKAGE_ADDED";
                } else {
                    action = "com.google.android.apps.work.clouddpc.ACTION_LOST_PACKAGE_CHANGE";
                }
                logger.d("Analyzed ACTION_LOST_PACKAGE_CHANGE. " + action + ": " + packageName);
            }
            if ("android.intent.action.PACKAGE_REPLACED".equals(action) && this.context.getPackageName().equals(packageName)) {
                logger.d("CloudDPC changed but was not updated, most likely component change, ignore.");
                return;
            }
            // Adds every stored policy id that references this package for the current token key.
            this.policyIdsToReapply.addAll(AppPreferences.getPolicyIdsWithPackageName(this.context, tokenKey, packageName));
            Set<String> policyIdsToReapply = this.policyIdsToReapply;
            Set appsToInstall = ViewCompat$Api23Impl.getAppsToInstall(context);
            Set appsToUninstall = ViewCompat$Api23Impl.getAppsToUninstall(context);
            // Only when no policy ids are tied to the package and it was added or replaced, the
            // Play Store mode and applications policies are queued. The first is queued if the
            // Play Store mode uses the whitelist, the second if permission grants are stored. This
            // is because both depend on which packages exist.
            if (policyIdsToReapply.isEmpty() && (("android.intent.action.PACKAGE_ADDED".equals(action) || "android.intent.action.PACKAGE_REPLACED".equals(action)))) {
                if (ViewCompat$Api23Impl.isPlayStoreModePolicyToUseWhitelist(PolicySharedPref.getPlayStoreMode(context))) {
                    policyIdsToReapply.add("playStoreMode");
                }
                if (!PermissionGrant.fromStorage(context).isEmpty()) {
                    policyIdsToReapply.add("applications");
                }
            }
            logger.i("Handling action: [" + action + "] for package: [" + packageName + "]");
            char c = 65535;
            // Maps the action to case 0 for PACKAGE_ADDED or 1 for PACKAGE_REMOVED. Any other
            // action leaves the value at 65535, which updates neither list.
            switch (action.hashCode()) {
                case 525384130:
                    if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
                        c = 1;
                        break;
                    }
                    break;
                case 1544582882:
                    if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                        c = 0;
                        break;
                    }
                    break;
                default:
                    break;
            }
            if (c != 0) {
                if (c == 1) {
                    // The uninstall list is written back only if the package was actually in it.
                    if (appsToUninstall.remove(packageName)) {
                        ViewCompat$Api23Impl.setAppsToUninstall(context, appsToUninstall);
                    }
                }
            } else {
                // Remember the package as ever installed.
                Set packagesEverInstalled = AppPreferences.getPackagesEverInstalled(context);
                packagesEverInstalled.add(packageName);
                // The updated set is stored under the compliance-state preferences of the current
                // token key. apply() writes it asynchronously.
                AppPreferences.getComplianceStateSharedPref(context, AppPreferences.getTokenKey(context)).edit().putStringSet("packagesEverInstalled", packagesEverInstalled).apply();
                // For example, with appsToInstall {a, b} and a being added, removed is true and
                // the remaining count is 1.
                boolean removed = appsToInstall.remove(packageName);
                int size = appsToInstall.size();
                // The progress broadcast goes out for every added package, even one that was not
                // in the install list. In that case the list is not written back.
                Intent intent = new Intent("com.google.android.apps.work.clouddpc.ACTION_APPLICATION_INSTALL_UPDATE");
                intent.putExtra("com.google.android.apps.work.clouddpc.EXTRA_APPLICATION_INSTALL_REMAINING", size);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                if (removed) {
                    ViewCompat$Api23Impl.setAppsToInstall(context, appsToInstall);
                }
            }
            // Before setup finishes, ids still accumulate but no reapply is scheduled. They are
            // picked up by the first event after setup.
            if (!AppPreferences.hasSetupFinished(this.context)) {
                Set policyIdsToReapply2 = this.policyIdsToReapply;
                logger.d("Device has not finished setup. Skipping schedule policy re-apply for : ".concat(policyIdsToReapply2.toString()));
            } else if (!this.policyIdsToReapply.isEmpty()) {
                logger.d("Reset reapply schedule");
                logger.i("About to schedule policy re-apply for : ".concat(this.policyIdsToReapply.toString()));
                // cancel(false) does not interrupt a reapply that is already running. It only
                // stops one that has not yet started.
                if (this.policyReapplyFuture != null) {
                    logger.i("Cancelling reapply future.");
                    this.policyReapplyFuture.cancel(false);
                }
                // The delay is 2,000 ms. For example, events at 0 s and 1.5 s produce a single run
                // at 3.5 s.
                this.policyReapplyFuture = this.scheduledExecutor.schedule(new ActionBarOverlayLayout$3(this, 18, null), PACKAGE_CHANGE_REAPPLY_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
            } else if (ViewCompat$Api20Impl.getActionDisableAll(this.context) || ViewCompat$Api20Impl.getActionDisabledApps(this.context).contains(packageName)) {
                logger.d("Updating app visibility");
                logger.e("Package visibility not updated for ".concat(String.valueOf(this.applicationVisibilityController.updateVisibility(new SingletonImmutableSet(packageName)))));
            }
        }
    }
}
