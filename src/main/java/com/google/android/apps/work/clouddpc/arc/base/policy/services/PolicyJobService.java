/*
 * Schedules and runs policy-update jobs on JobScheduler, keyed by job id. Job 11 is a one-shot
 * bootstrap with a random delay. When it runs, it registers the periodic jobs 1 (any network), 19
 * (unmetered) and 29 (no network needed). Jobs other than 11 build a PolicyUpdater from the
 * current token key and fetch from the server, or from cache for job 29. Both scheduling and
 * execution are refused until setup has finished or the device was ever compliant. Injection must
 * happen before onStartJob so executorService and policyUpdaterFactory are set.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.services;

import _COROUTINE._BOUNDARY;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import j$.time.Duration;

import java.security.SecureRandom;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyJobService extends InjectableJobService {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    /**
     * Periodic ids that, like 11, are left alone when already pending instead of being replaced.
     */
    private static final ImmutableSet PERIODICAL_JOB_IDS;

    public ListeningExecutorService executorService;

    public ArcPolicyUpdaterFactoryImpl policyUpdaterFactory;

    private PolicyServiceComponent serviceComponent;

    /**
     * Returns true only when JobScheduler reports success (1). Holding the class lock keeps the
     * pending-job check and the schedule call atomic with respect to other callers.
     */
    public static boolean registerPolicyPullSchedule(Context context, int jobId) {
        synchronized (PolicyJobService.class) {
            if (AppPreferences.hasSetupFinished(context) || AppPreferences.wasDeviceEverCompliant(context)) {
                JobScheduler systemService = (JobScheduler) context.getSystemService("jobscheduler");
                for (JobInfo jobInfo : systemService.getAllPendingJobs()) {
                    int id = jobInfo.getId();
                    // Ids outside 11, 1, 19 and 29, such as 9, skip this guard and replace any
                    // pending copy when scheduled.
                    if (jobId == id && (jobId == 11 || PERIODICAL_JOB_IDS.contains(Integer.valueOf(jobId)))) {
                        logger.i(_BOUNDARY._BOUNDARY$ar$MethodOutlining(jobId, "Job is already scheduled, not rescheduling it. JobId:"));
                        return false;
                    }
                }

                JobInfo.Builder persisted = new JobInfo.Builder(jobId, new ComponentName(context, PolicyJobService.class)).setPersisted(true);
                if (jobId == 1) {
                    logger.i("Creating periodic job for metered network.");
                    // Network type 1 is any network. The period comes from the metered-network
                    // hour setting.
                    persisted.setRequiredNetworkType(1);
                    persisted.setPeriodic(Duration.ofHours(AppPreferences.getPeriodicPullForMeteredNetworkInHour(context)).toMillis());
                } else if (jobId == 9) {
                    persisted.setRequiredNetworkType(1);
                } else if (jobId == 11) {
                    // Example: 24 hours is 86,400,000 ms. After the increment nextInt draws from 0
                    // to 86,400,000, so the first start lands anywhere within one period. The else
                    // branch runs only when millis is negative, which the int cast produces for
                    // periods above about 596 hours.
                    int millis = (int) Duration.ofHours(AppPreferences.getPeriodicPullForMeteredNetworkInHour(context)).toMillis();
                    if (0 <= millis) {
                        millis++;
                        // Random initial delay within one metered pull period
                        long nextInt = new SecureRandom().nextInt(millis);
                        MainThreadSupport$AndroidHandlerMainThreadSupport log = logger;
                        StringBuilder sb = new StringBuilder("Creating initial periodic job scheduled to start in ");
                        sb.append(nextInt);
                        sb.append(" ms");
                        log.i(sb.toString());
                        persisted.setRequiredNetworkType(1);
                        persisted.setMinimumLatency(nextInt);
                    } else {
                        throw new IllegalArgumentException("Min value can not be more than max!");
                    }
                } else if (jobId == 19) {
                    logger.i("Creating periodic job for unmetered network.");
                    // Type 2 requires an unmetered network.
                    persisted.setRequiredNetworkType(2);
                    persisted.setPeriodic(Duration.ofHours(AppPreferences.getPeriodicPullForUnmeteredNetworkInHour(context)).toMillis());
                } else if (jobId == 29) {
                    logger.i("Creating periodic job for offline update.");

                    // Type 0 sets no network requirement, since this job only reads cached policy.
                    // It reuses the unmetered interval.
                    persisted.setRequiredNetworkType(0);
                    long millis2 = Duration.ofHours(AppPreferences.getPeriodicPullForUnmeteredNetworkInHour(context)).toMillis();
                    persisted.setPeriodic(millis2);
                }
                return systemService.schedule(persisted.build()) == 1;
            }

            // The refusal message carries the token key and its last compliance report timestamp,
            // and no job is scheduled.
            StringBuilder sb = new StringBuilder("(token: ");
            String tokenKey = AppPreferences.getTokenKey(context);
            StringBuilder sb2 = sb.append(tokenKey).append(", timestamp: ")
                    .append(AppPreferences.getLatestComplianceReportTimeStamp(context, tokenKey)).append("); ");

            // The exception is only passed to the logger, never thrown.
            logger.f(new StartJobBeforeProvisioned("Refused scheduling policy pull before setup is finished. JobId=" + jobId + ": " + sb2.toString()));
            return false;
        }
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService
    public final void injectJobService() {
        PolicyServiceComponent policyServiceComponent = this.serviceComponent;
        if (policyServiceComponent == null) {
            // The component is created once and kept for later injections.
            this.serviceComponent = (PolicyServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, PolicyServiceComponent.class);
        }
        this.serviceComponent.injectPolicyJobService(this);
    }

    @Override
    public final boolean onStartJob(JobParameters params, boolean injected) {
        PolicyUpdater policyUpdater;
        // When injected is false the job does nothing and returns false.
        if (!injected) { return false; }

        logger.i("Started execution of a policy update. JobId="+params.getJobId());

        int jobId = params.getJobId();
        if (AppPreferences.hasSetupFinished(this) || AppPreferences.wasDeviceEverCompliant(this)) {
            // Job 11 only bootstraps the periodic jobs and never fetches policy itself.
            if (jobId == 11) {
                boolean isMeteredScheduled = registerPolicyPullSchedule(this, 1);

                MainThreadSupport$AndroidHandlerMainThreadSupport log = logger;
                StringBuilder sb = new StringBuilder("Scheduling periodic job on metered networks: ");
                sb.append(isMeteredScheduled);
                log.d(sb.toString());

                boolean isUnMeteredScheduled = registerPolicyPullSchedule(this, 19);
                logger.d("Scheduling periodic job on unmetered networks: " + isUnMeteredScheduled);
                boolean isOfflineScheduled = registerPolicyPullSchedule(this, 29);


                logger.d("Scheduling periodic job for offline: "+ isOfflineScheduled);

                boolean isAllScheduledSuccess = true;
                // A false result from any of the three registrations marks the whole bootstrap as
                // failed.
                if (!isMeteredScheduled || !isUnMeteredScheduled || !isOfflineScheduled) {
                    isAllScheduledSuccess = false;
                }
                // Reschedule this job if any periodic job failed to register
                jobFinished(params, !isAllScheduledSuccess);
                // jobFinished has already been called above, so false here does not leave a second
                // completion pending.
                return false;
            }
        } else {
            logger.f(new StartJobBeforeProvisioned("Refused starting execution before setup is finished. JobId="+params.getJobId()));
            // Job 11 is not finished here. Other ids are finished with no retry, so they do not
            // run again before setup.
            if (jobId != 11) {
                jobFinished(params, false);
            }
            return false;
        }

        logger.i("Job started and updating policy...");
        String tokenKey = AppPreferences.getTokenKey(this);
        // The factory returns null for a token key it cannot handle, and the job then ends without
        // fetching.
        policyUpdater = this.policyUpdaterFactory.create(tokenKey);
        if (policyUpdater == null) {
            logger.w("Policy updater is not available (bad token key)");
            return false;
        }

        ListenableFuture fetchFuture;
        // The offline job 29 reapplies cached policy. All other ids pull from the server.
        if (params.getJobId() == 29) {
            fetchFuture = policyUpdater.fromCache(null, true);
        } else {
            fetchFuture = policyUpdater.fromServer(true);
        }

        // Returning true marks the job as still running while the fetch future is pending.
        GoogleSignatureVerifier.addCallback(fetchFuture, new PolicyReapplyJobServiceCallback(this, params, 1), this.executorService);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params, boolean injected) {
        // Returns false in every case, so no reschedule is requested when the job is stopped.
        return false;
    }

    static {
        String[] strArr = new String[1];
        strArr[0] = "PolicyJobService";
        MainThreadSupport$AndroidHandlerMainThreadSupport support = new MainThreadSupport$AndroidHandlerMainThreadSupport(strArr);
        logger = support;
        PERIODICAL_JOB_IDS = ImmutableSet.of(1, 19, 29);
    }

    /**
     * Used only to give the refusal logs a distinct exception type and message. No shown code
     * throws it.
     */
    private static final class StartJobBeforeProvisioned extends Exception {
        public StartJobBeforeProvisioned(String str) {
            super(str);
        }
    }
}
