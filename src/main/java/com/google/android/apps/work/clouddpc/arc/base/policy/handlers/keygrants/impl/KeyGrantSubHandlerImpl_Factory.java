/*
 * Dagger factory that builds a KeyGrantSubHandlerImpl from two injected providers. It resolves
 * them again on every get() call, so each call yields a new handler.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyGrantSubHandlerImpl_Factory implements Factory<KeyGrantSubHandlerImpl> {
    private final Provider<KeyGrantDatabase> keyGrantDatabaseProvider;
    private final Provider<DevicePolicyManagerHelper> devicePolicyManagerHelperProvider;

    public KeyGrantSubHandlerImpl_Factory(Provider<KeyGrantDatabase> keyGrantDatabaseProvider, Provider<DevicePolicyManagerHelper> devicePolicyManagerHelperProvider) {
        this.keyGrantDatabaseProvider = keyGrantDatabaseProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
    }

    @Override
    public final KeyGrantSubHandlerImpl get() {
        // Each call asks both providers again and builds a new instance. Whether the database and
        // helper are shared between calls depends on how the providers are scoped.
        return new KeyGrantSubHandlerImpl(this.keyGrantDatabaseProvider.get(), this.devicePolicyManagerHelperProvider.get());
    }
}
