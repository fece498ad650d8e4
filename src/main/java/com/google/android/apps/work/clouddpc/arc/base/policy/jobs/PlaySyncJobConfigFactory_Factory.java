/*
 * Dagger factory that builds a new MainThreadSupport$AndroidHandlerMainThreadSupport on every
 * get() call, from the context provider with null as the second argument. PlaySyncJob takes this
 * type as its config factory.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.jobs;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PlaySyncJobConfigFactory_Factory implements Factory {

    private final Provider contextProvider;

    public PlaySyncJobConfigFactory_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MainThreadSupport$AndroidHandlerMainThreadSupport get() {
        return new MainThreadSupport$AndroidHandlerMainThreadSupport(this.contextProvider, null);
    }
}
