/*
 * Creates a new DeviceSettingsInfoCollector on every get call, resolving all three dependencies
 * from their providers at that moment. The reporting manager calls this each time profile settings
 * are enabled, so this factory never hands the same collector to two reports.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsInfoCollector_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider safetyNetClientProxyProvider;

    public DeviceSettingsInfoCollector_Factory(final Provider contextProvider, final Provider devicePolicyManagerHelperProvider, final Provider safetyNetClientProxyProvider) {
        super();
        this.contextProvider = contextProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.safetyNetClientProxyProvider = safetyNetClientProxyProvider;
    }

    @Override
    public final DeviceSettingsInfoCollector get() {
        // The context provider is cast to ApplicationModule_ProvideContextFactory and the other
        // two results are cast to their concrete types, so a provider or result of another kind
        // throws ClassCastException here.
        return new DeviceSettingsInfoCollector(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), (DevicePolicyManagerHelper) this.devicePolicyManagerHelperProvider.get(), (ImmutableMap$Builder$DuplicateKey) this.safetyNetClientProxyProvider.get());
    }
}
