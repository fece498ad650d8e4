/*
 * Supplies the task graph's main-thread executor: a TaskGraphExecutors$$ExternalSyntheticLambda1
 * wrapping a type-0 CloudDpcTaskGraphExecutor, so submitted work is posted to
 * CloudDpcTaskGraphModule.mainThreadHandler. It is returned in an already-completed future, and
 * each callProducesMethod call builds a new executor object.
 */
package com.google.android.apps.work.clouddpc.arc.base.producer;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda1;

import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class CloudDpcTaskGraphModule_ProduceMainThreadExecutorFactory extends AbstractProducesMethodProducer {
    public CloudDpcTaskGraphModule_ProduceMainThreadExecutorFactory(Provider executorProvider, Provider productionComponentMonitorProvider) {
        super(productionComponentMonitorProvider, new ProducerToken(CloudDpcTaskGraphModule_ProduceMainThreadExecutorFactory.class), executorProvider);
    }

    @Override  // dagger.producers.internal.AbstractProducesMethodProducer
    public final ListenableFuture callProducesMethod(Object module) throws Exception {
        return GoogleSignatureVerifier.immediateFuture(new TaskGraphExecutors$$ExternalSyntheticLambda1(new CloudDpcTaskGraphExecutor(0)));
    }

    @Override  // dagger.producers.internal.AbstractProducesMethodProducer
    protected final ListenableFuture collectDependencies() {
        // Nothing needs to be waited for, so the dependency future is completed with null at once.
        return GoogleSignatureVerifier.immediateFuture(null);
    }
}
