/*
 * Dagger factory typed as Factory<FlagExemptionsReader>; each get() builds a new
 * FlagExemptionsReader from the Optional held by strictModeEnabledProvider.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl;

import com.google.android.libraries.phenotype.client.lockdown.FlagExemptionsReader;
import com.google.common.base.Optional;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CloudDpcExecutorsImpl_Factory implements Factory<FlagExemptionsReader>
        {
  private final Provider strictModeEnabledProvider;

  public CloudDpcExecutorsImpl_Factory(Provider strictModeEnabledProvider) {
    this.strictModeEnabledProvider = strictModeEnabledProvider;
  }

  @Override
  public final FlagExemptionsReader get() {
    // Reads the stored instance field instead of calling get(). strictModeEnabledProvider must
    // therefore be an InstanceFactory holding an Optional, or a ClassCastException follows.
    return new FlagExemptionsReader((Optional) ((InstanceFactory) strictModeEnabledProvider).instance);
  }
}
