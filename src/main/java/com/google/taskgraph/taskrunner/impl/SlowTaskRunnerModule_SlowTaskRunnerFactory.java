/*
 * Dagger producer that builds a SchedulerImpl for slow tasks from four dependencies: an
 * AuxiliaryExecutor, the GservicesLoader, the graph identity and a component id.
 * collectDependencies combines their futures into one list. The base class passes that list to
 * callProducesMethod, which unpacks it by position and returns the scheduler through
 * GoogleSignatureVerifier.immediateFuture.
 */
package com.google.taskgraph.taskrunner.impl;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.identity.TaskGraphIdentity;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class SlowTaskRunnerModule_SlowTaskRunnerFactory extends AbstractProducesMethodProducer {

  private final Producer slowTaskExecutorProducer;
  private final Producer executionContextProducer;
  private final Producer identityProducer;
  private final Producer componentIdProducer;

  public SlowTaskRunnerModule_SlowTaskRunnerFactory(
       Provider  executorProvider,
       Provider  productionComponentMonitorProvider,
      Producer slowTaskExecutorProducer,
      Producer executionContextProducer,
      Producer identityProducer,
      Producer componentIdProducer) {
     super(
        productionComponentMonitorProvider,
        new ProducerToken(SlowTaskRunnerModule_SlowTaskRunnerFactory.class),
        executorProvider);
    // Each dependency is wrapped so that cancelling this producer's output does not cancel the
    // shared producers behind it.
    this.slowTaskExecutorProducer = Producers.nonCancellationPropagatingViewOf(slowTaskExecutorProducer);
    this.executionContextProducer = Producers.nonCancellationPropagatingViewOf(executionContextProducer);
    this.identityProducer = Producers.nonCancellationPropagatingViewOf(identityProducer);
    this.componentIdProducer =  Producers.nonCancellationPropagatingViewOf(componentIdProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object args) throws Exception {
    List argsList = (List) args;
    // Positions match the allAsList order below: 0 executor, 1 GservicesLoader, 2 identity, 3
    // component id. The slow task executor producer must yield an AuxiliaryExecutor, or this cast
    // throws ClassCastException.
    AuxiliaryExecutor auxiliaryExecutor = (AuxiliaryExecutor) argsList.get(0);
    GservicesLoader executionContext = (GservicesLoader) argsList.get(1);
    TaskGraphIdentity identity = (TaskGraphIdentity ) argsList.get(2);
    // A null id would throw NullPointerException when unboxed.
    long componentId = ((Long) argsList.get(3)).longValue();
    // No monitor is passed here, so this calls the four-argument SchedulerImpl constructor, unlike
    // SchedulerModule_SchedulerFactory.
    return GoogleSignatureVerifier.immediateFuture(
        new SchedulerImpl(
            auxiliaryExecutor, executionContext, identity, componentId));
  }

  @Override
  protected ListenableFuture collectDependencies() {
    Producer componentIdProducer = this.componentIdProducer;
    Producer identityProducer = this.identityProducer;
    Producer executionContextProducer = this.executionContextProducer;
    // The order of these futures fixes the positions read back in callProducesMethod.
    return GoogleSignatureVerifier.allAsList(this.slowTaskExecutorProducer.get(), executionContextProducer.get(), identityProducer.get(), componentIdProducer.get());
  }
}
