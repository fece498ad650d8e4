/*
 * Creates a new MainThreadSupport$AndroidHandlerMainThreadSupport from the application Context on
 * each get() call. Before construction, the timerUtilProvider is still queried and its result cast
 * to ViewCompat$Api23Impl.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl;

import android.content.Context;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class DroidGuardClientProxyImpl_Factory implements Factory {
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider timerUtilProvider;

  public DroidGuardClientProxyImpl_Factory(javax.inject.Provider contextProvider, javax.inject.Provider timerUtilProvider) {
    this.contextProvider = contextProvider;
    this.timerUtilProvider = timerUtilProvider;
  }

  @Override
  public MainThreadSupport$AndroidHandlerMainThreadSupport get() {
    // As in the other factories, the context provider must be an
    // ApplicationModule_ProvideContextFactory or this cast throws ClassCastException.
    Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).get();
    ViewCompat$Api23Impl timerUtil = (ViewCompat$Api23Impl) timerUtilProvider.get();
    // The second argument is a null byte[], so the Context is the only data handed over.
    return new MainThreadSupport$AndroidHandlerMainThreadSupport((Object) context, (byte[]) null);
  }
}
