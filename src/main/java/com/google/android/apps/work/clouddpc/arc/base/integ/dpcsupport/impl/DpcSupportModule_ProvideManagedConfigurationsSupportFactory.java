/*
 * Builds a ManagedConfigurationsSupport from the application Context and the admin ComponentName
 * supplied by the two injected providers. Nothing is cached, so every get() call yields a new
 * instance.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.impl;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.dpcsupport.ManagedConfigurationsSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DpcSupportModule_ProvideManagedConfigurationsSupportFactory implements Factory {
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider adminComponentNameProvider;

  public DpcSupportModule_ProvideManagedConfigurationsSupportFactory(javax.inject.Provider contextProvider, javax.inject.Provider adminComponentNameProvider) {
    this.contextProvider = contextProvider;
    this.adminComponentNameProvider = adminComponentNameProvider;
  }

  @Override
  public ManagedConfigurationsSupport get() {
    // The context provider must be an ApplicationModule_ProvideContextFactory. Wiring in any other
    // Provider type makes this cast throw ClassCastException before anything is built.
    Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).get();
    ComponentName adminComponent = (ComponentName) adminComponentNameProvider.get();
    return new ManagedConfigurationsSupport(context, adminComponent);
  }
}
