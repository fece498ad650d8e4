/*
 * Keeps a stored map of per-package disabled states and, on each app visibility change, rebuilds
 * that map, broadcasts only the differences, and then saves the new map. initialize must run first
 * so that the visibility controller delivers ApplicationsVisibilityChangedEvent to
 * onApplicationsVisibilityChangedEvent. Each event reads the previous map from the preferences
 * returned by getSharedPref. It builds the current map from the blocked, policy-disabled and
 * action-disabled app sets and the failed policies from complianceLoader, then compares the two.
 * Those preferences are the only state carried from one event to the next.
 */
package com.google.android.apps.work.clouddpc.arc.controllers;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.greenrobot.eventbus.Subscribe;

public final class ArcUnicornAppStateController {
    private final ApplicationsVisibilityController applicationsVisibilityController;
    private final AccountUtil accountUtil;
    private final Context context;
    private boolean hasRegistered;
    private final GservicesLoader complianceLoader;
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcUnicornAppStateController"});

    public ArcUnicornAppStateController(Context context, ApplicationsVisibilityController applicationsVisibilityController, GservicesLoader complianceLoader, AccountUtil accountUtil) {
        this.context = context;
        this.applicationsVisibilityController = applicationsVisibilityController;
        this.complianceLoader = complianceLoader;
        this.accountUtil = accountUtil;
    }

    /**
     * Only the first call registers. The flag is set before registerListener, so calling this
     * again on the same instance does not add a second subscription.
     */
    public final void initialize() {
        if (!this.hasRegistered) {
            this.hasRegistered = true;
            logger.d("Registering for ArcPolicyApplicator events");
            this.applicationsVisibilityController.registerListener(this);
        }
    }

    @Subscribe
    public void onApplicationsVisibilityChangedEvent(ApplicationsVisibilityChangedEvent event) {
        logger.d("onApplicationsVisibilityChangedEvent event fired");
        Account primaryAccount = this.accountUtil.getPrimaryAccount(this.context);
        // Returning here leaves the stored map untouched, so the next event that has an account
        // still compares against the last saved state.
        if (primaryAccount == null) {
            return;
        }
        Context context = this.context;
        Map<String, Integer> previousAppState = new HashMap<>();
        // Only Integer values are kept. An entry of any other type is never reported as enabled,
        // but edit.clear() erases it on the next write.
        Iterator<? extends Map.Entry<String, ?>> storedStateIterator = ViewCompat$Api28Impl.getSharedPref(context).getAll().entrySet().iterator();
        while (storedStateIterator.hasNext()) {
            Map.Entry<String, ?> next = storedStateIterator.next();
            if (next.getValue() instanceof Integer) {
                previousAppState.put(next.getKey(), (Integer) next.getValue());
            }
        }
        Context appContext = this.context;
        // Blocked apps become state 1 and policy-disabled apps state 3. An action-disabled app
        // becomes state 2 only when a matching failure below says it is not updated; otherwise it
        // gets no entry at all.
        Set<String> policyAppsStates = ViewCompat$Api23Impl.getBlockedApps(appContext);
        Set<String> enrollPermissionRemovedApps = ViewCompat$Api23Impl.getPolicyDisabledApps(appContext);
        Set<String> enabledActionStates = ViewCompat$Api20Impl.getActionDisabledApps(appContext);
        // States: 1 = blocked, 2 = disabled until updated, 3 = disabled by policy; later puts take precedence.
        Map<String, Integer> currentAppState = new HashMap<>();
        for (String packageName : enabledActionStates) {
            for (CloudDps$NonComplianceDetail detail : (List<CloudDps$NonComplianceDetail>) this.complianceLoader.getAllFailedPolicies()) {
                // A failure counts only when bits 2 and 4 of bitField0_ are both set and its
                // packageName_ equals this package.
                if ((detail.bitField0_ & 2) != 0 && (detail.bitField0_ & 4) != 0 && detail.packageName_.equals(packageName)) {
                    // forNumber returns null for a number the enum does not know; mapping that to
                    // UNKNOWN keeps reason.equals below from throwing.
                    CloudDps$NonComplianceDetail$NonComplianceReason reason = CloudDps$NonComplianceDetail$NonComplianceReason.forNumber(detail.nonComplianceReason_);
                    if (reason == null) {
                        reason = CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN;
                    }
                    if (reason.equals(CloudDps$NonComplianceDetail$NonComplianceReason.APP_NOT_UPDATED)) {
                        currentAppState.put(packageName, 2);
                        // One APP_NOT_UPDATED match is enough, so the remaining failures for this
                        // package are skipped. Failures with other reasons are passed over and the
                        // scan goes on.
                        break;
                    }
                }
            }
        }
        Iterator<String> removedAppsIterator = enrollPermissionRemovedApps.iterator();
        while (removedAppsIterator.hasNext()) {
            currentAppState.put(removedAppsIterator.next(), 3);
        }
        Iterator<String> policyAppsIterator = policyAppsStates.iterator();
        while (policyAppsIterator.hasNext()) {
            currentAppState.put(policyAppsIterator.next(), 1);
        }
        String accountName = primaryAccount.name;
        // Stays null when nothing changed, which skips both the broadcast and the preference
        // write.
        Intent appsStateDiffIntent = null;
        Bundle intentExtras = new Bundle();
        for (Map.Entry<String, Integer> entry : currentAppState.entrySet()) {
            String packageName = entry.getKey();
            int stateInt = entry.getValue().intValue();
            // A package is reported when it is new or its state changed. Example: previous {a=1,
            // b=3} and current {a=1, c=2} give c=disabled_until_updated here and b=enabled in the
            // next loop; a is unchanged and left out.
            if (stateInt != 0 && (!previousAppState.containsKey(packageName) || stateInt != previousAppState.get(packageName).intValue())) {
                switch (stateInt) {
                    case 1:
                        intentExtras.putString(packageName, "disabled_permanently");
                        break;
                    case 2:
                        intentExtras.putString(packageName, "disabled_until_updated");
                        break;
                    case 3:
                        intentExtras.putString(packageName, "disabled_by_parent");
                        break;
                    default:
                        intentExtras.putString(packageName, "");
                        break;
                }
                MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
            }
        }
        // Packages stored last time but absent now are reported as enabled, since none of the
        // three sets disables them any more.
        for (String packageName : previousAppState.keySet()) {
            if (!currentAppState.containsKey(packageName)) {
                intentExtras.putString(packageName, "enabled");
                MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
            }
        }
        if (!intentExtras.keySet().isEmpty()) {
            appsStateDiffIntent = new Intent("com.google.android.libraries.kids.supervision.apps.APP_STATE_CHANGED");
            appsStateDiffIntent.setPackage("com.android.vending");
            appsStateDiffIntent.putExtra("disabled_apps_by_state", intentExtras);
            appsStateDiffIntent.putExtra("account_name", accountName);
        }
        if (appsStateDiffIntent != null) {
            // The preferences are rewritten only after the broadcast is sent, so the next event
            // compares against the state that was just reported.
            this.context.sendBroadcast(appsStateDiffIntent);
            SharedPreferences sharedPref = ViewCompat$Api28Impl.getSharedPref(this.context);
            SharedPreferences.Editor edit = sharedPref.edit();
            // Clearing first drops packages that left currentAppState. Without it they would stay
            // stored and be reported as enabled again on every later event. apply() writes in the
            // background.
            edit.clear();
            for (Map.Entry<String, Integer> stateEntry : currentAppState.entrySet()) {
                edit.putInt(stateEntry.getKey(), stateEntry.getValue().intValue());
            }
            edit.apply();
        }
    }
}
