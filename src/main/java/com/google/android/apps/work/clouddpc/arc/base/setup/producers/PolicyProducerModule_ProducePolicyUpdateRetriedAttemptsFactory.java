/*
 * Produces the retried policy update. It collects the initial delay, multiplier and attempt count
 * from their producers and builds one BackoffRetryStrategy from them. A RetryAttemptAction wraps
 * the PolicyUpdater and is run by ProducerFutureHelper.retryWithNetworkCheck on the slow task
 * runner, timed as quarantinedRevised. Any Exception that fails the retry future is caught and
 * handed to RetryRecoveryFunction, which decides the final result.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AccountUtilImpl$$ExternalSyntheticLambda6;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.DescribedExponentialBackoffStrategy;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import j$.time.Duration;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyProducerModule_ProducePolicyUpdateRetriedAttemptsFactory extends AbstractProducesMethodProducer {

    /**
     * Ten dependencies, each a non-cancellation-propagating view, so stopping the retry loop
     * leaves shared upstream producers running.
     */
    private final Producer contextProducer;
    private final Producer broadcastUtilProducer;
    private final Producer policyUpdaterProducer;
    private final Producer schedulerProducer;
    private final Producer producerFutureHelperProducer;
    private final Producer transactionTimerFactoryProducer;
    private final Producer policyUpdateInitialDelayProducer;
    private final Producer policyUpdateMultiplierProducer;
    private final Producer policyUpdateAttemptsProducer;
    private final Producer slowTaskRunnerProducer;

    public PolicyProducerModule_ProducePolicyUpdateRetriedAttemptsFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer producer, Producer producer2, Producer producer3, Producer producer4, Producer producer5, Producer producer6, Producer producer7, Producer producer8, Producer producer9, Producer producer10) {
        super(productionComponentMonitorProvider, new ProducerToken(PolicyProducerModule_ProducePolicyUpdateRetriedAttemptsFactory.class), executorProvider);
        this.contextProducer = Producers.nonCancellationPropagatingViewOf(producer);
        this.broadcastUtilProducer = Producers.nonCancellationPropagatingViewOf(producer2);
        this.policyUpdaterProducer = Producers.nonCancellationPropagatingViewOf(producer3);
        this.schedulerProducer = Producers.nonCancellationPropagatingViewOf(producer4);
        this.producerFutureHelperProducer = Producers.nonCancellationPropagatingViewOf(producer5);
        this.transactionTimerFactoryProducer = Producers.nonCancellationPropagatingViewOf(producer6);
        this.policyUpdateInitialDelayProducer = Producers.nonCancellationPropagatingViewOf(producer7);
        this.policyUpdateMultiplierProducer = Producers.nonCancellationPropagatingViewOf(producer8);
        this.policyUpdateAttemptsProducer = Producers.nonCancellationPropagatingViewOf(producer9);
        this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(producer10);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object obj) throws Exception {
        // The indices match the allAsList order in collectDependencies: context at 0, then the
        // broadcastUtil value, updater, scheduler, helper, timer factory, delay, multiplier,
        // attempts and slow task runner at 9.
        List list = (List) obj;
        Context context = (Context) list.get(0);
        // Index 1 (the broadcastUtil producer) and index 5 (the timer factory) share a type; index
        // 1 goes to the action, and only index 5 creates the timer below.
        MainThreadSupport$AndroidHandlerMainThreadSupport broadcastUtil = (MainThreadSupport$AndroidHandlerMainThreadSupport) list.get(1);
        PolicyUpdater policyUpdater = (PolicyUpdater) list.get(2);
        SchedulerImpl scheduler = (SchedulerImpl) list.get(3);
        ProducerFutureHelper producerFutureHelper = (ProducerFutureHelper) list.get(4);
        MainThreadSupport$AndroidHandlerMainThreadSupport transactionTimerFactory = (MainThreadSupport$AndroidHandlerMainThreadSupport) list.get(5);
        // The delay is narrowed to int milliseconds when the strategy is built; a Duration longer
        // than Integer.MAX_VALUE ms, about 24.8 days, would wrap to a wrong value.
        Duration initialDelay = (Duration) list.get(6);
        double multiplier = ((Double) list.get(7)).doubleValue();
        // With the module's own producers this is 10 attempts and the multiplier is 1.5, so the
        // strategy gets the initial delay in ms, 1.5 and 10.
        int attempts = ((Integer) list.get(8)).intValue();
        SchedulerImpl slowTaskRunner = (SchedulerImpl) list.get(9);
        Duration duration2 = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
        // One strategy instance is shared by the attempt action and the retry loop.
        DescribedExponentialBackoffStrategy backoffRetryStrategy = new DescribedExponentialBackoffStrategy((int) initialDelay.toMillis(), multiplier, attempts);
        // The one-element array starts at 0 and is new for every call, so it gives the action a
        // mutable int that persists across its attempts but is never shared between separate
        // productions.
        QuarantineWaitSupplier retryAttemptAction = new QuarantineWaitSupplier(context, backoffRetryStrategy, new int[]{0}, scheduler, broadcastUtil, slowTaskRunner, policyUpdater);
        // The retry future is timed as quarantinedRevised on the slow task runner. createAsync
        // catches any Exception from it and passes it to RetryRecoveryFunction on the direct
        // executor, so recovery runs on whichever thread completes the failure.
        return AbstractCatchingFuture.createAsync(producerFutureHelper.retryWithNetworkCheck(retryAttemptAction, backoffRetryStrategy, transactionTimerFactory.create_2("quarantinedRevised"), slowTaskRunner), Exception.class, new AccountUtilImpl$$ExternalSyntheticLambda6(1), DirectExecutor.INSTANCE);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        // The order of the allAsList arguments below fixes the indices read above; change both
        // together.
        Producer producer = this.slowTaskRunnerProducer;
        Producer producer2 = this.policyUpdateAttemptsProducer;
        Producer producer3 = this.policyUpdateMultiplierProducer;
        Producer producer4 = this.policyUpdateInitialDelayProducer;
        Producer producer5 = this.transactionTimerFactoryProducer;
        Producer producer6 = this.producerFutureHelperProducer;
        Producer producer7 = this.schedulerProducer;
        Producer producer8 = this.policyUpdaterProducer;
        Producer producer9 = this.broadcastUtilProducer;
        return GoogleSignatureVerifier.allAsList(this.contextProducer.get(), producer9.get(), producer8.get(), producer7.get(), producer6.get(), producer5.get(), producer4.get(), producer3.get(), producer2.get(), producer.get());
    }
}
