/*
 * Holds what the reporting manager needs to choose collectors for one report: the context, one
 * app-info collector reused for every report, and a device-settings provider.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.AppInfoCollector;
import com.google.common.collect.SingletonImmutableSet;

import javax.inject.Provider;

public final class CollectorFactory {
    public final Context context;
    public final AppInfoCollector appInfoCollector;
    /**
     * Kept unresolved: the manager calls get on it only when profile settings are enabled, and
     * gets a new collector each time.
     */
    public final Provider deviceSettingsInfoCollectorProvider;

    static {
        new SingletonImmutableSet("applicationReportsEnabled");
    }

    public CollectorFactory(final Context context, final Provider deviceSettingsInfoCollectorProvider, final AppInfoCollector appInfoCollector) {
        super();
        this.context = context;
        this.deviceSettingsInfoCollectorProvider = deviceSettingsInfoCollectorProvider;
        this.appInfoCollector = appInfoCollector;
    }
}
