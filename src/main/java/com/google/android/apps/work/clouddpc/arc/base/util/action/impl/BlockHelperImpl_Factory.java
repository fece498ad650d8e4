/*
 * Dagger factory that builds a new BlockHelperImpl on every get() call. It does this by pulling a
 * Context and an ApplicationsVisibilityController from the two providers it was given; nothing is
 * cached.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.action.impl;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockHelperImpl_Factory implements Factory<BlockHelperImpl> {
    private final Provider contextProvider;
    private final Provider applicationsVisibilityControllerProvider;

    public BlockHelperImpl_Factory(Provider contextProvider, Provider
            applicationsVisibilityControllerProvider) {
        this.contextProvider = contextProvider;
        this.applicationsVisibilityControllerProvider = applicationsVisibilityControllerProvider;
    }

    @Override
    public final BlockHelperImpl get() {
        // contextProvider is a raw Provider but is cast to
        // ApplicationModule_ProvideContextFactory. Any other provider type throws
        // ClassCastException here. The second provider's value is cast to
        // ApplicationsVisibilityController.
        return new BlockHelperImpl(((ApplicationModule_ProvideContextFactory) contextProvider)
                .get(), (ApplicationsVisibilityController) applicationsVisibilityControllerProvider.get
                ());
    }
}
