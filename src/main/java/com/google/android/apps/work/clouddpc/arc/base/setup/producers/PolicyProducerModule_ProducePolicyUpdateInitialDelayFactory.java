/*
 * Supplies PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY as a Duration with no dependencies.
 * The retried-attempts producer reads it at index 6 and turns it into the strategy's starting
 * delay in milliseconds.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class PolicyProducerModule_ProducePolicyUpdateInitialDelayFactory extends AbstractProducesMethodProducer {

    public PolicyProducerModule_ProducePolicyUpdateInitialDelayFactory(Provider executorProvider, Provider productionComponentMonitorProvider) {
        super(productionComponentMonitorProvider, new ProducerToken(PolicyProducerModule_ProducePolicyUpdateInitialDelayFactory.class), executorProvider);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // obj is always the null from collectDependencies; the result does not depend on it.
        Void v = (Void) obj;
        return GoogleSignatureVerifier.immediateFuture(PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return GoogleSignatureVerifier.immediateFuture(null);
    }
}
