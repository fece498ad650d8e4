/*
 * Builds the PolicyUpdater that the policy producers depend on. It waits for a string from the
 * token-key producer and for an ArcPolicyUpdaterFactoryImpl, then calls create with that string.
 * The updater is returned as an already-completed future, and a null result is rejected.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import j$.time.Duration;

import java.util.List;

import javax.inject.Provider;

public final class PolicyProducerModule_ProducePolicyUpdaterFactory extends AbstractProducesMethodProducer {

    private final Producer tokenKeyProducer;
    private final Producer factoryProducer;

    public PolicyProducerModule_ProducePolicyUpdaterFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer producer, Producer producer2) {
        super(productionComponentMonitorProvider, new ProducerToken(PolicyProducerModule_ProducePolicyUpdaterFactory.class), executorProvider);
        this.tokenKeyProducer = Producers.nonCancellationPropagatingViewOf(producer);
        this.factoryProducer = Producers.nonCancellationPropagatingViewOf(producer2);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        List list = (List) obj;
        // Index 0 is the token-key string and index 1 the factory, matching the allAsList order in
        // collectDependencies.
        String str = (String) list.get(0);
        ArcPolicyUpdaterFactoryImpl arcPolicyUpdaterFactoryImpl = (ArcPolicyUpdaterFactoryImpl) list.get(1);
        Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
        PolicyUpdater create = arcPolicyUpdaterFactoryImpl.create(str);
        // Turning null into a NullPointerException fails this producer's future, so producers that
        // take a PolicyUpdater never run with a null one.
        if (create == null) {
            throw new NullPointerException("Policy logic is null");
        }
        return GoogleSignatureVerifier.immediateFuture(create);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        Producer producer = this.factoryProducer;
        return GoogleSignatureVerifier.allAsList(this.tokenKeyProducer.get(), producer.get());
    }
}
