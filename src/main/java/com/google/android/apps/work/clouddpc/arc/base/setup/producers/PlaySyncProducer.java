/*
 * Dagger producer that syncs a fixed set of packages with the server through PlaySyncHelper on the
 * supplied executor, and returns the helper's future unchanged.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.producers.Producer;

import j$.time.Duration;

import java.util.Set;

public final class PlaySyncProducer implements Producer {
  public final PlaySyncHelper helper;
  public final ListeningExecutorService executorService;
  public final Set packages;

  public PlaySyncProducer(PlaySyncHelper helper,
      ListeningExecutorService executorService, Set packages) {
    this.helper = helper;
    this.executorService = executorService;
    this.packages = packages;
  }

  @Override
  public ListenableFuture get() {
    Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
    // Each get() starts a new sync and passes the same Set instance the producer was built with;
    // the returned future completes or fails as syncWithServer's does.
    return helper.syncWithServer(executorService, packages);
  }
}
