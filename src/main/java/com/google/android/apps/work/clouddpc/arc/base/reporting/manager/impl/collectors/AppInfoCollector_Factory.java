/*
 * Creates a new AppInfoCollector on every get call from the context provider's result; the cast
 * requires that provider to be an ApplicationModule_ProvideContextFactory.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoCollector_Factory implements Factory {
    private final Provider contextProvider;

    public AppInfoCollector_Factory(final Provider contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

    @Override
    public final AppInfoCollector get() {
        return new AppInfoCollector(((ApplicationModule_ProvideContextFactory) this.contextProvider).get());
    }
}
