/*
 * Keeps app installs and removals in step through PlaySyncHelper, running as a persisted
 * JobScheduler job with id 22 that reschedules itself until PlaySyncUtils.isSyncRequired reports
 * nothing left to do. scheduleSync queues the job with a delay and extras. onStartJob either only
 * uninstalls locally, for two token kinds, or starts syncWithServer on the injected executor. On
 * success the callback uninstalls, updates app state, works out the next delay from a retryCount
 * kept in the job extras, and calls scheduleSync again. On failure the retry is left to
 * JobScheduler's backoff. injectJobService must run before onStartJob, because executorService and
 * playSyncHelper are read there.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PlaySyncUtils;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListeningExecutorService;

import j$.time.Duration;

import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public class PlaySyncJobService extends InjectableJobService {
    /**
     * Initial backoff for failed runs, set to 5 seconds in the static block.
     */
    private static final Duration JOB_FAILURE_INITIAL_DELAY;
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    public ListeningExecutorService executorService;
    public PlaySyncHelper playSyncHelper;

    private PolicyServiceComponent serviceComponent;

    /**
     * Asks for an immediate run with empty extras, so retryCount starts again from its default.
     */
    public static synchronized void scheduleSync(Context context) {
        scheduleSync(context, new PersistableBundle(), 0L);
    }

    /**
     * Synchronized on the class so concurrent callers do not interleave check and schedule.
     * Scheduling under the same job id replaces any pending copy, so repeated calls leave one
     * pending job rather than duplicates.
     */
    public static synchronized void scheduleSync(Context context, PersistableBundle persistableBundle, long j) {
        if (!PlaySyncUtils.isSyncRequired(context)) {
            logger.i("PlaySyncJobService not scheduled. Nothing to sync.");
            return;
        }
        JobScheduler systemService = (JobScheduler) context.getSystemService("jobscheduler");
        // A null bundle is swapped for an empty one so setExtras and the later getExtras reads
        // always have a bundle.
        if (persistableBundle == null) {
            persistableBundle = new PersistableBundle();
        }

        int jobId = 22;
        int requiredNetworkType = JobInfo.NETWORK_TYPE_ANY;
        // Persisted so the job survives reboot. Backoff policy 1 is exponential, starting at 5000
        // ms.
        int iRet = systemService.schedule(new JobInfo.Builder(jobId, new ComponentName(context, PlaySyncJobService.class))
                .setRequiredNetworkType(requiredNetworkType)
                .setMinimumLatency(j)
                .setPersisted(true)
                .setBackoffCriteria(JOB_FAILURE_INITIAL_DELAY.toMillis(), 1)
                .setExtras(persistableBundle)
                .build());

        if (iRet == JobScheduler.RESULT_SUCCESS) {
            logger.i("PlaySyncJobService scheduled with delay: " + j);
            return;
        }
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService
    public final void injectJobService() {
        // The component is looked up once and reused on later injections.
        if (this.serviceComponent == null) {
            this.serviceComponent = (PolicyServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, PolicyServiceComponent.class);
        }
        this.serviceComponent.injectPlaySyncJobService(this);
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters, boolean injected) {
        // When injected is false nothing runs and false is returned.
        if (injected) {
            String tokenKey = AppPreferences.getTokenKey(this);
            Set appsToUninstall = ViewCompat$Api23Impl.getAppsToUninstall(this);

            boolean uninstallOnly = false;
            // A child or offline demo token skips the server sync entirely and only removes the
            // apps listed for uninstall.
            if ("arc_child_dmtoken".equals(tokenKey) || "arc_offline_demo_mode_dmtoken".equals(tokenKey)) {
                uninstallOnly = true;
            }

            if (uninstallOnly) {
                this.playSyncHelper.uninstallLocally(appsToUninstall);
                // No work is left running, so false lets the caller finish the job.
                return false;
            }
            // The install set is taken before the sync starts and passed to syncWithServer, while
            // appsToUninstall is captured for use in the callback.
            Set appsToInstall = this.playSyncHelper.getAppsToInstall();
            FutureCallback callback = new FutureCallback() {
                @Override // com.google.common.util.concurrent.FutureCallback
                public final void onFailure(Throwable th) {
                    MainThreadSupport$AndroidHandlerMainThreadSupport log = logger;
                    StringBuilder sb = new StringBuilder("Failed to update packages from Play, rescheduling");
                    log.e(sb.toString(), th);
                    // true asks JobScheduler to retry with the 5 s exponential backoff set in
                    // scheduleSync.
                    PlaySyncJobService.this.jobFinished(jobParameters, true);
                }

                @Override // com.google.common.util.concurrent.FutureCallback
                public final void onSuccess(Object obj) {
                    PlaySyncJobService.this.playSyncHelper.uninstallLocally(appsToUninstall);
                    // The same map goes to updateAppState and then to getRetryDelay, so whatever
                    // updateAppState records feeds the delay choice.
                    HashMap hashMap = new HashMap();
                    PlaySyncJobService.this.playSyncHelper.updateAppState(hashMap);
                    PersistableBundle extras = jobParameters.getExtras();
                    // retryCount defaults to 1 on a fresh run. For example, the first run reads 1
                    // and stores 2 for the next one.
                    int i = extras.getInt("retryCount", 1);
                    long retryDelay = PlaySyncJobService.this.playSyncHelper.getRetryDelay(hashMap, appsToUninstall, i);
                    extras.putInt("retryCount", i + 1);

                    // The job is finished without a system retry, then rescheduled by hand with
                    // the computed delay. scheduleSync rechecks isSyncRequired, so the chain stops
                    // once nothing is left to sync.
                    PlaySyncJobService.this.jobFinished(jobParameters, false);
                    PlaySyncJobService.scheduleSync(PlaySyncJobService.this, extras, retryDelay);
                }
            };
            // Returning true keeps the job open after this method returns, while the sync future
            // is still pending.
            GoogleSignatureVerifier.addCallback(this.playSyncHelper.syncWithServer(this.executorService, appsToInstall), callback, this.executorService);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters, boolean injected) {
        return false;
    }

    static {
        String[] strArr = new String[1];
        strArr[0] = "PlaySyncJobService";
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(strArr);
        JOB_FAILURE_INITIAL_DELAY = Duration.ofSeconds(5L);
    }
}
