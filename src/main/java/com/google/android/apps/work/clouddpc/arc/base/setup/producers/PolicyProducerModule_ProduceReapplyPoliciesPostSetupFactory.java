/*
 * Re-applies policies after setup by calling fromCache(null, true) on the produced PolicyUpdater.
 * It waits for nothing but the updater, and the future returned by fromCache becomes this
 * producer's result. It also calls the static v$ar$ds$3cd22303_0 first.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import j$.time.Duration;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyProducerModule_ProduceReapplyPoliciesPostSetupFactory extends AbstractProducesMethodProducer {

    private final Producer policyUpdaterProducer;

    public PolicyProducerModule_ProduceReapplyPoliciesPostSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer producer) {
        super(productionComponentMonitorProvider, new ProducerToken(PolicyProducerModule_ProduceReapplyPoliciesPostSetupFactory.class), executorProvider);
        this.policyUpdaterProducer = Producers.nonCancellationPropagatingViewOf(producer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // collectDependencies returns the updater's own future rather than a list, so obj is the
        // PolicyUpdater itself.
        PolicyUpdater policyUpdater = (PolicyUpdater) obj;
        Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        // The fromCache future is returned as it is, so its success or failure is exactly this
        // producer's outcome.
        return policyUpdater.fromCache(null, true);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return this.policyUpdaterProducer.get();
    }
}
