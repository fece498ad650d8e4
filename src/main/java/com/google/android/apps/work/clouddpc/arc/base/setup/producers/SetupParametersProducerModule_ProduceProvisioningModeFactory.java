/*
 * Checks and passes on the provisioning mode carried in the setup parameters. The parameters
 * arrive from the parameters producer through collectDependencies. callProducesMethod rejects a
 * missing mode, logs the mode and yields the raw string. A mode string of this kind is what the
 * token-key producer switches on to choose a key.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.text.TextUtils;

import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class SetupParametersProducerModule_ProduceProvisioningModeFactory extends AbstractProducesMethodProducer {
    /**
     * Wrapped so that cancellation here does not reach the upstream parameters producer.
     */
    private final Producer parametersProducer;

    public SetupParametersProducerModule_ProduceProvisioningModeFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer parametersProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(SetupParametersProducerModule_ProduceProvisioningModeFactory.class), executorProvider);
        this.parametersProducer = Producers.nonCancellationPropagatingViewOf(parametersProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object argument) throws Exception {
        SetupParameters parameters = (SetupParameters) argument;
        String.valueOf(parameters);
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        // Both null and "" count as missing. The exception fails this producer's future instead of
        // yielding a blank mode, so producers that depend on it never run with an empty mode.
        if (TextUtils.isEmpty(parameters.provisioningMode)) {
            throw new SetupParametersProducerModule.UnknownProvisioningModeException();
        }
        String provisioningMode = String.valueOf(parameters.provisioningMode);
        // The mode is appended with no separator, so "arc_kiosk" is logged as "Provisioning
        // mode:arc_kiosk".
        SetupParametersProducerModule.logger.i("Provisioning mode:".concat(provisioningMode));
        // The field value itself is returned, not the String.valueOf copy used for logging. The
        // two are equal here because the value was already checked to be non-empty.
        return GoogleSignatureVerifier.immediateFuture(parameters.provisioningMode);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return parametersProducer.get();
    }
}
