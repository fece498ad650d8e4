/*
 * Dagger producer that builds an AuxiliaryExecutor once a TaskGraphExecutor and a monitor are
 * available. collectDependencies gathers both futures into one list, which the base class passes
 * to callProducesMethod. That method unpacks the list by position and returns the executor through
 * GoogleSignatureVerifier.immediateFuture.
 */
package com.google.taskgraph.taskrunner.impl;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.TaskGraphExecutor;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class SlowTaskRunnerModule_SlowAuxiliaryExecutorFactory extends AbstractProducesMethodProducer {

  private final Producer executorProducer;
  private final Producer monitorProducer;

  public SlowTaskRunnerModule_SlowAuxiliaryExecutorFactory(
       Provider  executorProvider,
       Provider  productionComponentMonitorProvider,
       Producer  executorProducer,
       Producer  monitorProducer)
  {
     super(
        productionComponentMonitorProvider,
        new ProducerToken(SlowTaskRunnerModule_SlowAuxiliaryExecutorFactory.class),
        executorProvider);
    // Non-cancellation-propagating views keep a cancelled output here from cancelling the shared
    // executor and monitor producers.
    this.executorProducer = Producers.nonCancellationPropagatingViewOf(executorProducer);
    this.monitorProducer = Producers.nonCancellationPropagatingViewOf(monitorProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object args) throws Exception {
    // Index 0 is the executor and 1 the monitor, matching the allAsList order in
    // collectDependencies.
    List argsList = (List) args;
    TaskGraphExecutor executor = (TaskGraphExecutor) argsList.get(0);
    TaskGraphExecutors$$ExternalSyntheticLambda0 monitor = (TaskGraphExecutors$$ExternalSyntheticLambda0) argsList.get(1);
    // A new AuxiliaryExecutor is built for each call of callProducesMethod, wrapping whatever
    // executor this list carries.
    return GoogleSignatureVerifier.immediateFuture(
        new AuxiliaryExecutor(executor, monitor));
  }

  @Override
  protected ListenableFuture collectDependencies() {
    Producer monitorProducer = this.monitorProducer;
    // This order fixes the list positions read in callProducesMethod; swapping it makes the casts
    // there fail.
    return GoogleSignatureVerifier.allAsList(executorProducer.get(), monitorProducer.get());
  }
}
