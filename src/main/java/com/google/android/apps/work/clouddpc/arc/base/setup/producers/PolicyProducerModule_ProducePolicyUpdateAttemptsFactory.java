/*
 * Supplies the fixed attempt count 10, boxed as an Integer. The retried-attempts producer reads it
 * at index 8 and passes it as the third BackoffRetryStrategy argument. With no dependencies, its
 * future is already complete.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.monitoring.ProducerToken;

import j$.time.Duration;

import javax.inject.Provider;

public final class PolicyProducerModule_ProducePolicyUpdateAttemptsFactory extends AbstractProducesMethodProducer {

    public PolicyProducerModule_ProducePolicyUpdateAttemptsFactory(Provider executorProvider, Provider productionComponentMonitorProvider) {
        super(productionComponentMonitorProvider, new ProducerToken(PolicyProducerModule_ProducePolicyUpdateAttemptsFactory.class), executorProvider);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // obj is the null that collectDependencies completes with, so the cast to Void always
        // succeeds.
        Void v = (Void) obj;
        Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
        return GoogleSignatureVerifier.immediateFuture(10);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return GoogleSignatureVerifier.immediateFuture(null);
    }
}
