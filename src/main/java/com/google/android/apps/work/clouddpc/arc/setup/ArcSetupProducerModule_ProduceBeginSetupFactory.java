/*
 * Entry point of the setup graph. Once the provisioning mode, the pre-setup step and a
 * DevicePolicyManagerHelper are ready, it hides the Play Store and then hands off to the setup
 * producer for that mode. Kiosk and user modes go to ARC setup, offline demo mode to its own
 * producer, and child user to the child setup producer. Any other mode fails the node.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.SetupParametersProducerModule;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class ArcSetupProducerModule_ProduceBeginSetupFactory extends AbstractProducesMethodProducer {
    private final Producer arcChildSetupProducer;
    private final Producer arcOfflineDemoModeSetupProducer;
    private final Producer arcSetupProducer;
    private final Producer dpmHelperProducer;
    private final Producer preSetupProducer;
    private final Producer provisioningModeProducer;

    public ArcSetupProducerModule_ProduceBeginSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer provisioningModeProducer, Producer preSetupProducer, Producer arcSetupProducer, Producer arcChildSetupProducer, Producer arcOfflineDemoModeSetupProducer, Producer dpmHelperProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcSetupProducerModule_ProduceBeginSetupFactory.class), executorProvider);
        this.provisioningModeProducer = Producers.nonCancellationPropagatingViewOf(provisioningModeProducer);
        this.preSetupProducer = Producers.nonCancellationPropagatingViewOf(preSetupProducer);
        this.arcSetupProducer = Producers.nonCancellationPropagatingViewOf(arcSetupProducer);
        this.arcChildSetupProducer = Producers.nonCancellationPropagatingViewOf(arcChildSetupProducer);
        this.arcOfflineDemoModeSetupProducer = Producers.nonCancellationPropagatingViewOf(arcOfflineDemoModeSetupProducer);
        this.dpmHelperProducer = Producers.nonCancellationPropagatingViewOf(dpmHelperProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object monitor) throws Exception {
        List<Object> depsList = (List) monitor;
        // The list holds the mode at 0, pre-setup at 1 and the helper at 2, matching
        // collectDependencies.
        String provisioningMode = (String) depsList.get(0);
        Done preSetup = (Done) depsList.get(1);
        ((DevicePolicyManagerHelper) depsList.get(2)).setPlayStoreHidden();
        switch (provisioningMode) {
            case "arc_kiosk":
            case "arc_user":
                // The chosen setup producer is requested only here, so this node never starts the
                // setups for the other modes.
                return this.arcSetupProducer.get();
            case "arc_offline_demo_mode":
                return this.arcOfflineDemoModeSetupProducer.get();
            case "arc_child_user":
                return this.arcChildSetupProducer.get();
            default:
                // The exception is thrown synchronously from callProducesMethod, and the framework
                // turns it into a failed future for this node.
                throw new SetupParametersProducerModule.UnknownProvisioningModeException();
        }
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // Pre-setup adds only ordering: this node waits for its Done before hiding the Play Store
        // and branching.
        return GoogleSignatureVerifier.allAsList(this.provisioningModeProducer.get(), this.preSetupProducer.get(), this.dpmHelperProducer.get());
    }
}
