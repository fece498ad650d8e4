/*
 * Produces the first, non-retried attempt to pull and apply policies. It waits for the
 * policy-preconditions Done, the PolicyUpdater, the future helper, the timer factory and the slow
 * task runner. It then wraps the updater in a PolicyUpdateAction and has measureTime run it on the
 * slow task runner under a pullAndApplyPolicies timer.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.TransactionTimer;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob$$ExternalSyntheticLambda1;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import j$.time.Duration;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyProducerModule_ProducePolicyUpdateFirstAttemptFactory extends AbstractProducesMethodProducer {

    /**
     * All five dependencies are stored as non-cancellation-propagating views, so cancelling this
     * attempt does not cancel the shared upstream producers.
     */
    private final Producer policyPreconditionsProducer;
    private final Producer policyUpdaterProducer;
    private final Producer producerFutureHelperProducer;
    private final Producer transactionTimerFactoryProducer;
    private final Producer slowTaskRunnerProducer;

    public PolicyProducerModule_ProducePolicyUpdateFirstAttemptFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer producer, Producer producer2, Producer producer3, Producer producer4, Producer producer5) {
        super(productionComponentMonitorProvider, new ProducerToken(PolicyProducerModule_ProducePolicyUpdateFirstAttemptFactory.class), executorProvider);
        this.policyPreconditionsProducer = Producers.nonCancellationPropagatingViewOf(producer);
        this.policyUpdaterProducer = Producers.nonCancellationPropagatingViewOf(producer2);
        this.producerFutureHelperProducer = Producers.nonCancellationPropagatingViewOf(producer3);
        this.transactionTimerFactoryProducer = Producers.nonCancellationPropagatingViewOf(producer4);
        this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(producer5);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // The indices follow the allAsList order in collectDependencies: the preconditions Done at
        // 0, then the updater, helper, timer factory and slow task runner at 4.
        List list = (List) obj;
        // The Done value is only waited on; it holds the first policy pull until the preconditions
        // producer has succeeded.
        Done done = (Done) list.get(0);
        PolicyUpdater policyUpdater = (PolicyUpdater) list.get(1);
        ProducerFutureHelper producerFutureHelper = (ProducerFutureHelper) list.get(2);
        MainThreadSupport$AndroidHandlerMainThreadSupport transactionTimerFactory = (MainThreadSupport$AndroidHandlerMainThreadSupport) list.get(3);
        SchedulerImpl slowTaskRunner = (SchedulerImpl) list.get(4);
        Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
        // A new timer with this label is created on every call, so each run is measured on its
        // own.
        TransactionTimer transactionTimer = transactionTimerFactory.create_2("pullAndApplyPolicies");
        ArcUnicornGraduationJob$$ExternalSyntheticLambda1 policyUpdateAction = new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(policyUpdater, 1);
        // Unlike the retried-attempts producer, no BackoffRetryStrategy is handed over here; only
        // the action, the timer and the scheduler are passed.
        return producerFutureHelper.measureTime(policyUpdateAction, transactionTimer, slowTaskRunner);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // The argument order below must match the indices read in callProducesMethod.
        Producer producer = this.slowTaskRunnerProducer;
        Producer producer2 = this.transactionTimerFactoryProducer;
        Producer producer3 = this.producerFutureHelperProducer;
        Producer producer4 = this.policyUpdaterProducer;
        return GoogleSignatureVerifier.allAsList(this.policyPreconditionsProducer.get(), producer4.get(), producer3.get(), producer2.get(), producer.get());
    }
}
