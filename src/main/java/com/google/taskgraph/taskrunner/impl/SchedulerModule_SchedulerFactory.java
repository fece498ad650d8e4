/*
 * Dagger producer that builds a SchedulerImpl from five dependencies: a scheduling executor, the
 * GservicesLoader, the graph identity, a monitor and a component id. collectDependencies starts
 * all five producers and combines their futures into one list. The base class passes that list to
 * callProducesMethod, which unpacks it by position and returns the new scheduler through
 * GoogleSignatureVerifier.immediateFuture. The executorProvider and
 * productionComponentMonitorProvider go unchanged to the base class.
 */
package com.google.taskgraph.taskrunner.impl;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.identity.TaskGraphIdentity;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class SchedulerModule_SchedulerFactory extends AbstractProducesMethodProducer {
  private final Producer schedulingExecutorProducer;
  private final Producer executionContextProducer;
  private final Producer identityProducer;
  private final Producer monitorProducer;
  private final Producer componentIdProducer;

  public SchedulerModule_SchedulerFactory(
      Provider  executorProvider,
      Provider  productionComponentMonitorProvider,
      Producer  schedulingExecutorProducer,
      Producer  executionContextProducer,
      Producer  identityProducer,
      Producer  monitorProducer,
      Producer  componentIdProducer) {
     // The token names this class, so monitoring events from this producer can be told apart from
     // others.
     super(
        productionComponentMonitorProvider,
        new ProducerToken(SchedulerModule_SchedulerFactory.class),
        executorProvider);
    // Each dependency is held through a non-cancellation-propagating view, so cancelling this
    // producer's output does not cancel producers other graph nodes may share.
    this.schedulingExecutorProducer =
        Producers.nonCancellationPropagatingViewOf(schedulingExecutorProducer);
    this.executionContextProducer = Producers.nonCancellationPropagatingViewOf(executionContextProducer);
    this.identityProducer = Producers.nonCancellationPropagatingViewOf(identityProducer);
    this.monitorProducer = Producers.nonCancellationPropagatingViewOf(monitorProducer);
    this.componentIdProducer = Producers.nonCancellationPropagatingViewOf(componentIdProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object args) throws Exception {
    // Positions follow the argument order of allAsList in collectDependencies: 0 scheduling
    // executor, 1 GservicesLoader, 2 identity, 3 monitor, 4 component id. Reordering one side
    // without the other breaks these casts.
    List argsList = (List) args;
    TaskGraphExecutors$$ExternalSyntheticLambda0 schedulingExecutor = (TaskGraphExecutors$$ExternalSyntheticLambda0) argsList.get(0);
    GservicesLoader executionContext = (GservicesLoader) argsList.get(1);
    TaskGraphIdentity identity = (TaskGraphIdentity) argsList.get(2);
    TaskGraphExecutors$$ExternalSyntheticLambda0 monitor = (TaskGraphExecutors$$ExternalSyntheticLambda0) argsList.get(3);
    // The id arrives boxed as a Long; a null here throws NullPointerException on unboxing.
    long componentId = ((Long) argsList.get(4)).longValue();
    // Unlike the slow runner's factory, this passes a monitor, so it calls the five-argument
    // SchedulerImpl constructor.
    return GoogleSignatureVerifier.immediateFuture(
        new SchedulerImpl(
            schedulingExecutor, executionContext, identity, monitor, componentId));
  }

  @Override
  protected ListenableFuture collectDependencies() {
    Producer componentIdProducer = this.componentIdProducer;
    Producer monitorProducer = this.monitorProducer;
    Producer identityProducer = this.identityProducer;
    Producer executionContextProducer = this.executionContextProducer;
    // The order of these futures fixes the positions read back in callProducesMethod.
    return GoogleSignatureVerifier.allAsList(this.schedulingExecutorProducer.get(), executionContextProducer.get(), identityProducer.get(), monitorProducer.get(), componentIdProducer.get());
  }
}
