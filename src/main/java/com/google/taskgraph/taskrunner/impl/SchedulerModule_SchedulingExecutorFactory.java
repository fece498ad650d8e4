/*
 * Dagger producer with a single dependency, a GservicesLoader called executors.
 * collectDependencies returns that producer's future directly, with no list, so the base class
 * hands its value to callProducesMethod as a bare object. callProducesMethod answers with the
 * future from a Producer's get().
 */
package com.google.taskgraph.taskrunner.impl;

import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class SchedulerModule_SchedulingExecutorFactory extends AbstractProducesMethodProducer {
  private final Producer executorsProducer;

  public SchedulerModule_SchedulingExecutorFactory(
       Provider  executorProvider,
       Provider  productionComponentMonitorProvider,
       Producer  executorsProducer)
  {
     super(
        productionComponentMonitorProvider,
        new ProducerToken(SchedulerModule_SchedulingExecutorFactory.class),
        executorProvider);
    // Wrapped so that cancelling this producer's output does not cancel the shared executors
    // producer.
    this.executorsProducer = Producers.nonCancellationPropagatingViewOf(
        executorsProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object args) throws Exception {
    GservicesLoader executors = (GservicesLoader) args;
    return ((Producer) executors.GservicesLoader$ar$context).get();
  }

  @Override
  protected ListenableFuture collectDependencies() {
    return this.executorsProducer.get();
  }
}
