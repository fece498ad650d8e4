/*
 * Runs the graduation flow as a CloudDpcJob. It marks the app as graduating, then retries one
 * policy-fetch attempt until the attempt succeeds or the retry strategy gives up. Each attempt is
 * built by ArcUnicornGraduationJob$$ExternalSyntheticLambda1 with index 0, which reads the
 * device-owner state, the policy updater factory, the context and the executor from this instance.
 * When retries run out, ArcUnicornGraduationJob$$ExternalSyntheticLambda2 with index 0 logs the
 * failure, broadcasts a failure result, stops the timer and makes the job's future yield false.
 * The timer is started in execute and is stopped by the path that ends the flow.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import android.content.Context;
import android.content.Intent;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryException;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.NoDelayStrategy;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.base.Predicates$ObjectPredicate;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcUnicornGraduationJob implements CloudDpcJob {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    public static final ImmutableSet UNICORN_GRADUATION_IGNORABLE_NON_COMPLIANCE_REASONS;
    public final Context context;
    public final DevicePolicyManagerHelper devicePolicyManagerHelper;
    public final ListeningExecutorService executor;
    public final GservicesLoader complianceCompat;
    /**
     * Timer created once per job instance and restarted at the beginning of every execute. The
     * retry-exhaustion handler stops it with a false result.
     */
    public final Timer unicornGraduationTimer = ViewCompat$Api20Impl.create$ar$ds$dfd7db18_0("Graduation");
    /**
     * Passed only to RetryingFuture, together with the executor.
     */
    private final ViewCompat$Api20Impl clock;
    public final ArcPolicyUpdaterFactoryImpl policyUpdaterFactory;

    static {
        String[] tags = {"ArcUnicornGraduationJob"};
        // Shared logger, used both by this job and by the failure handler in the companion
        // Function class.
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(tags);
        UNICORN_GRADUATION_IGNORABLE_NON_COMPLIANCE_REASONS = ImmutableSet.of(CloudDps$NonComplianceDetail$NonComplianceReason.API_LEVEL, CloudDps$NonComplianceDetail$NonComplianceReason.ADMIN_TYPE, CloudDps$NonComplianceDetail$NonComplianceReason.UNSUPPORTED, CloudDps$NonComplianceDetail$NonComplianceReason.ANDROID_DEVICE_POLICY_NOT_UPDATED);
    }

    /**
     * Only stores collaborators. No work starts until execute is called.
     */
    public ArcUnicornGraduationJob(Context context, ListeningExecutorService executor, ArcPolicyUpdaterFactoryImpl policyUpdaterFactory, DevicePolicyManagerHelper devicePolicyManagerHelper, GservicesLoader complianceCompat, ViewCompat$Api20Impl clock) {
        this.context = context;
        this.executor = executor;
        this.policyUpdaterFactory = policyUpdaterFactory;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.complianceCompat = complianceCompat;
        this.clock = clock;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob
    public final ListenableFuture execute(GservicesLoader parameters) {
        // The timer starts first, so the reported duration covers the preference write and every
        // retry.
        this.unicornGraduationTimer.start();
        logger.i("Running graduation flow.");
        // The graduating flag is written before the first attempt, so it is set even if every
        // retry later fails.
        AppPreferences.setIsGraduating(this.context);
        // Wraps the attempt supplier in a RetryingFuture driven by RetryStrategy$3 with an
        // always-true predicate. It then catches only RetryException on the same executor, so
        // other failures reach the caller unchanged. On exhaustion the catch handler resolves the
        // future to false instead of failing it.
        return AbstractCatchingFuture.create(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(new RetryingFuture(new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(this, 0), new NoDelayStrategy(), Predicates$ObjectPredicate.ALWAYS_TRUE, this.executor, this.clock)), RetryException.class, new ArcUnicornGraduationJob$$ExternalSyntheticLambda2(this, 0), this.executor);
    }

    /**
     * Tells the ARC app launcher the graduation outcome. The failure path of execute calls this
     * with false.
     */
    public final void sendGraduationBroadcast(boolean graduationSuccess) {
        Intent intent = new Intent("com.google.android.apps.work.clouddpc.ACTION_GRADUATION_FINISHED");
        // Result code 100 reports success, 101 failure.
        intent.putExtra("com.google.android.apps.work.clouddpc.EXTRA_GRADUATION_RESULT", graduationSuccess ? 100 : 101);
        // Setting the package makes the broadcast explicit, so only receivers in that package get
        // it.
        intent.setPackage("org.chromium.arc.applauncher");
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        this.context.sendBroadcast(intent);
    }
}
