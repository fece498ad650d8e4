/*
 * Dagger factory that creates a new AppUtils from the Context supplied by its provider on every
 * get() call.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.app;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUtils_Factory implements Factory<AppUtils> {
    private final Provider contextProvider;

    public AppUtils_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final AppUtils get() {
        // Throws ClassCastException unless contextProvider is an
        // ApplicationModule_ProvideContextFactory.
        return new AppUtils(((ApplicationModule_ProvideContextFactory) contextProvider).get());
    }
}
