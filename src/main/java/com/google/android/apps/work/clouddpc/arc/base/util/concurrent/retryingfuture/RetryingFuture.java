/*
 * Runs an asynchronous operation again and again until it succeeds or a retry is refused, and
 * exposes the outcome as one Guava future. The constructor records a start time on the
 * elapsed-realtime clock and submits the first attempt at once. Each attempt is a
 * RetryingFuture$$ExternalSyntheticLambda3 in mode 0: it calls futureSupplier on the wrapped
 * executor and records the result in activeFuture. trialDone handles a finished attempt. Success
 * sets this future and a cancelled attempt cancels it. An Exception goes to setExceptionOrRetry,
 * which either fails with RetryException or starts another attempt, right away or after a delay on
 * the shared timer thread.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

import _COROUTINE._BOUNDARY;

import android.os.SystemClock;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.common.base.Predicate;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors$5;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class RetryingFuture extends AbstractFuture {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"RetryingFuture"});
    public final Executor executor;
    public final Supplier futureSupplier;
    private final RetryStrategy strategy;
    private final Predicate shouldContinue;
    /**
     * Counts the attempts started. Mode 0 increments it before calling the supplier, so the first
     * failure sees 1 and RetryException receives the number of attempts made.
     */
    public final AtomicInteger tries = new AtomicInteger(0);
    /**
     * One static timer thread is shared by every instance, and it is used only to wait out
     * positive retry delays.
     */
    private final ScheduledExecutorService scheduledExecutorService = RetryingFuture$DefaultScheduledExecutorServiceHolder.defaultScheduledExecutorService;
    private final long startMillis;
    /**
     * Volatile because cancel may read it on a different thread from the one that set it in mode
     * 0.
     */
    public volatile ListenableFuture activeFuture;

    public RetryingFuture(Supplier futureSupplier, RetryStrategy strategy, com.google.common.base.Predicate shouldContinue, Executor executor, ViewCompat$Api20Impl api20Impl) {
        this.activeFuture = null;
        this.futureSupplier = futureSupplier;
        this.strategy = strategy;
        this.shouldContinue = shouldContinue;
        // A null executor fails construction before any attempt is submitted.
        if (executor == null) {
            throw new NullPointerException();
        }
        MoreExecutors$5 wrapper = new MoreExecutors$5(this, executor, 1);
        this.executor = wrapper;

        long elapsedMillis = SystemClock.elapsedRealtime();
        api20Impl.getClass();
        // startMillis must be set before the first submission, because setExceptionOrRetry
        // measures elapsed time from it.
        this.startMillis = elapsedMillis;
        this.submitNewAttempt();
    }

    @Override // com.google.common.util.concurrent.AbstractFuture
    protected final void afterDone() {
    }

    @Override // com.google.common.util.concurrent.AbstractFuture, java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The running attempt is cancelled only when this call actually moved the future to
        // cancelled. A second cancel, or one after completion, returns false and leaves the
        // attempt alone.
        boolean cancelResult = super.cancel(mayInterruptIfRunning);
        if (!cancelResult) {
            return cancelResult;
        }
        ListenableFuture activeFuture = this.activeFuture;
        if (activeFuture == null) {
            return cancelResult;
        }
        activeFuture.cancel(mayInterruptIfRunning);
        return true;
    }

    /**
     * Runs the task on the given executor and turns a rejection into failure of this future rather
     * than a thrown exception.
     */
    public final void _lambda$rejectionPropagatingExecutor$0(Executor executor, Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException exception) {
            setException(exception);
        }
    }

    /** Public, so that the attempt runnable can fail this future when its supplier throws. */
    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    public final void submitNewAttempt() {
        final RetryingFuture$$ExternalSyntheticLambda3 attemptRunnable = new RetryingFuture$$ExternalSyntheticLambda3(this, 0);
        this.executor.execute(attemptRunnable);
    }

    public final void trialDone(ListenableFuture trialFuture) {
        EdgeEffectCompat$Api31Impl.checkState(trialFuture.isDone());
        // A cancelled attempt cancels the whole future without an interrupt, and no retry is made.
        if (trialFuture.isCancelled()) {
            cancel(false);
            return;
        }

        try {
            // Reads the value of the finished attempt; a failure surfaces as one of the exceptions
            // caught below.
            Object result = _BOUNDARY.ArtificialStackFrames$ar$MethodMerging$dc56d17a_6(trialFuture);
            this.set(result);
        } catch (RuntimeException e) {
            this.setExceptionOrRetry(e);
        } catch (ExecutionException e) {
            // Only an Exception cause may be retried; any other Throwable cause fails the future
            // at once.
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                this.setExceptionOrRetry((Exception) cause);
            } else {
                this.setException(cause);
            }
        } catch (Error e) {
            // An Error fails the future and is still rethrown to the caller.
            this.setException(e);
            throw e;
        }
    }

    private final void setExceptionOrRetry(Exception e) {
        // Example: after a second failed attempt about 4000 ms in, the strategy is asked with (2,
        // 4000). A result of 500 schedules mode 1 on the timer after 500 ms. A result of 0 submits
        // at once. A result of -1, or an exception the predicate rejects, ends with
        // RetryException(2, e).
        int attemptIndex = this.tries.get();
        long elapsedMillis = SystemClock.elapsedRealtime() - this.startMillis;
        int retryDelayMillis = this.strategy.getDelayMillis(attemptIndex, elapsedMillis);
        if (retryDelayMillis >= 0 && this.shouldContinue.apply(e)) {
            MainThreadSupport$AndroidHandlerMainThreadSupport logger = logger$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging;
            logger.w(_BOUNDARY._BOUNDARY$ar$MethodOutlining(retryDelayMillis, "Retrying after delay: "));
            logger.w("RetryingFuture caught exception; retrying", e);

            // A positive delay goes through the timer, whose mode 1 task only calls
            // submitNewAttempt, so the attempt itself still runs on the executor.
            if (retryDelayMillis > 0) {
                this.scheduledExecutorService.schedule(
                        new RetryingFuture$$ExternalSyntheticLambda3(this, 1),
                        retryDelayMillis,
                        TimeUnit.MILLISECONDS
                );
            } else {
                this.submitNewAttempt();
            }
            return;
        }

        logger$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging.w("RetryingFuture caught terminal exception", e);
        this.setException(new RetryException(this.tries.get(), e));
    }
}
