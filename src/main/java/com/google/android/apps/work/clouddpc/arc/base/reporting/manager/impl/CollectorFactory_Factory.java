/*
 * Builds a new CollectorFactory on each get call. The context and the app-info collector are
 * resolved from their providers at that moment. The device-settings provider is passed through
 * unresolved, so that collector is created later, once per report. The casts require the context
 * and app-info providers to be those concrete factory types.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.AppInfoCollector_Factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorFactory_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider deviceSettingsInfoCollectorProvider;
    private final Provider appInfoCollectorProvider;

    public CollectorFactory_Factory(final Provider contextProvider, final Provider deviceSettingsInfoCollectorProvider, final Provider appInfoCollectorProvider) {
        super();
        this.contextProvider = contextProvider;
        this.deviceSettingsInfoCollectorProvider = deviceSettingsInfoCollectorProvider;
        this.appInfoCollectorProvider = appInfoCollectorProvider;
    }

    @Override
    public final CollectorFactory get() {
        // A provider of any other class makes these casts throw ClassCastException.
        return new CollectorFactory(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), this.deviceSettingsInfoCollectorProvider, ((AppInfoCollector_Factory) this.appInfoCollectorProvider).get());
    }
}
