/*
 * Supplies a new MainThreadSupport$AndroidHandlerMainThreadSupport built from the application
 * Context on every get() call, using the single-argument constructor. Nothing is cached between
 * calls.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class GmsModule_ProvideGoogleAccountDataServiceClientFactory implements Factory {
  private final javax.inject.Provider contextProvider;

  public GmsModule_ProvideGoogleAccountDataServiceClientFactory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MainThreadSupport$AndroidHandlerMainThreadSupport get() {
    // The provider must be an ApplicationModule_ProvideContextFactory. Any other Provider
    // implementation makes this cast throw ClassCastException.
    Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).get();
    return new MainThreadSupport$AndroidHandlerMainThreadSupport((Object) context);
  }
}
