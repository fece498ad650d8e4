/*
 * Wraps asynchronous producer work with timing and with retries that wait on a network check.
 * measureTime starts the timer, gets the future from the supplier, and attaches a callback that
 * stops the timer with a success or failure report. retryWithNetworkCheck first runs a
 * connectivity check on the scheduler and transforms its result. It then passes a
 * ProducerFutureHelperSupplier, along with the timer and scheduler, to the next stage. That
 * supplier builds a RetryingFuture whose predicate accepts every exception. The public context,
 * networkUtils and clock fields are read directly by ProducerFutureHelperCallable variant 0 and
 * ProducerFutureHelperSupplier variant 0.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl;

import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AccountUtilImpl$$ExternalSyntheticLambda6;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryStrategy;
import com.google.android.apps.work.clouddpc.arc.base.util.network.NetworkUtils;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.stable.PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda1;
import com.google.common.base.Predicate;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import java.util.concurrent.Executor;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ProducerFutureHelperImpl implements ProducerFutureHelper {
    public static final int NO_OP;
    /**
     * Read by ProducerFutureHelperCallable variant 0 as the argument to the network check.
     */
    public final Context context;
    public final NetworkUtils networkUtils;
    /**
     * Handed to every RetryingFuture built by ProducerFutureHelperSupplier variant 0.
     */
    public final ViewCompat$Api20Impl clock;

    static {
        NO_OP = 0;
        // Logger for this class; the instance itself is not kept.
        new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ProducerFutureHelper"});
    }

    public ProducerFutureHelperImpl(Context context, NetworkUtils networkUtils, ViewCompat$Api20Impl clock) {
        this.context = context;
        this.networkUtils = networkUtils;
        this.clock = clock;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper
    public final ListenableFuture measureTime(Supplier future, Timer timer, SchedulerImpl runner) {
        // Starting before future.get() means any synchronous work the supplier does is counted in
        // the measured time.
        timer.start();
        ListenableFuture future2 = (ListenableFuture) future.get();
        Executor executor = runner.toExecutor();
        // The callback runs on the runner's executor: a successful result reports with true, and
        // any failure, including cancellation surfaced as a failure, reports through
        // stopAndReportFailure.
        GoogleSignatureVerifier.addCallback(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(future2), new FutureCallback<Object>() {
            @Override // com.google.common.util.concurrent.FutureCallback
            public final void onSuccess(Object result) {
                timer.stopAndReport(true);
            }

            @Override // com.google.common.util.concurrent.FutureCallback
            public final void onFailure(Throwable t) {
                timer.stopAndReportFailure();
            }
        }, executor);
        // The original future is returned, so callers see its result unchanged and the timer
        // callback adds nothing to it.
        return future2;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper
    public final ListenableFuture retryWithNetworkCheck(Supplier future, RetryStrategy strategy, Timer timer, SchedulerImpl scheduler) {
        // Because this predicate returns true for every exception, only the RetryStrategy decides
        // when retrying stops.
        Predicate<Exception> predicate = new ProducerFutureHelperImpl$$ExternalSyntheticLambda0();
        // Variant 0 selects the RetryingFuture branch of get(); nothing is started until the later
        // stage calls get().
        ProducerFutureHelperSupplier retryingSupplier = new ProducerFutureHelperSupplier(this, future, strategy, predicate, 0);
        // The retrying supplier only runs after the network check has completed.
        return AbstractTransformFuture.createAsync(AbstractTransformFuture.createAsync(scheduler.run(new ProducerFutureHelperCallable(this, 0)), new AccountUtilImpl$$ExternalSyntheticLambda6(2), DirectExecutor.INSTANCE), new PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda1(this, retryingSupplier, timer, scheduler, 1), DirectExecutor.INSTANCE);
    }
}
