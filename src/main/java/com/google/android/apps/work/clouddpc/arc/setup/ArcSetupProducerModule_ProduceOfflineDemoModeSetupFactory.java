/*
 * Produces a Done result for an offline demo-mode setup step once a policy update result is
 * available. collectDependencies supplies the policy update future, and the Dagger producer base
 * class passes its value to callProducesMethod. callProducesMethod always answers with the future
 * that GoogleSignatureVerifier.immediateFuture builds from Done.DONE, so the step only adds an
 * ordering point after the policy update.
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

public final class ArcSetupProducerModule_ProduceOfflineDemoModeSetupFactory extends AbstractProducesMethodProducer {
    private final Producer<Done> policyUpdateResultProducer;

    public ArcSetupProducerModule_ProduceOfflineDemoModeSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer<Done> policyUpdateResultProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcSetupProducerModule_ProduceOfflineDemoModeSetupFactory.class), executorProvider);
        // Wrapped so that cancelling this step's result does not cancel the policy update producer
        // it depends on.
        this.policyUpdateResultProducer = Producers.nonCancellationPropagatingViewOf(policyUpdateResultProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        Done done = (Done) obj;
        return GoogleSignatureVerifier.immediateFuture(Done.DONE);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return this.policyUpdateResultProducer.get();
    }
}
