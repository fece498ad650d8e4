/*
 * Dagger factory that builds a new ArcProvisioningJob on every get call from eight providers. It
 * passes their values in the same order as the job's constructor. Nothing is cached, so each job
 * gets whatever its providers return at that moment.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils_Factory;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PreferencesModule_ProvideSetupResultPreferencesFactory;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcProvisioningJob_Factory implements Factory {
    private final Provider adminComponentNameProvider;
    private final Provider appUtilsProvider;
    private final Provider arcSetupServiceClassProvider;
    private final Provider contextProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider executorProvider;
    private final Provider managedProvisioningTimerProvider;
    private final Provider setupPreferencesProvider;

    /**
     * This argument order is the order in which get passes values to ArcProvisioningJob. The
     * providers are untyped, so swapping two of them still compiles and only fails, with
     * ClassCastException, when get runs.
     */
    public ArcProvisioningJob_Factory(Provider contextProvider, Provider executorProvider, Provider adminComponentNameProvider, Provider managedProvisioningTimerProvider, Provider devicePolicyManagerHelperProvider, Provider appUtilsProvider, Provider setupPreferencesProvider, Provider arcSetupServiceClassProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.managedProvisioningTimerProvider = managedProvisioningTimerProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.setupPreferencesProvider = setupPreferencesProvider;
        this.arcSetupServiceClassProvider = arcSetupServiceClassProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // contextProvider, appUtilsProvider and setupPreferencesProvider are cast to their
        // concrete factory classes and called directly, so they must be exactly those classes. The
        // other five go through Provider.get and a cast to the matching parameter type.
        return new ArcProvisioningJob(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), (ListeningExecutorService) this.executorProvider.get(), (ComponentName) this.adminComponentNameProvider.get(), (Timer) this.managedProvisioningTimerProvider.get(), (DevicePolicyManagerHelper) this.devicePolicyManagerHelperProvider.get(), ((AppUtils_Factory) this.appUtilsProvider).get(), ((PreferencesModule_ProvideSetupResultPreferencesFactory) this.setupPreferencesProvider).get(), (Class) this.arcSetupServiceClassProvider.get());
    }
}
