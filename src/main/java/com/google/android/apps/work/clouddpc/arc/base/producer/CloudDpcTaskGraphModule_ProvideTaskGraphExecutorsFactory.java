/*
 * Packages the slow-task and scheduling executor producers into one GservicesLoader and returns it
 * in an already-completed future. It stores the Producer objects themselves rather than their
 * executors, so no executor is produced by this step.
 */
package com.google.android.apps.work.clouddpc.arc.base.producer;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class CloudDpcTaskGraphModule_ProvideTaskGraphExecutorsFactory extends AbstractProducesMethodProducer {
    private final Producer schedulingExecutorProducer;
    private final Producer slowTaskExecutorProducer;

    public CloudDpcTaskGraphModule_ProvideTaskGraphExecutorsFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer mainThreadExecutorProducer, Producer slowTaskExecutorProducer, Producer schedulingExecutorProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(CloudDpcTaskGraphModule_ProvideTaskGraphExecutorsFactory.class), executorProvider);
        // nonCancellationPropagatingViewOf wraps each producer, so cancelling a future obtained
        // through a view does not cancel the producer it wraps.
        Producers.nonCancellationPropagatingViewOf(mainThreadExecutorProducer);
        this.slowTaskExecutorProducer = Producers.nonCancellationPropagatingViewOf(slowTaskExecutorProducer);
        this.schedulingExecutorProducer = Producers.nonCancellationPropagatingViewOf(schedulingExecutorProducer);
    }

    @Override  // dagger.producers.internal.AbstractProducesMethodProducer
    public final ListenableFuture callProducesMethod(Object module) throws Exception {
        // The casts select the GservicesLoader constructor that takes two Objects and a char[];
        // the char[] argument is null.
        return GoogleSignatureVerifier.immediateFuture(new GservicesLoader((Object) this.slowTaskExecutorProducer, (Object) this.schedulingExecutorProducer, (char[]) null));
    }

    @Override  // dagger.producers.internal.AbstractProducesMethodProducer
    protected final ListenableFuture collectDependencies() {
        // No dependencies are needed, so a completed null future is returned straight away.
        return GoogleSignatureVerifier.immediateFuture(null);
    }
}
