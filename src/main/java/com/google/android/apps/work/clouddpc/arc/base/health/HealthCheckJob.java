/*
 * Scheduled job that runs a health check only for an unlocked user. When setup has finished and
 * the device was compliant at some point, it reschedules every periodic job through the scheduler.
 * It then refreshes the proxy configuration through DpcSupport. Both paths return an
 * already-completed future holding false, so callers never wait on real work.
 */
package com.google.android.apps.work.clouddpc.arc.base.health;

import android.content.Context;
import android.os.UserManager;

import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupport;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class HealthCheckJob implements CloudDpcJob {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    private final Context context;
    private final CloudDpcJobSchedulerCompat jobSchedulerCompat;
    private final UserManager userManager;
    private final DpcSupport dpcSupport;

    static {
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"HealthCheckJob"});
    }

    public HealthCheckJob(Context context, CloudDpcJobSchedulerCompat jobSchedulerCompat, UserManager userManager, DpcSupport dpcSupport) {
        this.context = context;
        this.jobSchedulerCompat = jobSchedulerCompat;
        this.userManager = userManager;
        this.dpcSupport = dpcSupport;
    }

    @Override  // com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob
    public final ListenableFuture execute(GservicesLoader loader) {
        return this.executeHealthCheck();
    }

    public final ListenableFuture executeHealthCheck() {
        // A locked user skips both the rescheduling and the proxy update, and only logs.
        if(this.userManager.isUserUnlocked()) {
            // Both preferences must be true; a device whose setup finished but was never compliant
            // is not rescheduled.
            if(AppPreferences.hasSetupFinished(this.context) && AppPreferences.wasDeviceEverCompliant(this.context)) {
                HealthCheckJob.logger.i("Setup is finished. Re-scheduling periodical jobs.");
                this.jobSchedulerCompat.scheduleAllPeriodicalJobs();
            }
            // Runs on every unlocked check, whether or not jobs were rescheduled.
            this.dpcSupport.updateMcmProxyConfigurations();
            return GoogleSignatureVerifier.immediateFuture(Boolean.valueOf(false));
        }
        HealthCheckJob.logger.i("Skip running health check as the user is locked.");
        return GoogleSignatureVerifier.immediateFuture(Boolean.valueOf(false));
    }
}
