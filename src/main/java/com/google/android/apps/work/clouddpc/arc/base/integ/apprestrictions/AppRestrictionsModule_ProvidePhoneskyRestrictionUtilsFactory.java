/*
 * Dagger factory that produces an AppRestrictionUtils, with switching_field choosing the target.
 * Mode 0 passes the built object to
 * ApplicationsVisibilityChangedEvent.providePhoneskyRestrictionUtils, and any other mode calls
 * create with "com.google.android.gms". Every get call builds a fresh object through
 * AppRestrictionUtilsFactory_Factory.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory implements Factory<AppRestrictionUtils> {
    // 0: Phonesky restrictions; otherwise: restrictions for com.google.android.gms.
    private final int switching_field;
    private final Provider appRestrictionUtilsFactoryProvider;

    public AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory(
            Provider provider, int i) {
        this.switching_field = i;
        this.appRestrictionUtilsFactoryProvider = provider;
    }

    @Override
    public final AppRestrictionUtils get() {
        AppRestrictionUtilsFactory_Factory appRestrictionUtilsFactory_Factory;
        switch (this.switching_field) {
            case 0:
                // The injected provider must be an AppRestrictionUtilsFactory_Factory, or this
                // cast throws ClassCastException; the same holds in the other branch.
                appRestrictionUtilsFactory_Factory = (AppRestrictionUtilsFactory_Factory) this.appRestrictionUtilsFactoryProvider;

                return ApplicationsVisibilityChangedEvent.providePhoneskyRestrictionUtils(appRestrictionUtilsFactory_Factory.get());
            default:
                appRestrictionUtilsFactory_Factory = (AppRestrictionUtilsFactory_Factory) this.appRestrictionUtilsFactoryProvider;

                return appRestrictionUtilsFactory_Factory.get().create("com.google.android.gms");
        }
    }
}
