/*
 * Dagger factory that builds a PermissionsPolicySubHandler from four providers. Each get call
 * builds a new instance, with no caching. The context and package manager providers are cast to
 * their concrete factory classes, so wiring in any other Provider type fails with
 * ClassCastException at get time. The verifier provider's result is obtained and not passed to the
 * constructor, which takes only the context, package manager and device policy helper.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvidePackageManagerFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PolicyRequirementsVerifier_Factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsPolicySubHandler_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider packageManagerProvider;
    private final Provider policyRequirementsVerifierProvider;

    /**
     * The parameter order here differs from the field declaration order. The sub-handler's
     * constructor takes the context, the package manager and then the helper.
     */
    public PermissionsPolicySubHandler_Factory(Provider contextProvider, Provider packageManagerProvider, Provider devicePolicyManagerHelperProvider, Provider policyRequirementsVerifierProvider) {
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.policyRequirementsVerifierProvider = policyRequirementsVerifierProvider;
    }

    @Override
    public final PermissionsPolicySubHandler get() {
        Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
        PackageManager packageManager = ((SystemServiceModule_ProvidePackageManagerFactory) this.packageManagerProvider).get();
        DevicePolicyManagerHelper devicePolicyManagerHelper = (DevicePolicyManagerHelper) this.devicePolicyManagerHelperProvider.get();
        ((PolicyRequirementsVerifier_Factory) this.policyRequirementsVerifierProvider).get();
        return new PermissionsPolicySubHandler(context, packageManager, devicePolicyManagerHelper);
    }
}
