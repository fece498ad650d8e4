/*
 * Runs one pass of app sync for the managed device and then reschedules itself. The apps to
 * uninstall are read first. For the child token key they are removed locally and the job ends with
 * false, with no server call. For any other token key, the apps to install are sent to the server
 * through PlaySyncHelper. Once that finishes, the same uninstall set is removed, app states are
 * refreshed, a retry delay is computed, and a new PlaySyncJobConfig is handed to
 * CloudDpcJobScheduler. A CloudDpsClientException from this chain goes to a separate handler
 * rather than failing the returned future in its raw form.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.jobs;

import android.content.Context;
import android.os.Bundle;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver.CloudDpsClientException;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobScheduler;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.base.Function;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PlaySyncJob implements CloudDpcJob {

    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"PlaySyncJob"});

    private final Context context;
    private final ListeningExecutorService executor;
    public final CloudDpcJobScheduler cloudDpcJobScheduler;
    public final MainThreadSupport$AndroidHandlerMainThreadSupport playSyncJobConfigFactory;
    public final PlaySyncHelper playSyncHelper;

    /**
     * Read once at construction, so a later change of token key is not seen by this instance. It
     * alone chooses between the local-only path and the server path in execute.
     */
    private final String tokenKey;

    public PlaySyncJob(
            Context context,
            ListeningExecutorService executor,
            CloudDpcJobScheduler cloudDpcJobScheduler,
            MainThreadSupport$AndroidHandlerMainThreadSupport playSyncJobConfigFactory,
            PlaySyncHelper playSyncHelper) {
        this.context = context;
        this.executor = executor;
        this.cloudDpcJobScheduler = cloudDpcJobScheduler;
        this.playSyncJobConfigFactory = playSyncJobConfigFactory;
        this.playSyncHelper = playSyncHelper;
        this.tokenKey = AppPreferences.getTokenKey(context);
    }

    @Override
    public ListenableFuture execute(GservicesLoader params) {
        // Taken before any sync starts and captured by the callback below. The apps removed after
        // the server sync are therefore this snapshot, not a fresh read.
        Set appsToUninstall = ViewCompat$Api23Impl.getAppsToUninstall(this.context);
        if ("arc_child_dmtoken".equals(this.tokenKey)) {
            this.playSyncHelper.uninstallLocally(appsToUninstall);
            // No follow-up job is scheduled on this path, so the job does not recur from here.
            return GoogleSignatureVerifier.immediateFuture(false);
        } else {
            PlaySyncHelper playSyncHelper = this.playSyncHelper;
            // The sync runs on the injected executor, and the callback below runs only after it
            // completes successfully.
            ListenableFuture syncWithServer =
                    playSyncHelper.syncWithServer(this.executor, playSyncHelper.getAppsToInstall());

            ListeningExecutorService executor = this.executor;
            return AbstractCatchingFuture.create(
                    AbstractTransformFuture.create(
                            GwtFluentFutureCatchingSpecialization.from$ar$class_merging(syncWithServer),
                            new Function() {
                                @Override
                                public Object apply(Object obj) {
                                    Done done = (Done) obj; // Input value is not actually used
                                    PlaySyncJob.this.playSyncHelper.uninstallLocally(appsToUninstall);
                                    // The map starts empty, so any entries that getRetryDelay sees
                                    // were put there by updateAppState.
                                    HashMap imeAppStates = new HashMap();
                                    PlaySyncJob.this.playSyncHelper.updateAppState(imeAppStates);

                                    Bundle extras = (Bundle) params.GservicesLoader$ar$observer;
                                    // Defaults to 1 when the bundle has no count, as on a first
                                    // run. Then 1 is used for the delay and 2 is stored, so the
                                    // next run reads 2 and stores 3.
                                    int retryCount = extras.getInt("retryCount", 1);
                                    long retryDelay =
                                            PlaySyncJob.this.playSyncHelper.getRetryDelay(
                                                    imeAppStates, appsToUninstall, retryCount);
                                    // This writes into the same bundle that becomes the next job's
                                    // extras, which is how the count carries from run to run.
                                    extras.putInt("retryCount", retryCount + 1);

                                    MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport =
                                            PlaySyncJob.this.playSyncJobConfigFactory;
                                    // The context for the new config comes from the config
                                    // factory's $ar$looper field, cast to
                                    // ApplicationModule_ProvideContextFactory. That field must
                                    // hold that type, or the cast throws inside the callback.
                                    ApplicationModule_ProvideContextFactory contextModule =
                                            (ApplicationModule_ProvideContextFactory) mainThreadSupport
                                                    .MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
                                    PlaySyncJobConfig jobConfig =
                                            new PlaySyncJobConfig(contextModule.get(), extras, retryDelay);

                                    // Every successful sync on this path schedules another run
                                    // after retryDelay, and the future then completes with false.
                                    PlaySyncJob.this.cloudDpcJobScheduler.schedule(jobConfig);
                                    return Boolean.FALSE;
                                }
                            },
                            executor),
                    CloudDpsClientException.class,
                    new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(2),
                    executor);
        }
    }
}
