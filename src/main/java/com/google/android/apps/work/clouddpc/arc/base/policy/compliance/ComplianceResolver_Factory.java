/*
 * Dagger factory that builds a ComplianceResolver on each get call. It resolves the device-action
 * map from a provider that must be a MapFactory, and a clock from the second provider.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.compliance;

import androidx.core.view.ViewCompat$Api20Impl;

import dagger.internal.Factory;
import dagger.internal.MapFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ComplianceResolver_Factory
    implements Factory<ComplianceResolver> {

  private final Provider deviceActionsProvider;
  private final Provider clockProvider;
 
  public ComplianceResolver_Factory(final Provider deviceActionsProvider, final Provider clockProvider) {
    this.deviceActionsProvider = deviceActionsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final ComplianceResolver get() {
    // A deviceActionsProvider of any other Provider type fails here with ClassCastException.
    Map deviceActions = ((MapFactory)deviceActionsProvider).get();
    ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl)clockProvider.get();
    return new ComplianceResolver(deviceActions);
  }

}
