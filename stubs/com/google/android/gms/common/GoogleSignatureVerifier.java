// Stand-in (stubs/) for Play services' GoogleSignatureVerifier, which the shrinker merged with the
// API client builder (buildClient) and the future helpers: only the members this app calls.
package com.google.android.gms.common;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.TaskImpl;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.Futures$FutureCombiner;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.MoreExecutors$ScheduledListeningDecorator;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public abstract class GoogleSignatureVerifier {

    /** The client builder role: makes the API's client for one connection. */
    public Api$Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
            GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener connectionFailedListener) {
        throw new UnsupportedOperationException("buildClient not implemented");
    }

    /**
     * Completes the task of the completion source: a successful status sets the result, any other
     * status fails the task with an ApiException for that status.
     */
    public static void setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(
            Status status, Object result, MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        TaskImpl task = (TaskImpl) completionSource.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
        // Completes through trySetResult and trySetException, while Play services'
        // TaskUtil.setResultOrApiException calls setResult and setException, which throw when the
        // task is already complete. Failures here are always a plain ApiException, while Play
        // services gives a ResolvableApiException for a status that has a resolution.
        if (status.isSuccess()) {
            task.trySetResult(result);
        } else {
            task.trySetException(new ApiException(status));
        }
    }

    // ---- future helpers, over the Guava API ----

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return Futures.immediateFuture(value);
    }

    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
        return Futures.immediateFailedFuture(throwable);
    }

    public static Object getDone(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    public static ListenableFuture allAsList(ListenableFuture... futures) {
        return Futures.allAsList(futures);
    }

    public static ListenableFuture allAsList(Iterable futures) {
        return Futures.allAsList(futures);
    }

    public static Futures$FutureCombiner whenAllSucceed(ListenableFuture... futures) {
        return Futures.whenAllSucceed(futures);
    }

    public static Futures$FutureCombiner whenAllSucceed(Iterable futures) {
        return Futures.whenAllSucceed(futures);
    }

    public static Futures$FutureCombiner whenAllComplete(ListenableFuture... futures) {
        return Futures.whenAllComplete(futures);
    }

    public static ListenableFuture withTimeout(ListenableFuture future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return Futures.withTimeout(future, time, unit, scheduler);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }

    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static ListeningExecutorService listeningDecorator(ExecutorService delegate) {
        return MoreExecutors.listeningDecorator(delegate);
    }

    public static MoreExecutors$ScheduledListeningDecorator listeningDecorator$ar$class_merging(ScheduledExecutorService delegate) {
        return MoreExecutors.listeningDecorator(delegate);
    }
}
