/*
 * Dagger producer with a single dependency, a GservicesLoader called executors.
 * collectDependencies returns that producer's future as is, so the base class hands its value to
 * callProducesMethod without a list. That method answers with the future from a Producer's get().
 */
package com.google.taskgraph.taskrunner.impl;

import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class SlowTaskRunnerModule_SlowTaskExecutorFactory extends AbstractProducesMethodProducer {
  private final Producer executorsProducer;

  public SlowTaskRunnerModule_SlowTaskExecutorFactory(
       Provider  executorProvider,
       Provider  productionComponentMonitorProvider,
       Producer  executorsProducer)
  {
     super(
        productionComponentMonitorProvider,
        new ProducerToken(SlowTaskRunnerModule_SlowTaskExecutorFactory.class),
        executorProvider);
    // Held through a non-cancellation-propagating view, so cancelling this producer's output
    // leaves the shared executors producer running.
    this.executorsProducer = Producers.nonCancellationPropagatingViewOf(executorsProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object args) throws Exception {
    GservicesLoader executors = (GservicesLoader) args;
    return ((Producer) executors.GservicesLoader$ar$observer).get();
  }

  @Override
  protected ListenableFuture collectDependencies() {
    return this.executorsProducer.get();
  }
}
