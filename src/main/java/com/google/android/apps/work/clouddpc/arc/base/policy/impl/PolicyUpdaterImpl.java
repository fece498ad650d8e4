/*
 * Runs policy updates as a single shared background task, either from the server or from the
 * cached policy. fromServer and fromCache lock pendingPolicyKeys, record what to update and a
 * sticky force-report flag, then get or create the task. A server update pulls policies, stores
 * timestamps, the version code and compliance rules, resets app-sync state, applies every policy,
 * writes them to file and runs compliance. A cache reapply first checks that the stored version
 * code and device mode allow it. It then reapplies the chosen keys from the current policy and
 * carries over failures for keys not reapplied. Failures are wrapped by
 * reThrowAsPolicyUpdateException.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.impl;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.ViewCompat$Api28Impl;
import androidx.work.impl.WorkerWrapper$$ExternalSyntheticLambda1;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.base.BasePolicyApplicator;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.ComplianceExecutionException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.ComplianceReportException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.InvalidPolicyStateException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyPullException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PreComplianceException;
import com.google.android.apps.work.clouddpc.arc.base.policy.puller.PolicyPuller;
import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyUpdateException;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyWrapper;
import com.google.android.apps.work.clouddpc.arc.util.threads.ThreadPriorityBooster;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;
import com.google.common.collect.RegularImmutableMap;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail;

import j$.time.Duration;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.common.collect.ImmutableList$Builder;

/**
 * Updates policies on the device by pulling them from server, applying them and also enforcing
 * compliance.
 */
