/*
 * Dagger factory that holds five providers and builds a new WorkQueue from them each time get() is
 * called. The providers themselves are handed over rather than their values, so nothing is
 * resolved here.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.scheduling.WorkQueue;

/**
 * Dagger factory for the ARC policy applicator factory.
 */

public final class ArcPolicyApplicatorFactory_Factory implements Factory {
  /**
   * Each provider is stored as given and forwarded unchanged; none is read in this class.
   */
  private final Provider contextProvider;
  private final Provider policyHandlersProvider;
  private final Provider activityUtilsProvider;
  private final Provider schedulerCompatProvider;
  private final Provider complianceUtilsProvider;

  public ArcPolicyApplicatorFactory_Factory(Provider contextProvider,
      Provider policyHandlersProvider, Provider activityUtilsProvider,
      Provider schedulerCompatProvider,
      Provider complianceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.policyHandlersProvider = policyHandlersProvider;
    this.activityUtilsProvider = activityUtilsProvider;
    this.schedulerCompatProvider = schedulerCompatProvider;
    this.complianceUtilsProvider = complianceUtilsProvider;
  }

  /**
   * Returns a fresh instance on every call, with the providers in constructor order: context,
   * policyHandlers, activityUtils, schedulerCompat, complianceUtils.
   */
  @Override
  public final WorkQueue get() {
    return new WorkQueue(
        contextProvider, policyHandlersProvider, activityUtilsProvider, schedulerCompatProvider, complianceUtilsProvider);
  }
}
