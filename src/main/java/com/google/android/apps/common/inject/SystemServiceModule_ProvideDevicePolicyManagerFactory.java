/*
 * Dagger factory that looks up the DevicePolicyManager system service. Each get asks the context
 * provider for a Context and performs a new lookup; the factory holds no state beyond that
 * provider.
 */
package com.google.android.apps.common.inject;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServiceModule_ProvideDevicePolicyManagerFactory implements Factory<DevicePolicyManager> {
    private final Provider<Context> contextProvider;

    public SystemServiceModule_ProvideDevicePolicyManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final DevicePolicyManager get() {
        DevicePolicyManager systemService = (DevicePolicyManager) contextProvider.get().getSystemService("device_policy");
        // Throws NullPointerException here when the lookup returns null, so injected code can rely
        // on a non-null manager.
        systemService.getClass();
        return systemService;
    }
}
