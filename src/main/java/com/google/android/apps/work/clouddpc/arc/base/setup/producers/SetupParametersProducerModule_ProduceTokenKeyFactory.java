/*
 * Maps a provisioning mode string to a token key name. The mode comes from the provisioning-mode
 * producer via collectDependencies, and callProducesMethod picks one of four fixed key names. Any
 * other mode fails the producer with UnknownProvisioningModeException rather than falling back to
 * a default key.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class SetupParametersProducerModule_ProduceTokenKeyFactory extends AbstractProducesMethodProducer {
    private final Producer provisioningModeProducer;

    public SetupParametersProducerModule_ProduceTokenKeyFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer provisioningModeProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(SetupParametersProducerModule_ProduceTokenKeyFactory.class), executorProvider);
        this.provisioningModeProducer = Producers.nonCancellationPropagatingViewOf(provisioningModeProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object argument) throws Exception {
        String mode = (String) argument;
        MainThreadSupport$AndroidHandlerMainThreadSupport logger = SetupParametersProducerModule.logger;
        // A switch on a String matches exactly and is case-sensitive, so "ARC_USER" finds no case
        // and reaches the throw below. A null mode throws NullPointerException before any case is
        // checked.
        switch (mode) {
            // The keys follow no single rule: a trailing "_user" is replaced by "_dmtoken", while
            // the other modes just gain "_dmtoken". A new mode therefore needs its own explicit
            // case.
            case "arc_user":
                return GoogleSignatureVerifier.immediateFuture("arc_dmtoken");
            case "arc_child_user":
                return GoogleSignatureVerifier.immediateFuture("arc_child_dmtoken");
            case "arc_offline_demo_mode":
                return GoogleSignatureVerifier.immediateFuture("arc_offline_demo_mode_dmtoken");
            case "arc_kiosk":
                return GoogleSignatureVerifier.immediateFuture("arc_kiosk_dmtoken");
        }
        // Reached by every unmatched mode, including an empty string, since the switch has no
        // default branch.
        throw new SetupParametersProducerModule.UnknownProvisioningModeException();
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return provisioningModeProducer.get();
    }
}
