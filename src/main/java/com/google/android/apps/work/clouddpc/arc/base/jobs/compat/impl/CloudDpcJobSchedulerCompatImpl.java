/*
 * Schedules CloudDPC's policy-pull, Play-sync, reapply and health-check jobs with the Android
 * platform scheduler, using the Context given at construction. The policy, Play-sync and reapply
 * methods hand the Context to the job services' own static schedulers. The two health-check
 * methods build JobInfo objects here. Each first checks the pending jobs so that an already queued
 * job is not replaced. maybeMigrateJobToPlatform routes a tag from CompatConstants to the matching
 * periodic scheduling method. The synchronized methods share this instance's lock, so their
 * registrations never run at the same time.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs.compat.impl;

import _COROUTINE._BOUNDARY;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PlaySyncJobService;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyJobService;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyReapplyJobService;
import com.google.android.apps.work.clouddpc.arc.base.services.HealthCheckJobService;
import com.google.android.libraries.phenotype.client.GservicesLoader;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Implementation of {@link CloudDpcJobSchedulerCompat}.
 */
public final class CloudDpcJobSchedulerCompatImpl implements CloudDpcJobSchedulerCompat {

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"CloudDpcSchedulerCompat"});
    private final Context context;

    public CloudDpcJobSchedulerCompatImpl(Context context) {
        this.context = context;
    }

    /**
     * If the job is enabled with CloudDpcJobSchedulerCompat and has a platform implementation,
     * reschedules it using the platform job scheduler.
     *
     * @param loader GservicesLoader object holding the job tag.
     * @return true if the job was migrated successfully, false otherwise
     */
    @Override
    public boolean maybeMigrateJobToPlatform(GservicesLoader loader) {
        // The job tag is read from this loader field and is matched by plain equality against the
        // compat tag set.
        Object jobTag = loader.GservicesLoader$ar$context;
        // Tags outside COMPAT_ENABLED_JOB_TAGS return false without logging or scheduling
        // anything.
        if (!CompatConstants.COMPAT_ENABLED_JOB_TAGS.contains(jobTag)) {
            // This job doesn't have to be scheduled using CloudDpcJobSchedulerCompat.
            return false;
        }

        String tag = (String) jobTag;
        // Only the periodic jobs get a platform reschedule. One-time tags such as PlaySyncJob or
        // IMMEDIATE_HEALTH_CHECK_JOB fall into the error branch and return false, even though they
        // are in the compat set.
        switch (tag) {
            case "PeriodicPolicyUpdateOnAnyNetworkJob":
            case "PeriodicPolicyUpdateOnUnmeteredNetworkJob":
            case "PeriodicPolicyUpdateFromCacheJob":
                logger.d(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(tag,
                    "Unified job scheduling is disabled, cancel the periodical job [",
                    "], and reschedule it using the platform job scheduler"));
                // All three periodic policy tags lead to the same single periodic registration, so
                // migrating more than one of them only registers it again.
                registerPeriodicPolicyPullSchedule();
                return true;
            case "PERIODICAL_HEALTH_CHECK_JOB":
                logger.d(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(tag,
                    "Unified job scheduling is disabled, cancel the periodical job [",
                    "], and reschedule it using the platform job scheduler"));
                schedulePeriodicHealthCheckJob();
                return true;
            case "PlaySyncJob":
            case "PolicyUpdateFromCacheJob":
            case "PolicyUpdateFromServerJob":
            case "IMMEDIATE_HEALTH_CHECK_JOB":
            default:
                logger.e(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(tag,
                    "Job [",
                    "] needs rescheduling, but it is not implemented with the "
                            + "platform job scheduler.Not resheduling using the platform job "
                            + "scheduler"));
                return false;
        }
    }

    /**
     * Register a one-time job for pulling the policy.
     */
    @Override
    public synchronized void registerOneTimePolicyPull() {
        // A failed registration is only logged. Callers get no signal, and nothing is retried
        // here.
        if (!PolicyJobService
                .registerPolicyPullSchedule(context, 9)) {
            logger.e("Failed to schedule one-time policy pull job");
        }
    }

    /**
     * Register a periodic job for pulling the policy.
     */
    @Override
    public synchronized void registerPeriodicPolicyPullSchedule() {
        if (!PolicyJobService.registerPolicyPullSchedule(
                context, 11)) {
            logger.e("Failed to schedule periodic policy pull job");
        }
    }

    /**
     * Schedules all periodical job service jobs.
     */
    @Override
    public void scheduleAllPeriodicalJobs() {
        // Runs the health check first, then the synchronized policy registration. A failure in one
        // does not stop the other, because both catch or log their own errors.
        schedulePeriodicHealthCheckJob();
        registerPeriodicPolicyPullSchedule();
    }

    /**
     * Tries to schedule the immediate health check job (id 28) if it isn't already scheduled.
     */
    @Override
    public void scheduleImmediateHealthCheckJob() {
        Context context = this.context;
        // Returns early when HealthCheckJobService is missing or disabled, because scheduling a
        // job for that component would fail.
        if (!HealthCheckJobService.jobServiceExistsAndEnabled(context)) {
            HealthCheckJobService.logger.w("Can't schedule HealthCheckJobService because it doesn't exist or isn't enabled");
            return;
        }
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The platform schedule call replaces a job with the same id. Scanning the pending jobs
        // for id 28 first keeps an already queued immediate check from being reset.
        List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
        if (allPendingJobs != null) {
            for (JobInfo pendingJob : allPendingJobs) {
                if (pendingJob.getId() == 28) {
                    HealthCheckJobService.logger.d("Job is already scheduled, not rescheduling it. JobId:28");
                    return;
                }
            }
        }
        // Network type 1 requires any network connection. A zero minimum latency lets the job run
        // as soon as that constraint is met.
        JobInfo jobInfo = new JobInfo.Builder(28, new ComponentName(context, HealthCheckJobService.class))
                .setRequiredNetworkType(1).setMinimumLatency(0L).build();
        try {
            jobScheduler.schedule(jobInfo);
        } catch (NullPointerException | SecurityException e) {
            // Scheduling errors are logged and swallowed, so the caller cannot tell whether the
            // job was queued.
            HealthCheckJobService.logger.w("Caught an exception while scheduling a job", e);
        }
    }

    /**
     * Tries to schedule the periodic health check job (id 27) if it isn't already scheduled.
     */
    @Override
    public void schedulePeriodicHealthCheckJob() {
        try {
            Context context = this.context;
            if (!HealthCheckJobService.jobServiceExistsAndEnabled(context)) {
                HealthCheckJobService.logger.w("Can't schedule HealthCheckJobService because it doesn't exist or isn't enabled");
                return;
            }
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
            if (allPendingJobs != null) {
                for (JobInfo pendingJob : allPendingJobs) {
                    // Same guard as the immediate job, but for id 27: an existing periodic job
                    // keeps its current schedule instead of being restarted.
                    if (pendingJob.getId() == 27) {
                        HealthCheckJobService.logger.d("Job is already scheduled, not rescheduling it. JobId:27");
                        return;
                    }
                }
            }
            Random random = new Random();
            JobInfo.Builder builder = new JobInfo.Builder(27, new ComponentName(context, HealthCheckJobService.class))
                    .setRequiredNetworkType(1);
            // Hourly, with a random flex of up to three minutes.
            builder.setPeriodic(3600000L, random.nextInt((int) Math.ceil(180000.0)));
            try {
                jobScheduler.schedule(builder.build());
            } catch (NullPointerException | SecurityException e) {
                HealthCheckJobService.logger.w("Caught an exception while scheduling a job", e);
            }
        } catch (IllegalArgumentException e) {
            logger.f(e);
        }
    }

    /**
     * Register a job that syncs Play apps.
     */
    @Override
    public synchronized void schedulePlaySync() {
        // Shares this instance's lock with the policy and reapply registrations.
        PlaySyncJobService.scheduleSync(context);
    }

    @Override
    public synchronized void scheduleReapply(String... intents) {
        // The intents array is passed through unchanged and may be empty when the caller gives no
        // arguments.
        PolicyReapplyJobService.scheduleReapply(context, intents);
    }
}
