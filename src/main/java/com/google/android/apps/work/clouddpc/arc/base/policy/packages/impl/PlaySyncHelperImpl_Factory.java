/*
 * Dagger factory that builds a PlaySyncHelperImpl from six providers, passed in the order the
 * constructor takes them. Each get() asks every provider again and returns a new instance; nothing
 * is cached here.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlaySyncHelperImpl_Factory implements Factory {
    /**
     * The providers are raw types, and get() casts each result, or the provider itself, to the
     * concrete type it needs.
     */
    private final Provider contextProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider arcPolicyUpdaterFactoryProvider;
    private final Provider eventBusProvider;
    private final Provider phoneskyRestrictionUtilsProvider;
    private final Provider accountUtilProvider;

    /**
     * Providers are stored without checks, so a null one only fails on the first get().
     */
    public PlaySyncHelperImpl_Factory(Provider contextProvider, Provider devicePolicyManagerHelperProvider,
            Provider arcPolicyUpdaterFactoryProvider, Provider eventBusProvider,
            Provider phoneskyRestrictionUtilsProvider, Provider accountUtilProvider) {
        this.contextProvider = contextProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.arcPolicyUpdaterFactoryProvider = arcPolicyUpdaterFactoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.phoneskyRestrictionUtilsProvider = phoneskyRestrictionUtilsProvider;
        this.accountUtilProvider = accountUtilProvider;
    }

    @Override // javax.inject.Provider
    public final PlaySyncHelperImpl get() {
        // The context provider and the restriction-utils provider are cast to their generated
        // module factory classes, and the restriction utils come from getPhoneskyRestrictionUtils
        // rather than get(). Any other Provider type for these two fails with ClassCastException
        // when get() runs.
        Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
        DevicePolicyManagerHelper devicePolicyManagerHelper = (DevicePolicyManagerHelper) this.devicePolicyManagerHelperProvider.get();
        ArcPolicyUpdaterFactoryImpl arcPolicyUpdaterFactory = (ArcPolicyUpdaterFactoryImpl) this.arcPolicyUpdaterFactoryProvider.get();
        EventBus eventBus = (EventBus) this.eventBusProvider.get();
        AppRestrictionUtils phoneskyRestrictionUtils = ((AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory) this.phoneskyRestrictionUtilsProvider)
                .get();
        AccountUtil accountUtil = (AccountUtil) this.accountUtilProvider.get();
        return new PlaySyncHelperImpl(context, devicePolicyManagerHelper, arcPolicyUpdaterFactory, eventBus,
                phoneskyRestrictionUtils, accountUtil);
    }
}
