/*
 * Supplies the constant multiplier 1.5 as a boxed Double, with no dependencies. The
 * retried-attempts producer reads it at index 7 and passes it as the second argument of
 * BackoffRetryStrategy.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.monitoring.ProducerToken;

import j$.time.Duration;

import javax.inject.Provider;

public final class PolicyProducerModule_ProducePolicyUpdateMultiplierFactory extends AbstractProducesMethodProducer {

    public PolicyProducerModule_ProducePolicyUpdateMultiplierFactory(Provider executorProvider, Provider productionComponentMonitorProvider) {
        super(productionComponentMonitorProvider, new ProducerToken(PolicyProducerModule_ProducePolicyUpdateMultiplierFactory.class), executorProvider);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // obj is the null from collectDependencies, so nothing here varies between calls and the
        // value is always 1.5.
        Void v = (Void) obj;
        Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
        return GoogleSignatureVerifier.immediateFuture(Double.valueOf(1.5d));
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return GoogleSignatureVerifier.immediateFuture(null);
    }
}
