/*
 * Produces the future that installs apps once the device account, registration and policy-update
 * steps have finished. collectDependencies starts ten upstream producers and combines their
 * results into one list, in a fixed order. Dagger passes that list to callProducesMethod, which
 * reads each value back by its index. It builds an InstallAppsAction from the context, Play sync
 * helper, scheduler and executor. ProducerFutureHelper.measureTime then runs the action on the
 * slow task runner under a timer labelled installApps.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.accounts.Account;
import android.content.Context;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.ProducerFutureHelperSupplier;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyProducerModule_ProduceInstallAppsFactory extends AbstractProducesMethodProducer {

    /**
     * Each dependency is kept as a non-cancellation-propagating view, so cancelling this producer
     * does not cancel the upstream producers whose results other graph nodes may also use.
     */
    private final Producer contextProducer;
    private final Producer accountOnDeviceProducer;
    private final Producer cloudDpsRegistrationDoneProducer;
    private final Producer policyUpdateDoneProducer;
    private final Producer executorServiceProducer;
    private final Producer schedulerProducer;
    private final Producer playSyncHelperProducer;
    private final Producer transactionTimerFactoryProducer;
    private final Producer producerFutureHelperProducer;
    private final Producer slowTaskRunnerProducer;

    public PolicyProducerModule_ProduceInstallAppsFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer producer, Producer producer2, Producer producer3, Producer producer4, Producer producer5, Producer producer6, Producer producer7, Producer producer8, Producer producer9, Producer producer10) {
        // The two providers go to the base class in reverse order; the token built from this class
        // identifies the producer to Dagger's producer monitoring.
        super(productionComponentMonitorProvider, new ProducerToken(PolicyProducerModule_ProduceInstallAppsFactory.class), executorProvider);
        this.contextProducer = Producers.nonCancellationPropagatingViewOf(producer);
        this.accountOnDeviceProducer = Producers.nonCancellationPropagatingViewOf(producer2);
        this.cloudDpsRegistrationDoneProducer = Producers.nonCancellationPropagatingViewOf(producer3);
        this.policyUpdateDoneProducer = Producers.nonCancellationPropagatingViewOf(producer4);
        this.executorServiceProducer = Producers.nonCancellationPropagatingViewOf(producer5);
        this.schedulerProducer = Producers.nonCancellationPropagatingViewOf(producer6);
        this.playSyncHelperProducer = Producers.nonCancellationPropagatingViewOf(producer7);
        this.transactionTimerFactoryProducer = Producers.nonCancellationPropagatingViewOf(producer8);
        this.producerFutureHelperProducer = Producers.nonCancellationPropagatingViewOf(producer9);
        this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(producer10);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // obj is the list built in collectDependencies, so each index must match the argument
        // position there: for example, index 7 is the transaction-timer factory and index 9 the
        // slow task runner.
        List list = (List) obj;
        Context context = (Context) list.get(0);
        // The account, the string and the Done value are read but never passed on. Waiting for
        // them means installation starts only after those producers succeed, and a failure in any
        // of them fails this producer too.
        Account account = (Account) list.get(1);
        String cloudDpsRegistration = (String) list.get(2);
        Done policyUpdateDone = (Done) list.get(3);
        ListeningExecutorService executorService = (ListeningExecutorService) list.get(4);
        SchedulerImpl scheduler = (SchedulerImpl) list.get(5);
        PlaySyncHelper playSyncHelper = (PlaySyncHelper) list.get(6);
        MainThreadSupport$AndroidHandlerMainThreadSupport transactionTimerFactory = (MainThreadSupport$AndroidHandlerMainThreadSupport) list.get(7);
        ProducerFutureHelper producerFutureHelper = (ProducerFutureHelper) list.get(8);
        SchedulerImpl slowTaskRunner = (SchedulerImpl) list.get(9);
        // Only the context, Play sync helper, general scheduler and executor go into the action;
        // the slow task runner at index 9 is kept for the timing call below.
        ProducerFutureHelperSupplier installAppsAction = new ProducerFutureHelperSupplier(context, playSyncHelper, scheduler, executorService, 1);
        // measureTime wraps the action with a new timer labelled installApps and runs it on the
        // slow task runner rather than the scheduler at index 5.
        return producerFutureHelper.measureTime(installAppsAction, transactionTimerFactory.create_2("installApps"), slowTaskRunner);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // The locals only shorten the call. The argument order below fixes the list indices read
        // in callProducesMethod, so adding or moving a dependency means changing both methods
        // together.
        Producer producer = this.slowTaskRunnerProducer;
        Producer producer2 = this.producerFutureHelperProducer;
        Producer producer3 = this.transactionTimerFactoryProducer;
        Producer producer4 = this.playSyncHelperProducer;
        Producer producer5 = this.schedulerProducer;
        Producer producer6 = this.executorServiceProducer;
        Producer producer7 = this.policyUpdateDoneProducer;
        Producer producer8 = this.cloudDpsRegistrationDoneProducer;
        Producer producer9 = this.accountOnDeviceProducer;
        return GoogleSignatureVerifier.allAsList(this.contextProducer.get(), producer9.get(), producer8.get(), producer7.get(), producer6.get(), producer5.get(), producer4.get(), producer3.get(), producer2.get(), producer.get());
    }
}
