/*
 * Dagger-style factory that turns seven providers into an ArcPolicyUpdaterFactoryImpl. Each get
 * asks every provider for a value in constructor order and builds a fresh instance. Two calls to
 * get therefore yield two factories, each with its own cached updater.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.puller.PolicyPuller;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcPolicyUpdaterFactoryImpl_Factory implements Factory {
    private final Provider clockProvider;
    private final Provider contextProvider;
    /**
     * Despite its name, this provider's value becomes the loader argument, cast to
     * GservicesLoader.
     */
    private final Provider complianceCompatProvider;
    /**
     * Supplies the queue object from which ArcPolicyUpdaterFactoryImpl later reads the
     * applicator's dependencies.
     */
    private final Provider arcPolicyApplicatorFactoryProvider;
    private final Provider executorServiceProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider policyPullerProvider;

    public ArcPolicyUpdaterFactoryImpl_Factory(
            Provider policyPullerProvider,
            Provider arcPolicyApplicatorFactoryProvider,
            Provider contextProvider,
            Provider executorServiceProvider,
            Provider devicePolicyManagerHelperProvider,
            Provider complianceCompatProvider,
            Provider clockProvider) {
        this.policyPullerProvider = policyPullerProvider;
        this.arcPolicyApplicatorFactoryProvider = arcPolicyApplicatorFactoryProvider;
        this.contextProvider = contextProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.complianceCompatProvider = complianceCompatProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Two providers are cast to concrete factory types before get is called, so wiring a
        // different provider implementation there throws ClassCastException; the others are cast
        // only on their results. Any failure inside a provider propagates out of get.
        return new ArcPolicyUpdaterFactoryImpl((PolicyPuller) this.policyPullerProvider.get(),
                ((ArcPolicyApplicatorFactory_Factory) arcPolicyApplicatorFactoryProvider).get(),
                ((ApplicationModule_ProvideContextFactory) contextProvider).get(),
                (ListeningExecutorService) executorServiceProvider.get(),
                (DevicePolicyManagerHelper) devicePolicyManagerHelperProvider.get(),
                (GservicesLoader) complianceCompatProvider.get(),
                (ViewCompat$Api20Impl) clockProvider.get());
    }
}
