/*
 * Job service that runs HealthCheckJob on an injected executor. onStartJob submits the work, wraps
 * the future and attaches a PolicyReapplyJobService$1 callback of kind 2. A static helper lets
 * callers check whether this service is declared and enabled.
 */
package com.google.android.apps.work.clouddpc.arc.base.services;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import androidx.core.view.ViewCompat$Api23Impl;
import androidx.work.impl.WorkerWrapper$$ExternalSyntheticLambda1;

import com.google.android.apps.work.clouddpc.arc.base.health.HealthCheckJob;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyReapplyJobServiceCallback;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListeningExecutorService;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class HealthCheckJobService
        extends InjectableJobService {

    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"HealthCheckJobService"});

    /**
     * Both fields are filled by injectJobService before any job runs.
     */
    public ListeningExecutorService executorService;
    public HealthCheckJob healthCheckJob;

    /**
     * Returns false when the component is not declared in the manifest; otherwise it returns the
     * ServiceInfo enabled state.
     */
    public static boolean jobServiceExistsAndEnabled(Context context) {
        final ComponentName componentName =
                new ComponentName(context, HealthCheckJobService.class);
        PackageManager packageManager = context.getPackageManager();
        try {
            final ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, 0);
            return serviceInfo.isEnabled();
        } catch (PackageManager.NameNotFoundException e) {
            // the service does not exist
            return false;
        }
    }

    @Override
    public final void injectJobService() {
        ((BaseServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, BaseServiceComponent.class))
                .injectHealthCheckJobService(this);
    }

    @Override
    public final boolean onStartJob(final JobParameters params, final boolean isReady) {
        // No work is submitted when the job is not ready.
        if (!isReady) {
            return false;
        }

        // The work runs on executorService; the callback runs directly on the thread that
        // completes the future and receives params.
        GoogleSignatureVerifier.addCallback(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(
                executorService.submit(new WorkerWrapper$$ExternalSyntheticLambda1(this, 6))),
                new PolicyReapplyJobServiceCallback(this, params, 2), DirectExecutor.INSTANCE);

        // Returns true because the health check keeps running asynchronously after this method
        // returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params, boolean isReady) {
        return false;
    }
}
