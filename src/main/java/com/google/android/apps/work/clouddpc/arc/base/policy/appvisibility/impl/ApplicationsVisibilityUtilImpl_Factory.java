/*
 * Dagger factory that creates a new ApplicationsVisibilityUtilImpl on every get(), fetching the
 * Context from its provider at that moment rather than when the factory is built.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationsVisibilityUtilImpl_Factory implements Factory<ApplicationsVisibilityUtilImpl> {
  private final Provider<Context> contextProvider;

  public ApplicationsVisibilityUtilImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationsVisibilityUtilImpl get() {
    return new ApplicationsVisibilityUtilImpl(contextProvider.get());
  }
}