public final class PolicyUpdaterImpl implements PolicyUpdater {

    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"PolicyUpdater"});
    private final ViewCompat$Api20Impl clock;
    private final ListeningExecutorService executorService;
    private final PolicyPuller policyPuller;
    private final BasePolicyApplicator policyApplicator;
    /**
     * Suffix that scopes per-token preferences: the latest policy timestamp key, the compliance
     * state preferences and the policy reapply count.
     */
    private final String tokenKey;
    private final GservicesLoader complianceCompat;
    private final Context context;
    private final DevicePolicyManagerHelper devicePolicyManagerHelper;
    /**
     * Also serves as the lock for fromCache and fromServer. Explicit keys and the markers
     * "allFromCache" and "allFromServer" build up here until the update task handles them.
     */
    public final Set pendingPolicyKeys = new HashSet();
    /**
     * Holds the single update task. Any non-null future that has not yet finished is handed
     * back. Once it has finished, failed or been cancelled, getResult creates a new task.
     */
    public ListenableFuture policyUpdateFuture = null;
    /**
     * Only ever OR-ed with true requests in the shown code. A later false request never turns off
     * an earlier true one.
     */
    public boolean forceComplianceReport;

    public PolicyUpdaterImpl(
            Context context,
            PolicyPuller policyPuller,
            ListeningExecutorService executorService,
            DevicePolicyManagerHelper devicePolicyManagerHelper,
            GservicesLoader complianceCompat,
            ViewCompat$Api20Impl clock,
            String tokenKey,
            BasePolicyApplicator basePolicyApplicator) {
        this.context = context;
        // The getClass() calls reject null for the checked arguments. context, clock and
        // basePolicyApplicator are stored without a check.
        tokenKey.getClass();
        this.tokenKey = tokenKey;
        policyPuller.getClass();
        this.policyPuller = policyPuller;
        this.policyApplicator = basePolicyApplicator;
        executorService.getClass();
        this.executorService = executorService;
        complianceCompat.getClass();
        this.complianceCompat = complianceCompat;
        devicePolicyManagerHelper.getClass();
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.clock = clock;
    }

    /**
     * Must run while holding the pendingPolicyKeys lock, as both callers do. That makes the check
     * of policyUpdateFuture and its replacement a single atomic step.
     */
    private ListenableFuture getResult() {
        ListenableFuture resultFuture;
        if (policyUpdateFuture != null
                && !policyUpdateFuture.isDone()) {
            logger.d("Reusing policy update task");
            return policyUpdateFuture;
        }
        logger.d("Creating policy update task");
        if (!devicePolicyManagerHelper.isDeviceOwnerApp()) {
            // On a device where this app is not device owner, the result is a failed future
            // carrying code 0. It is stored too, and since it is already done, later calls create
            // a fresh one.
            resultFuture = GoogleSignatureVerifier.immediateFailedFuture(new PolicyUpdateException(0, "Unmanaged device", null));
        } else {
            logger.d("onSubmit called");
            // The update itself runs on executorService, not on the caller's thread.
            resultFuture = executorService.submit(new WorkerWrapper$$ExternalSyntheticLambda1(this, 5));
        }
        policyUpdateFuture = resultFuture;
        return policyUpdateFuture;
    }

    /**
     * Queues the given cached policies, or all cached policies when null, for reapplying.
     */
    @Override
    public final ListenableFuture fromCache(Set policyKeys, boolean shouldForceReportPolicyCompliance) {
        synchronized (pendingPolicyKeys) {
            logger.i("From cache started " + policyKeys
                    + " forceComplianceReport: " + shouldForceReportPolicyCompliance);
            // For example, fromServer(true) followed by fromCache(keys, false) still leaves the
            // flag true.
            forceComplianceReport |= shouldForceReportPolicyCompliance;
            if (policyKeys == null) {
                // A null key set means reapply every cached policy, so it is recorded as a marker
                // instead of as keys.
                pendingPolicyKeys.add("allFromCache");
            } else {
                pendingPolicyKeys.addAll(policyKeys);
            }
            return getResult();
        }
    }

    /**
     * The timer is already running when returned. Every caller stops it in a finally block so both
     * success and failure get reported.
     */
    private static Timer startTimer(String name) {
        Timer timer = ViewCompat$Api20Impl.create$ar$ds$dfd7db18_0(name);
        timer.start();
        return timer;
    }

    @Override
    public final ListenableFuture fromServer(boolean shouldForceReportPolicyCompliance) {
        synchronized (pendingPolicyKeys) {
            logger.i("From server started forceComplianceReport: "
                    + shouldForceReportPolicyCompliance);
            forceComplianceReport |= shouldForceReportPolicyCompliance;
            pendingPolicyKeys.add("allFromServer");
            return getResult();
        }
    }

    /**
     * The order matters: pull, then persist the sync metadata, then store compliance rules, then
     * apply, then run compliance. A pull failure skips everything after it and leaves the stored
     * timestamps and version code unchanged.
     */
    public final void pullApplyAndExecuteCompliance(boolean force)
            throws ComplianceExecutionException, ComplianceReportException, IOException,
            JSONException, PolicyPullException, InvalidPolicyStateException,
            PreComplianceException {
        Timer timer = startTimer("PolicyUpdate#fromServer");
        boolean success = false;
        // Until setup has finished, the thread is raised to at least priority -1.
        int targetPriority = AppPreferences.hasSetupFinished(context)
                ? android.os.Process.getThreadPriority(0)
                : -1;
        try {
            // Rejects values outside -20 to 19, the range of thread priority values.
            if (targetPriority < -20 || targetPriority > 19) {
                throw new IllegalArgumentException("Invalid thread priority: " + targetPriority);
            }
            int currentPriority = android.os.Process.getThreadPriority(0);
            int boostedPriority = Math.min(targetPriority, currentPriority);
            if (boostedPriority < currentPriority) {
                ThreadPriorityBooster.logger.d("Changing thread priority from "
                        + currentPriority + " to " + boostedPriority);
                android.os.Process.setThreadPriority(boostedPriority);
            }
            // The booster receives both the old and new priorities and is closed when this block
            // exits, whether normally or through an exception.
            try (ThreadPriorityBooster booster = new ThreadPriorityBooster(currentPriority, boostedPriority)) {
                logger.i("Updating policies from server with force report: " + force);
                Timer pullServerTimer = startTimer("PolicyUpdate#pull");
                PolicyWrapper policyWrapper;
                boolean pullSuccess = false;
                try {
                    policyWrapper = policyPuller.pullPolicies();
                    String baseKey = tokenKey;
                    // The timestamp key is "latest_policy_timestamp" combined with tokenKey, so
                    // each token keeps its own value.
                    AppPreferences.getSharedPreferences(context)
                            .edit()
                            .putLong(
                                    ViewCompat$Api23Impl.combineKeyBaseAndSpecializer(
                                            "latest_policy_timestamp", baseKey),
                                    ViewCompat$Api20Impl.currentTimeMillis$ar$ds$1a7b8230_0())
                            .apply();
                    AppPreferences.setServerSyncTimeStampToNow(context);
                    // Saves the running app's version code. reApplyAndExecuteCompliance later
                    // refuses to run when this stored value is lower than the installed version.
                    int versionCode = ApkUtils.getVersionCode(context, context.getPackageName());
                    PolicySharedPref.getSharedPreferences(context)
                            .edit()
                            .putInt("cached_version_code", versionCode)
                            .apply();
                    pullSuccess = true;
                } finally {
                    pullServerTimer.stopAndReport(pullSuccess);
                }
                // Compliance rules from the pull are stored before any policy is applied.
                AppPreferences.setComplianceRules(
                        context,
                        "compliance_rules",
                        policyWrapper.complianceRules);
                GservicesLoader policyCompliance = complianceCompat;
                JSONObject newPolicies = policyWrapper.policy;
                Timer applyPoliciesTimer = startTimer("PolicyUpdate#apply");
                List appliedPolicies;
                boolean applySuccess = false;
                try {
                    BasePolicyApplicator basePolicyApplicator = policyApplicator;
                    // Clears the per-token package-to-policy map and resets the reapply count to
                    // 0. It also empties the install, uninstall and failure-reason records and
                    // marks app sync unsuccessful, so leftovers from an earlier sync are not mixed
                    // in.
                    AppPreferences.clearPackagesToPolicyIdMap(
                            basePolicyApplicator.context, basePolicyApplicator.tokenKey);
                    AppPreferences.setPolicyReapplyCount(
                            basePolicyApplicator.context, basePolicyApplicator.tokenKey, 0);
                    Context applicatorContext = basePolicyApplicator.context;
                    ViewCompat$Api23Impl.setAppsToInstall(applicatorContext, RegularImmutableSet.EMPTY);
                    ViewCompat$Api23Impl.setAppsToUninstall(applicatorContext, RegularImmutableSet.EMPTY);
                    ViewCompat$Api23Impl.setLastAppsSyncSuccess(applicatorContext, false);
                    ViewCompat$Api23Impl.setAppsInstallFailureReasons(applicatorContext, RegularImmutableMap.EMPTY);
                    // Every top-level key of the pulled policy JSON is processed, not only the
                    // pending keys.
                    appliedPolicies = basePolicyApplicator.processPolicies(
                            ApplicationsVisibilityChangedEvent.newHashSet(newPolicies.keys()),
                            newPolicies);
                    // Runs only after processPolicies returns. If processing throws, this call
                    // never writes the new policies to file.
                    ViewCompat$Api23Impl.writePoliciesToFile(basePolicyApplicator.context, newPolicies);
                    applySuccess = true;
                } finally {
                    applyPoliciesTimer.stopAndReport(applySuccess);
                }
                // No earlier failures are carried over on a full server apply. A report is forced
                // if either the server asked for one or the caller did.
                if (policyCompliance.executeCompliance(
                        appliedPolicies,
                        RegularImmutableList.EMPTY,
                        policyWrapper.shouldForceReportPolicyComplianceServerCall || force)) {
                    // Boot time, a zero user time adjustment and a fresh sync timestamp are
                    // recorded only when executeCompliance returns true.
                    ViewCompat$Api28Impl.setLastBootTime(context, ViewCompat$Api28Impl.getBootTime$ar$ds());
                    ViewCompat$Api28Impl.setUserTimeAdjustment(context, Duration.ZERO);
                    AppPreferences.setServerSyncTimeStampToNow(context);
                }
                // Reached only when every step succeeded, so the outer timer reports failure on
                // any exception.
                success = true;
            }
        } finally {
            timer.stopAndReport(success);
        }
    }

    public final void reApplyAndExecuteCompliance(
            Set policyKeys, boolean shouldForceReportPolicyCompliance)
            throws ComplianceExecutionException, ComplianceReportException, IOException,
            JSONException, InvalidPolicyStateException, PreComplianceException,
            ClassNotFoundException {
        // With no stored value the default is -1, so the check below fails against any version
        // code of 0 or more. For example, a cached 100 against an installed 101 also throws.
        int cachedVersionCode =
                PolicySharedPref.getSharedPreferences(context)
                        .getInt("cached_version_code", -1);
        if (cachedVersionCode < ApkUtils.getVersionCode(context, context.getPackageName())) {
            throw new InvalidPolicyStateException();
        }
        int deviceMode = AppPreferences.getDeviceMode(context);
        // Only device mode 1 allows a reapply. Any other mode is passed inside the exception.
        if (deviceMode != 1) {
            throw new PreComplianceException(deviceMode);
        }
        Timer cachedPoliciesTimer = startTimer("PolicyUpdate#fromCache");
        logger.i("Updating policies: " + policyKeys
                + " from cache with force report: " + shouldForceReportPolicyCompliance);
        boolean success = false;
        try {
            ImmutableList$Builder<CloudDps$NonComplianceDetail> builder = ImmutableList.builder();
            // Keeps earlier failures only for settings outside the reapplied set. With failures
            // for A and B and keys {A}, only B is carried over. With null keys the list stays
            // empty, because everything is reapplied.
            if (policyKeys != null) {
                for (CloudDps$NonComplianceDetail currentFailedPolicy
                        : (List<CloudDps$NonComplianceDetail>) complianceCompat.getAllFailedPolicies()) {
                    if (!policyKeys.contains(currentFailedPolicy.settingName_)) {
                        builder.add(currentFailedPolicy);
                    }
                }
            }
            GservicesLoader complianceCompat2 = complianceCompat;
            List localPoliciesToReport;
            Timer timer = startTimer("PolicyUpdate#reapply");
            boolean reapplySuccess = false;
            try {
                SharedPreferences policyPrefs =
                        AppPreferences.getComplianceStateSharedPref(context, tokenKey);
                // The count is read before processing and written back plus one only after
                // processPolicies succeeds. A server pull resets it to 0.
                int policyReapplyCount = policyPrefs.getInt("policyReapplyCount", 0);
                logger.d("Policy reapply count: ["
                        + policyReapplyCount + "]. Reapplying: [" + policyKeys + "]");
                BasePolicyApplicator basePolicyApplicator = policyApplicator;
                JSONObject currentPolicies =
                        ViewCompat$Api23Impl.getCurrentPolicy(basePolicyApplicator.context);
                // A null key set means every top-level key of the currently stored policy.
                // Otherwise only the given keys are processed.
                localPoliciesToReport =
                        basePolicyApplicator.processPolicies(
                                policyKeys == null
                                        ? ApplicationsVisibilityChangedEvent.newHashSet(
                                                currentPolicies.keys())
                                        : policyKeys,
                                currentPolicies);
                AppPreferences.setPolicyReapplyCount(context, tokenKey, policyReapplyCount + 1);
                reapplySuccess = true;
            } finally {
                timer.stopAndReport(reapplySuccess);
            }
            // Runs after the reapply timer has stopped, so it counts only toward the fromCache
            // timer. Its return value is not used here.
            complianceCompat2.executeCompliance(
                    localPoliciesToReport, builder.build(), shouldForceReportPolicyCompliance);
            success = true;
        } finally {
            cachedPoliciesTimer.stopAndReport(success);
        }
    }

    public final void reThrowAsPolicyUpdateException(Exception ex) throws PolicyUpdateException {
        // Any exception becomes a PolicyUpdateException tagged with the current device mode. This
        // method never returns normally.
        throw new PolicyUpdateException(AppPreferences.getDeviceMode(context), null, ex);
    }
}
