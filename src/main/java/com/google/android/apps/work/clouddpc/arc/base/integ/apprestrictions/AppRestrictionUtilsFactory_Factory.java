/*
 * Dagger factory that builds a new MainThreadSupport$AndroidHandlerMainThreadSupport from the
 * DevicePolicyManagerHelper provider on every get call, with no caching.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class AppRestrictionUtilsFactory_Factory implements Factory<MainThreadSupport$AndroidHandlerMainThreadSupport> {
    private final Provider devicePolicyManagerHelperProvider;

    public AppRestrictionUtilsFactory_Factory(
            Provider provider) {
        this.devicePolicyManagerHelperProvider = provider;
    }

    @Override
    public final MainThreadSupport$AndroidHandlerMainThreadSupport get() {
        return new MainThreadSupport$AndroidHandlerMainThreadSupport(this.devicePolicyManagerHelperProvider);
    }
}
