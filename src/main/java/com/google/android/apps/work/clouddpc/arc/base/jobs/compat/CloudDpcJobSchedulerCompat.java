package com.google.android.apps.work.clouddpc.arc.base.jobs.compat;

import com.google.android.libraries.phenotype.client.GservicesLoader;

/**
 * Schedules CloudDPC jobs with the platform job scheduler.
 */
public interface CloudDpcJobSchedulerCompat {

    /**
     * If the job is one of the compat-enabled jobs and has a platform implementation, reschedules
     * it using the platform job scheduler.
     *
     * @param loader GservicesLoader object holding the job tag.
     * @return true if the job was migrated successfully, false otherwise
     */
    boolean maybeMigrateJobToPlatform(GservicesLoader loader);

    /**
     * Register a one-time job for pulling the policy.
     */
    void registerOneTimePolicyPull();

    /**
     * Register a periodic job for pulling the policy.
     */
    void registerPeriodicPolicyPullSchedule();

    /**
     * Schedules all periodical job service jobs.
     */
    void scheduleAllPeriodicalJobs();

    /**
     * Tries to schedule an immediate health check job if it isn't already scheduled.
     */
    void scheduleImmediateHealthCheckJob();

    /**
     * Tries to schedule the periodic health check job if it isn't already scheduled.
     */
    void schedulePeriodicHealthCheckJob();

    /**
     * Register a job to sync the Play apps for the user.
     */
    void schedulePlaySync();

    /**
     * Schedule policy reapplication.
     *
     * @param intents the values passed on to the reapply job
     */
    void scheduleReapply(String... intents);
}
