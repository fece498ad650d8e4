/*
 * Signals that the whole setup finished by turning completion of the setup producer into a true
 * Boolean. collectDependencies hands back the setup producer's future. Once it completes,
 * callProducesMethod ignores the Done value and returns the future that
 * GoogleSignatureVerifier.immediateFuture builds from true.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class ArcSetupProducerModule_ProduceSetupDoneFactory extends AbstractProducesMethodProducer {
    private final Producer<Done> setupProducer;

    public ArcSetupProducerModule_ProduceSetupDoneFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer<Done> setupProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcSetupProducerModule_ProduceSetupDoneFactory.class), executorProvider);
        // A non-cancellation-propagating view, so cancelling the setup-done result leaves the
        // underlying setup work running.
        this.setupProducer = Producers.nonCancellationPropagatingViewOf(setupProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        Done done = (Done) obj;
        return GoogleSignatureVerifier.immediateFuture(true);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return this.setupProducer.get();
    }
}
