/*
 * Joins four prerequisites of unicorn account setup and reports Done once all have completed: a
 * Context, a policy update, an Account and the device-level-bits update. collectDependencies
 * starts all four producers and combines them with GoogleSignatureVerifier.allAsList into one list
 * future. The base producer passes that list to callProducesMethod, which reads each slot but
 * returns Done.DONE whatever the values are. The step therefore acts as a barrier that orders
 * later setup after these four inputs.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import android.accounts.Account;
import android.content.Context;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class ArcSetupProducerModule_ProduceUnicornAccountSetupFactory extends AbstractProducesMethodProducer {
    private final Producer<Account> accountProducer;
    private final Producer<Context> contextProducer;
    private final Producer<Done> policyUpdateProducer;
    private final Producer<Done> updateDeviceLevelBitsProducer;

    /**
     * The parameter order differs from the allAsList order, so the order in collectDependencies is
     * what fixes the list indices.
     */
    public ArcSetupProducerModule_ProduceUnicornAccountSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer<Context> contextProducer, Producer<Done> policyUpdateProducer, Producer<Account> accountProducer, Producer<Done> updateDeviceLevelBitsProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcSetupProducerModule_ProduceUnicornAccountSetupFactory.class), executorProvider);
        this.contextProducer = Producers.nonCancellationPropagatingViewOf(contextProducer);
        this.policyUpdateProducer = Producers.nonCancellationPropagatingViewOf(policyUpdateProducer);
        this.accountProducer = Producers.nonCancellationPropagatingViewOf(accountProducer);
        this.updateDeviceLevelBitsProducer = Producers.nonCancellationPropagatingViewOf(updateDeviceLevelBitsProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object list) throws Exception {
        // The indices follow the allAsList arguments: 0 Context, 1 policy update Done, 2 Account,
        // 3 device-level-bits Done. Reordering one side without the other makes these casts throw
        // ClassCastException.
        List values = (List) list;
        Context context = (Context) values.get(0);
        Done done = (Done) values.get(1);
        Account account = (Account) values.get(2);
        Done updateDeviceLevelBitsDone = (Done) values.get(3);
        return GoogleSignatureVerifier.immediateFuture(Done.DONE);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        Producer<Done> updateDeviceLevelBitsProducer = this.updateDeviceLevelBitsProducer;
        Producer<Account> accountProducer = this.accountProducer;
        Producer<Done> policyUpdateProducer = this.policyUpdateProducer;
        return GoogleSignatureVerifier.allAsList(this.contextProducer.get(), policyUpdateProducer.get(), accountProducer.get(), updateDeviceLevelBitsProducer.get());
    }
}
