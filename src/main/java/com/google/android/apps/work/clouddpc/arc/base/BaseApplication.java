/*
 * The application base: creates the root component once, on first use, and hands out the service,
 * receiver and content-provider components from it. onCreate sets up injection, runs the app's
 * migration and asks for the immediate health check, before any component is created by the system.
 */
package com.google.android.apps.work.clouddpc.arc.base;

import android.app.Application;

import com.google.android.apps.work.clouddpc.arc.base.inject.ContentProviderComponentProvider;
import com.google.android.apps.work.clouddpc.arc.base.inject.ReceiverComponentProvider;
import com.google.android.apps.work.clouddpc.arc.base.inject.ServiceComponentProvider;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;

import dagger.Lazy;

public abstract class BaseApplication<T> extends Application
        implements ServiceComponentProvider, ReceiverComponentProvider, ContentProviderComponentProvider {
    private T applicationComponent;
    public Lazy<?> jobSchedulerCompatProvider;
    public Lazy<?> executorServiceProvider;
    /** The injector of the Android framework classes, built from its two (empty) injector maps. */
    public Object androidInjector$ar$class_merging$ar$class_merging$ar$class_merging;

    @Override
    public void onCreate() {
        super.onCreate();
        setupInjection();
        migrateIfNecessary();
        // The health check re-registers the periodic jobs of a device that has finished setup.
        ((CloudDpcJobSchedulerCompat) jobSchedulerCompatProvider.get()).scheduleImmediateHealthCheckJob();
    }

    protected abstract T createApplicationComponent$ar$class_merging$d99265c8_0();

    public final synchronized T applicationComponent$ar$class_merging() {
        if (applicationComponent == null) {
            applicationComponent = createApplicationComponent$ar$class_merging$d99265c8_0();
        }
        return applicationComponent;
    }

    protected abstract void setupInjection();

    protected abstract void migrateIfNecessary();
}
