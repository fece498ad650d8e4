/*
 * Dagger factory that builds a new DeviceConfigurationProxyImpl on every get call, taking each
 * constructor argument from its own provider at that moment; nothing is cached.
 */
package com.google.android.apps.work.clouddpc.arc.integ.gms.impl;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.protobuf.MapEntryLite$Metadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfigurationProxyImpl_Factory implements Factory {
    private final Provider accountUtilProvider;
    private final Provider contextProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider executorProvider;
    /**
     * Supplies the MapEntryLite$Metadata passed as the fourth constructor argument.
     */
    private final Provider facsCacheFactoryProvider;

    public DeviceConfigurationProxyImpl_Factory(Provider contextProvider, Provider executorProvider, Provider devicePolicyManagerHelperProvider, Provider facsCacheFactoryProvider, Provider accountUtilProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.facsCacheFactoryProvider = facsCacheFactoryProvider;
        this.accountUtilProvider = accountUtilProvider;
    }

    @Override // javax.inject.Provider
    public final DeviceConfigurationProxyImpl get() {
        // contextProvider is cast to ApplicationModule_ProvideContextFactory and called directly,
        // so any other provider class there throws ClassCastException. The other values are cast
        // after Provider.get, so a provider that yields the wrong type fails the same way.
        return new DeviceConfigurationProxyImpl(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), (ListeningExecutorService) this.executorProvider.get(), (DevicePolicyManagerHelper) this.devicePolicyManagerHelperProvider.get(), (MapEntryLite$Metadata) this.facsCacheFactoryProvider.get(), (AccountUtil) this.accountUtilProvider.get());
    }
}
