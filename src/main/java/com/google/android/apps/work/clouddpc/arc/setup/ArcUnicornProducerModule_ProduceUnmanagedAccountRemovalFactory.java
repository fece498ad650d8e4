/*
 * Runs unmanaged account removal as a background task during setup. collectDependencies gathers
 * six inputs into one list future: the child Account, a Context, the ViewCompat$Api20Impl timer
 * factory, a ProducerFutureHelper, the SchedulerImpl slow task runner and an AccountUtil. When the
 * list is ready, callProducesMethod builds a DasuLogger$$ExternalSyntheticLambda0 from the
 * AccountUtil and Context. It passes that lambda, a label and the slow task runner to the helper's
 * measureTime method and returns the future it gets back.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import android.accounts.Account;
import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.personalization.footprints.common.logging.DasuLogger$$ExternalSyntheticLambda0;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class ArcUnicornProducerModule_ProduceUnmanagedAccountRemovalFactory extends AbstractProducesMethodProducer {
    private final Producer<AccountUtil> accountUtilProducer;
    private final Producer<Account> childAccountProducer;
    private final Producer<ProducerFutureHelper> producerFutureHelperProducer;
    private final Producer<Context> contextProducer;
    private final Producer<ViewCompat$Api20Impl> unicornTimerFactoryProducer;
    private final Producer<SchedulerImpl> slowTaskRunnerProducer;

    public ArcUnicornProducerModule_ProduceUnmanagedAccountRemovalFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer<Account> childAccountProducer, Producer<Context> contextProducer, Producer<ViewCompat$Api20Impl> unicornTimerFactoryProducer, Producer<ProducerFutureHelper> producerFutureHelperProducer, Producer<SchedulerImpl> slowTaskRunnerProducer, Producer<AccountUtil> accountUtilProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcUnicornProducerModule_ProduceUnmanagedAccountRemovalFactory.class), executorProvider);
        // Every dependency is wrapped in a non-cancellation-propagating view, so cancelling this
        // removal result does not cancel shared producers such as the Context that other setup
        // steps also consume.
        this.childAccountProducer = Producers.nonCancellationPropagatingViewOf(childAccountProducer);
        this.contextProducer = Producers.nonCancellationPropagatingViewOf(contextProducer);
        this.unicornTimerFactoryProducer = Producers.nonCancellationPropagatingViewOf(unicornTimerFactoryProducer);
        this.producerFutureHelperProducer = Producers.nonCancellationPropagatingViewOf(producerFutureHelperProducer);
        this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunnerProducer);
        this.accountUtilProducer = Producers.nonCancellationPropagatingViewOf(accountUtilProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // The indices mirror the allAsList argument order in collectDependencies: 0 Account, 1
        // Context, 2 timer factory, 3 ProducerFutureHelper, 4 SchedulerImpl, 5 AccountUtil.
        // Changing either order alone causes a ClassCastException here.
        List values = (List) obj;
        // The account and the injected timer factory only gate when this step may start. The task
        // itself is built from accountUtil and context alone.
        Account account = (Account) values.get(0);
        Context context = (Context) values.get(1);
        ViewCompat$Api20Impl unicornTimerFactory = (ViewCompat$Api20Impl) values.get(2);
        ProducerFutureHelper producerFutureHelper = (ProducerFutureHelper) values.get(3);
        SchedulerImpl slowTaskRunner = (SchedulerImpl) values.get(4);
        AccountUtil accountUtil = (AccountUtil) values.get(5);
        // The "UnmanagedAccountRemoval" label comes from the static ViewCompat$Api20Impl create
        // method, not from the injected instance. The helper's future is returned unchanged, so
        // its completion or failure becomes this producer's result.
        ListenableFuture listenableFuture = producerFutureHelper.measureTime(new DasuLogger$$ExternalSyntheticLambda0(accountUtil, context, 1), ViewCompat$Api20Impl.create$ar$ds$dfd7db18_0("UnmanagedAccountRemoval"), slowTaskRunner);
        return listenableFuture;
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        Producer<AccountUtil> accountUtilProducer = this.accountUtilProducer;
        Producer<SchedulerImpl> slowTaskRunnerProducer = this.slowTaskRunnerProducer;
        Producer<ProducerFutureHelper> producerFutureHelperProducer = this.producerFutureHelperProducer;
        Producer<ViewCompat$Api20Impl> unicornTimerFactoryProducer = this.unicornTimerFactoryProducer;
        Producer<Context> contextProducer = this.contextProducer;
        // Removal cannot begin until all six futures have completed, including the child account
        // and timer factory that the task does not read.
        return GoogleSignatureVerifier.allAsList(this.childAccountProducer.get(), contextProducer.get(), unicornTimerFactoryProducer.get(), producerFutureHelperProducer.get(), slowTaskRunnerProducer.get(), accountUtilProducer.get());
    }
}
