/*
 * Dagger factory that builds a ComplianceUtils on each get call. It obtains a Context, a
 * compliance-resolver factory result, a WorkQueue compliance manager and a clock from its
 * providers, and passes the context, manager and clock to the constructor. The context and
 * resolver providers must be the concrete factory types cast below.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.compliance;

import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.scheduling.WorkQueue;

public final class ComplianceUtils_Factory
    implements Factory<ComplianceUtils> {

  private final Provider contextProvider;
  private final Provider complianceResolverProvider;
  private final Provider complianceManagerProvider;
  private final Provider clockProvider;
 
  public ComplianceUtils_Factory(final Provider contextProvider, final Provider complianceResolverProvider, final Provider complianceManagerProvider, final Provider clockProvider) {
    this.contextProvider = contextProvider;
    this.complianceResolverProvider = complianceResolverProvider;
    this.complianceManagerProvider = complianceManagerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final ComplianceUtils get() {
    // A contextProvider that is not an ApplicationModule_ProvideContextFactory throws
    // ClassCastException.
    Context context = ((ApplicationModule_ProvideContextFactory)contextProvider).get();
    ((ComplianceResolver_Factory)complianceResolverProvider).get();
    WorkQueue complianceManager = (WorkQueue)complianceManagerProvider.get();
    // Providers are read in constructor-argument order, and each call to get makes a new
    // ComplianceUtils.
    ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl)clockProvider.get();
    return new ComplianceUtils(context, complianceManager, clock);
  }

}
