/*
 * Switches on the app restrictions that mark setup as in progress, once both restriction helpers
 * are ready. collectDependencies combines the GMS and Phonesky helper producers into one list
 * future. callProducesMethod then sets one boolean restriction on each helper and reports Done.
 * The clear-for-setup producer writes the same two keys back to false, so the key names in both
 * must stay in step.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsForSetupFactory extends AbstractProducesMethodProducer {
    private final Producer gmsRestrictionUtilsProducer;
    private final Producer phoneskyRestrictionUtilsProducer;

    public SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsForSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer gmsAppRestrictionUtilsProducer, Producer phoneskyAppRestrictionUtilsProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsForSetupFactory.class), executorProvider);
        this.gmsRestrictionUtilsProducer = Producers.nonCancellationPropagatingViewOf(gmsAppRestrictionUtilsProducer);
        this.phoneskyRestrictionUtilsProducer = Producers.nonCancellationPropagatingViewOf(phoneskyAppRestrictionUtilsProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object argument) throws Exception {
        List input = (List) argument;
        // Positions follow the argument order of allAsList in collectDependencies: index 0 is the
        // GMS helper and index 1 the Phonesky one. Swapping either side would set each key on the
        // wrong helper.
        AppRestrictionUtils gmsRestrictionUtils = (AppRestrictionUtils) input.get(0);
        AppRestrictionUtils phoneskyRestrictionUtils = (AppRestrictionUtils) input.get(1);
        MainThreadSupport$AndroidHandlerMainThreadSupport logger = SetupRestrictionsProducerModule.logger;
        // The GMS key is set before the Phonesky key. If this first call throws, the second is
        // never made and the producer fails.
        gmsRestrictionUtils.setRestriction("auth_account:hide_dm_notification", true);
        phoneskyRestrictionUtils.setRestriction("enterprise_setup_v2", true);
        SetupRestrictionsProducerModule.logger.i("Set setup app restrictions");
        // Done.DONE carries no data. It only lets later producers depend on this step having
        // finished.
        return GoogleSignatureVerifier.immediateFuture(Done.DONE);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return GoogleSignatureVerifier.allAsList(gmsRestrictionUtilsProducer.get(), phoneskyRestrictionUtilsProducer.get());
    }
}
