/*
 * Producer node for ARC setup in the kiosk and user modes; the begin-setup node chooses it for
 * those modes. It completes only after the context, the policy update result, app installation,
 * the DM token and the account are all available, and then yields Done.DONE. Its value serves only
 * to order those steps ahead of whatever depends on it.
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

public final class ArcSetupProducerModule_ProduceArcSetupFactory extends AbstractProducesMethodProducer {
    private final Producer accountProducer;
    private final Producer contextProducer;
    private final Producer dmTokenProducer;
    private final Producer installAppsProducer;
    private final Producer policyUpdateResultProducer;

    public ArcSetupProducerModule_ProduceArcSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer contextProducer, Producer policyUpdateResultProducer, Producer installAppsProducer, Producer dmTokenProducer, Producer accountProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcSetupProducerModule_ProduceArcSetupFactory.class), executorProvider);
        // Each producer is wrapped, so cancelling this node leaves the upstream policy, install,
        // token and account work running for the other nodes that share it.
        this.contextProducer = Producers.nonCancellationPropagatingViewOf(contextProducer);
        this.policyUpdateResultProducer = Producers.nonCancellationPropagatingViewOf(policyUpdateResultProducer);
        this.installAppsProducer = Producers.nonCancellationPropagatingViewOf(installAppsProducer);
        this.dmTokenProducer = Producers.nonCancellationPropagatingViewOf(dmTokenProducer);
        this.accountProducer = Producers.nonCancellationPropagatingViewOf(accountProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object monitor) throws Exception {
        // Index order matches collectDependencies: context, policy update result, app
        // installation, DM token, account.
        List<Object> depsList = (List) monitor;
        Context context = (Context) depsList.get(0);
        Done policyUpdateResult = (Done) depsList.get(1);
        Done installApps = (Done) depsList.get(2);
        String dmToken = (String) depsList.get(3);
        Account account = (Account) depsList.get(4);
        // Done.DONE is returned whatever the unpacked values are. A failure in any of the five
        // dependencies fails this node before this line is reached.
        return GoogleSignatureVerifier.immediateFuture(Done.DONE);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // All five are requested together, so this node waits for the slowest of them and fails as
        // soon as any one of them fails.
        return GoogleSignatureVerifier.allAsList(this.contextProducer.get(), this.policyUpdateResultProducer.get(), this.installAppsProducer.get(), this.dmTokenProducer.get(), this.accountProducer.get());
    }
}
