/*
 * Applies the restriction used once setup is over, on the GMS helper only. collectDependencies
 * waits on the GMS helper producer. callProducesMethod sets auth_account:disallow_managed_account
 * to true, logs, and signals Done. Unlike the for-setup producers, no Phonesky helper is involved,
 * and nothing here turns the value back to false.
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

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsPostSetupFactory extends AbstractProducesMethodProducer {
    private final Producer gmsRestrictionUtilsProducer;

    public SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsPostSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer gmsAppRestrictionUtilsProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsPostSetupFactory.class), executorProvider);
        this.gmsRestrictionUtilsProducer = Producers.nonCancellationPropagatingViewOf(gmsAppRestrictionUtilsProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object argument) throws Exception {
        // The argument is the helper itself rather than a list, because only one dependency is
        // collected.
        AppRestrictionUtils gmsRestrictionUtils = (AppRestrictionUtils) argument;
        MainThreadSupport$AndroidHandlerMainThreadSupport logger = SetupRestrictionsProducerModule.logger;
        gmsRestrictionUtils.setRestriction("auth_account:disallow_managed_account", true);
        SetupRestrictionsProducerModule.logger.i("Set post-setup app restrictions");
        // Done is returned only after the restriction call has returned, so anything depending on
        // this step runs after that write was made.
        return GoogleSignatureVerifier.immediateFuture(Done.DONE);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return gmsRestrictionUtilsProducer.get();
    }
}
