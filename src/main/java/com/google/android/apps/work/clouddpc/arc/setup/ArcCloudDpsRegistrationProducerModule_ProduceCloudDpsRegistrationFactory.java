/*
 * Producer node for the cloud DPS registration step. It waits on six upstream values: android ID,
 * provisioning mode, a token taken from the account, the future helper, a factory and the slow
 * task runner. Any node that depends on its result therefore runs only after all six have resolved
 * successfully. The value it produces is always an empty string.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import com.google.android.apps.work.clouddpc.arc.base.auth.token.Token;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcCloudDpsRegistrationProducerModule_ProduceCloudDpsRegistrationFactory extends AbstractProducesMethodProducer {
    private final Producer androidIdProducer;
    private final Producer factoryProducer;
    private final Producer slowTaskRunnerProducer;
    private final Producer oAuthTokenFromAccountProducer;
    private final Producer producerFutureHelperProducer;
    private final Producer provisioningModeProducer;

    public ArcCloudDpsRegistrationProducerModule_ProduceCloudDpsRegistrationFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer androidIdProducer, Producer provisioningModeProducer, Producer oAuthTokenFromAccountProducer, Producer producerFutureHelperProducer, Producer factoryProducer, Producer slowTaskRunnerProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcCloudDpsRegistrationProducerModule_ProduceCloudDpsRegistrationFactory.class), executorProvider);
        // Wrapping stops a cancellation of this node from reaching the upstream producers, which
        // other nodes in the graph may share.
        this.androidIdProducer = Producers.nonCancellationPropagatingViewOf(androidIdProducer);
        this.provisioningModeProducer = Producers.nonCancellationPropagatingViewOf(provisioningModeProducer);
        this.oAuthTokenFromAccountProducer = Producers.nonCancellationPropagatingViewOf(oAuthTokenFromAccountProducer);
        this.producerFutureHelperProducer = Producers.nonCancellationPropagatingViewOf(producerFutureHelperProducer);
        this.factoryProducer = Producers.nonCancellationPropagatingViewOf(factoryProducer);
        this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunnerProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object monitor) throws Exception {
        // Positions follow collectDependencies: 0 android ID, 1 mode, 2 token from the account, 3
        // helper, 4 factory, 5 slow task runner. Changing one order without the other breaks these
        // casts.
        List<Object> depsList = (List) monitor;
        String androidId = (String) depsList.get(0);
        String provisioningMode = (String) depsList.get(1);
        Token token = (Token) depsList.get(2);
        ProducerFutureHelper producerFutureHelper = (ProducerFutureHelper) depsList.get(3);
        MainThreadSupport$AndroidHandlerMainThreadSupport factory = (MainThreadSupport$AndroidHandlerMainThreadSupport) depsList.get(4);
        SchedulerImpl slowTaskRunner = (SchedulerImpl) depsList.get(5);
        // The result holds no data beyond the empty string. What the node adds is ordering: it
        // completes only once every dependency has succeeded.
        return GoogleSignatureVerifier.immediateFuture("");
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // A failure in any of these futures, such as the token from the account, fails this node
        // without callProducesMethod being run.
        return GoogleSignatureVerifier.allAsList(this.androidIdProducer.get(), this.provisioningModeProducer.get(), this.oAuthTokenFromAccountProducer.get(), this.producerFutureHelperProducer.get(), this.factoryProducer.get(), this.slowTaskRunnerProducer.get());
    }
}
