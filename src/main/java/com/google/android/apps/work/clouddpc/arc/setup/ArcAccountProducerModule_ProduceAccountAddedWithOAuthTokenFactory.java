/*
 * Adds an account to the device with an OAuth token, as one node in a Dagger producer graph.
 * collectDependencies asks seven upstream producers for their futures and combines them into one
 * list. Once that list resolves, the framework passes it to callProducesMethod, which unpacks it
 * by position. With a token present, the add-account attempt is handed to producerFutureHelper
 * together with a retry strategy, a transaction timer labelled "addAccount" and the slow task
 * runner. Without a token the node completes with null, so nothing is added.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import com.google.android.apps.work.clouddpc.arc.base.auth.token.Token;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.ProducerFutureHelperSupplier;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.DescribedExponentialBackoffStrategy;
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

public final class ArcAccountProducerModule_ProduceAccountAddedWithOAuthTokenFactory extends AbstractProducesMethodProducer {
    private final Producer androidIdProducer;
    private final Producer accountUtilProducer;
    private final Producer transactionTimerFactoryProducer;
    private final Producer slowTaskRunnerProducer;
    private final Producer oAuthTokenFromParametersProducer;
    private final Producer producerFutureHelperProducer;
    private final Producer provisioningModeProducer;

    public ArcAccountProducerModule_ProduceAccountAddedWithOAuthTokenFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer androidIdProducer, Producer provisioningModeProducer, Producer oAuthTokenFromParametersProducer, Producer accountUtilProducer, Producer producerFutureHelperProducer, Producer transactionTimerFactoryProducer, Producer slowTaskRunnerProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcAccountProducerModule_ProduceAccountAddedWithOAuthTokenFactory.class), executorProvider);
        // Each dependency is wrapped so that cancelling this node's future does not cancel the
        // shared upstream producer, which other nodes may still be waiting on.
        this.androidIdProducer = Producers.nonCancellationPropagatingViewOf(androidIdProducer);
        this.provisioningModeProducer = Producers.nonCancellationPropagatingViewOf(provisioningModeProducer);
        this.oAuthTokenFromParametersProducer = Producers.nonCancellationPropagatingViewOf(oAuthTokenFromParametersProducer);
        this.accountUtilProducer = Producers.nonCancellationPropagatingViewOf(accountUtilProducer);
        this.producerFutureHelperProducer = Producers.nonCancellationPropagatingViewOf(producerFutureHelperProducer);
        this.transactionTimerFactoryProducer = Producers.nonCancellationPropagatingViewOf(transactionTimerFactoryProducer);
        this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunnerProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object monitor) throws Exception {
        // The list arrives in exactly the order collectDependencies passes the producers: android
        // ID, mode, token, account util, helper, timer factory, runner. Reordering only one side
        // casts the wrong element, for example a String landing at index 2 fails the Token cast.
        List<Object> depsList = (List) monitor;
        String androidId = (String) depsList.get(0);
        String provisioningMode = (String) depsList.get(1);
        Token token = (Token) depsList.get(2);
        AccountUtil accountUtil = (AccountUtil) depsList.get(3);
        ProducerFutureHelper producerFutureHelper = (ProducerFutureHelper) depsList.get(4);
        MainThreadSupport$AndroidHandlerMainThreadSupport transactionTimerFactory = (MainThreadSupport$AndroidHandlerMainThreadSupport) depsList.get(5);
        SchedulerImpl slowTaskRunner = (SchedulerImpl) depsList.get(6);
        // Without a token there is no account to add.
        if (token == null) {
            return GoogleSignatureVerifier.immediateFuture(null);
        }
        // Logged only on the path that really attempts the add, after the null-token early return.
        ArcAccountProducerModule.logger.i("Adding account with OAuth token");
        // The attempt is built from accountUtil, the provisioning mode and the token, and runs on
        // slowTaskRunner. Repetition and timing are left to producerFutureHelper, which receives
        // the retry strategy and the "addAccount" timer instead of this method looping itself.
        return producerFutureHelper.retryWithNetworkCheck(new ProducerFutureHelperSupplier(accountUtil, provisioningMode, token, slowTaskRunner, 2), new DescribedExponentialBackoffStrategy(1000, 1.5, 3), transactionTimerFactory.create_2("addAccount"), slowTaskRunner);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // If any of the seven futures fails, the combined future fails and the framework
        // propagates that failure instead of calling callProducesMethod.
        return GoogleSignatureVerifier.allAsList(this.androidIdProducer.get(), this.provisioningModeProducer.get(), this.oAuthTokenFromParametersProducer.get(), this.accountUtilProducer.get(), this.producerFutureHelperProducer.get(), this.transactionTimerFactoryProducer.get(), this.slowTaskRunnerProducer.get());
    }
}
