/*
 * Dagger factory shared by two products and chosen by mode: zero builds an
 * ArcUnicornGraduationJob, and any other value builds an ApplicationsHandler_Verified. The
 * provider fields are named for the job, yet in the handler branch several of them supply
 * unrelated types. Each constructor stores its providers from a different argument order. Every
 * get call builds a new object; nothing is cached.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications.ApplicationsHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications.PermissionsPolicySubHandler_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PolicyRequirementsVerifier_Factory;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcUnicornGraduationJob_Factory implements Factory {
    /**
     * Fixed at construction; it decides which of the two objects get returns.
     */
    private final int mode;
    private final Provider executorProvider;
    private final Provider contextProvider;
    private final Provider clockProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider policyUpdaterFactoryProvider;
    private final Provider complianceCompatProvider;

    public ArcUnicornGraduationJob_Factory(Provider contextProvider, Provider executorProvider, Provider policyUpdaterFactoryProvider, Provider devicePolicyManagerHelperProvider, Provider complianceCompatProvider, Provider clockProvider, int mode) {
        this.mode = mode;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.policyUpdaterFactoryProvider = policyUpdaterFactoryProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.complianceCompatProvider = complianceCompatProvider;
        this.clockProvider = clockProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Handler branch: clockProvider supplies the ComponentName, and executorProvider is cast
        // to PermissionsPolicySubHandler_Factory. policyUpdaterFactoryProvider is cast to
        // PolicyRequirementsVerifier_Factory, and complianceCompatProvider must yield an
        // ApplicationsVisibilityController. A provider of any other class throws
        // ClassCastException here.
        if (this.mode != 0) {
            Provider provider = this.clockProvider;
            Object context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
            Object componentName = provider.get();
            Object helper = this.devicePolicyManagerHelperProvider.get();
            // A new ViewCompat$Api28Impl built with null is created for every handler instead of
            // coming from a provider.
            return new ApplicationsHandler_Verified((Context) context, (ComponentName) componentName, (DevicePolicyManagerHelper) helper, ((PermissionsPolicySubHandler_Factory) this.executorProvider).get(), ((PolicyRequirementsVerifier_Factory) this.policyUpdaterFactoryProvider).get(), new ViewCompat$Api28Impl(null), (ApplicationsVisibilityController) this.complianceCompatProvider.get());
        }
        // Job branch: the same fields now supply the executor, the policy updater factory, a
        // GservicesLoader and a ViewCompat$Api20Impl. Providers must match the branch that mode
        // selects, because the casts are checked only when get runs.
        return new ArcUnicornGraduationJob(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), (ListeningExecutorService) this.executorProvider.get(), (ArcPolicyUpdaterFactoryImpl) this.policyUpdaterFactoryProvider.get(), (DevicePolicyManagerHelper) this.devicePolicyManagerHelperProvider.get(), (GservicesLoader) this.complianceCompatProvider.get(), (ViewCompat$Api20Impl) this.clockProvider.get());
    }

    // The byte[] parameter only tells this overload apart from the other constructor.
    public ArcUnicornGraduationJob_Factory(Provider contextProvider, Provider clockProvider, Provider devicePolicyManagerHelperProvider, Provider executorProvider, Provider policyUpdaterFactoryProvider, Provider complianceCompatProvider, int mode, byte[] overloadMarker) {
        // Fills the same fields as the first constructor from a different argument order, with
        // clockProvider second and executorProvider fourth.
        this.mode = mode;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.executorProvider = executorProvider;
        this.policyUpdaterFactoryProvider = policyUpdaterFactoryProvider;
        this.complianceCompatProvider = complianceCompatProvider;
    }
}
