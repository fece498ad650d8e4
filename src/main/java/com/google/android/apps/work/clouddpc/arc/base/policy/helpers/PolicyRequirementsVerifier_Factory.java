/*
 * Dagger factory registered under the PolicyRequirementsVerifier name. On each get() it builds a
 * MainThreadSupport$AndroidHandlerMainThreadSupport from the DevicePolicyManagerHelper provider.
 * The constructor takes a raw Provider, so its element type is not checked at compile time.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.helpers;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyRequirementsVerifier_Factory implements Factory<MainThreadSupport$AndroidHandlerMainThreadSupport> {
    private final Provider<DevicePolicyManagerHelper> devicePolicyManagerHelperProvider;

    public PolicyRequirementsVerifier_Factory(Provider devicePolicyManagerHelperProvider) {
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
    }

    @Override
    public final MainThreadSupport$AndroidHandlerMainThreadSupport get() {
        // A new object is built on every call, using whatever helper the provider returns at that
        // moment.
        return new MainThreadSupport$AndroidHandlerMainThreadSupport(devicePolicyManagerHelperProvider.get());
    }
}
