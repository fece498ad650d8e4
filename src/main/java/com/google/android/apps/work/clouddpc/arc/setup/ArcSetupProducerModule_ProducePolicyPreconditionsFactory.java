/*
 * Decides from the provisioning mode string whether setup must wait for unmanaged account removal.
 * The base producer resolves the mode through collectDependencies and passes it to
 * callProducesMethod. callProducesMethod then either returns the removal producer's future or
 * returns Done.IMMEDIATE_FUTURE.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class ArcSetupProducerModule_ProducePolicyPreconditionsFactory extends AbstractProducesMethodProducer {
    private final Producer<String> provisioningModeProducer;
    private final Producer<Done> unmanagedAccountRemovalProducer;

    public ArcSetupProducerModule_ProducePolicyPreconditionsFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer<String> provisioningModeProducer, Producer<Done> unmanagedAccountRemovalProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcSetupProducerModule_ProducePolicyPreconditionsFactory.class), executorProvider);
        this.provisioningModeProducer = Producers.nonCancellationPropagatingViewOf(provisioningModeProducer);
        this.unmanagedAccountRemovalProducer = Producers.nonCancellationPropagatingViewOf(unmanagedAccountRemovalProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // Only the exact mode "arc_child_user" waits on removal, and this is the only place the
        // removal producer is requested, so removal is started only for that mode. Any other mode
        // completes at once. A null mode throws NullPointerException because equals is called on
        // it.
        return ((String) obj).equals("arc_child_user") ? this.unmanagedAccountRemovalProducer.get() : Done.IMMEDIATE_FUTURE;
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return this.provisioningModeProducer.get();
    }
}
