/*
 * Supplies the scheduling executor. Each callProducesMethod call creates a new single-thread
 * scheduled executor, wraps it in TaskGraphExecutors$$ExternalSyntheticLambda0 and returns it in
 * an already-completed future. With one worker thread, tasks run one at a time in submission
 * order.
 */
package com.google.android.apps.work.clouddpc.arc.base.producer;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;

import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.monitoring.ProducerToken;

import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class CloudDpcTaskGraphModule_ProduceSchedulingExecutorFactory extends AbstractProducesMethodProducer {
    public CloudDpcTaskGraphModule_ProduceSchedulingExecutorFactory(Provider executorProvider, Provider productionComponentMonitorProvider) {
        super(productionComponentMonitorProvider, new ProducerToken(CloudDpcTaskGraphModule_ProduceSchedulingExecutorFactory.class), executorProvider);
    }

    @Override  // dagger.producers.internal.AbstractProducesMethodProducer
    public final ListenableFuture callProducesMethod(Object module) throws Exception {
        return GoogleSignatureVerifier.immediateFuture(new TaskGraphExecutors$$ExternalSyntheticLambda0(Executors.newSingleThreadScheduledExecutor()));
    }

    @Override  // dagger.producers.internal.AbstractProducesMethodProducer
    protected final ListenableFuture collectDependencies() {
        // No dependencies are needed, so an already-completed null future is returned.
        return GoogleSignatureVerifier.immediateFuture(null);
    }
}
