/*
 * Undoes the setup-time restrictions by writing false to the same two keys the apply-for-setup
 * producer sets to true. collectDependencies gathers both helpers into one list.
 * callProducesMethod then updates GMS first and Phonesky second, logs, and returns Done.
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

public final class SetupRestrictionsProducerModule_ProduceClearAppRestrictionsForSetupFactory extends AbstractProducesMethodProducer {
    private final Producer gmsRestrictionUtilsProducer;
    private final Producer phoneskyRestrictionUtilsProducer;

    public SetupRestrictionsProducerModule_ProduceClearAppRestrictionsForSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer gmsAppRestrictionUtilsProducer, Producer phoneskyAppRestrictionUtilsProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(SetupRestrictionsProducerModule_ProduceClearAppRestrictionsForSetupFactory.class), executorProvider);
        this.gmsRestrictionUtilsProducer = Producers.nonCancellationPropagatingViewOf(gmsAppRestrictionUtilsProducer);
        this.phoneskyRestrictionUtilsProducer = Producers.nonCancellationPropagatingViewOf(phoneskyAppRestrictionUtilsProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object argument) throws Exception {
        List input = (List) argument;
        // Index 0 must be GMS and index 1 Phonesky, matching the order passed to allAsList below.
        // The key names must match those in the apply producer, or a restriction would stay true.
        AppRestrictionUtils gmsRestrictionUtils = (AppRestrictionUtils) input.get(0);
        AppRestrictionUtils phoneskyRestrictionUtils = (AppRestrictionUtils) input.get(1);
        MainThreadSupport$AndroidHandlerMainThreadSupport logger = SetupRestrictionsProducerModule.logger;
        // If this first write throws, the Phonesky key is left unchanged and the producer fails.
        gmsRestrictionUtils.setRestriction("auth_account:hide_dm_notification", false);
        phoneskyRestrictionUtils.setRestriction("enterprise_setup_v2", false);
        SetupRestrictionsProducerModule.logger.i("Cleared setup app restrictions");
        return GoogleSignatureVerifier.immediateFuture(Done.DONE);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // Both helpers are awaited together. Because each view does not propagate cancellation,
        // cancelling the combined result does not cancel the underlying helper producers.
        return GoogleSignatureVerifier.allAsList(gmsRestrictionUtilsProducer.get(), phoneskyRestrictionUtilsProducer.get());
    }
}
