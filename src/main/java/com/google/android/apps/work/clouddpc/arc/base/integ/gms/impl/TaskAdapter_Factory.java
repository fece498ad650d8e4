/*
 * Builds a new TaskAdapter on every get() call, handing it the ScheduledExecutorService from the
 * injected provider.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class TaskAdapter_Factory implements Factory {
  private final javax.inject.Provider scheduledExecutorServiceProvider;

  public TaskAdapter_Factory(javax.inject.Provider scheduledExecutorServiceProvider) {
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
  }

  @Override
  public TaskAdapter get() {
    // The provided object must be a ScheduledExecutorService. Otherwise this cast throws
    // ClassCastException before any TaskAdapter exists.
    ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) scheduledExecutorServiceProvider.get();
    return new TaskAdapter(scheduledExecutorService);
  }
}
