/*
 * Chooses which account the setup graph treats as added, based on the provisioning mode. The node
 * waits only for the android ID and the provisioning mode. For the kiosk, user and child-user
 * modes it forwards the dasher account producer's future as its own result, and any other mode
 * fails the node.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import com.google.android.apps.work.clouddpc.arc.base.setup.producers.SetupParametersProducerModule;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class ArcAccountProducerModule_ProduceAddedAccountFactory extends AbstractProducesMethodProducer {
    private final Producer androidIdProducer;
    private final Producer dasherAccountProducer;
    private final Producer provisioningModeProducer;

    public ArcAccountProducerModule_ProduceAddedAccountFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer androidIdProducer, Producer provisioningModeProducer, Producer dasherAccountProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcAccountProducerModule_ProduceAddedAccountFactory.class), executorProvider);
        this.androidIdProducer = Producers.nonCancellationPropagatingViewOf(androidIdProducer);
        this.provisioningModeProducer = Producers.nonCancellationPropagatingViewOf(provisioningModeProducer);
        this.dasherAccountProducer = Producers.nonCancellationPropagatingViewOf(dasherAccountProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object monitor) throws Exception {
        List<Object> depsList = (List) monitor;
        String androidId = (String) depsList.get(0);
        String provisioningMode = (String) depsList.get(1);
        // Offline demo mode is not listed here, so it reaches the default branch and fails with
        // UnknownProvisioningModeException.
        switch (provisioningMode) {
            case "arc_kiosk":
            case "arc_user":
            case "arc_child_user":
                // The dasher account is requested here, only after the mode is known, rather than
                // in collectDependencies, so no dasher account is requested for a rejected mode.
                return this.dasherAccountProducer.get();
            default:
                throw new SetupParametersProducerModule.UnknownProvisioningModeException();
        }
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // Index 0 is the android ID and index 1 the mode; the dasher account is deliberately
        // absent from this list.
        return GoogleSignatureVerifier.allAsList(this.androidIdProducer.get(), this.provisioningModeProducer.get());
    }
}
