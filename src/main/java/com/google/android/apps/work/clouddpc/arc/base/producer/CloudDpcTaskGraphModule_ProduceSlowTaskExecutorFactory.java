/*
 * Supplies the slow-task executor: a cached thread pool wrapped in
 * TaskGraphExecutors$$ExternalSyntheticLambda1 and returned in an already-completed future.
 */
package com.google.android.apps.work.clouddpc.arc.base.producer;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda1;

import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.monitoring.ProducerToken;

import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class CloudDpcTaskGraphModule_ProduceSlowTaskExecutorFactory extends AbstractProducesMethodProducer {
    public CloudDpcTaskGraphModule_ProduceSlowTaskExecutorFactory(Provider executorProvider, Provider productionComponentMonitorProvider) {
        super(productionComponentMonitorProvider, new ProducerToken(CloudDpcTaskGraphModule_ProduceSlowTaskExecutorFactory.class), executorProvider);
    }

    @Override  // dagger.producers.internal.AbstractProducesMethodProducer
    public final ListenableFuture callProducesMethod(Object module) throws Exception {
        // A cached pool starts threads on demand and reuses idle ones, so long tasks do not block
        // each other; every call builds a new pool.
        return GoogleSignatureVerifier.immediateFuture(new TaskGraphExecutors$$ExternalSyntheticLambda1(Executors.newCachedThreadPool()));
    }

    @Override  // dagger.producers.internal.AbstractProducesMethodProducer
    protected final ListenableFuture collectDependencies() {
        // No dependencies are needed, so this completes at once with null.
        return GoogleSignatureVerifier.immediateFuture(null);
    }
}
