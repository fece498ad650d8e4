// Stand-in (stubs/) for Guava's AbstractCatchingFuture (behind Futures.catching and catchingAsync): only the members this app calls.
package com.google.common.util.concurrent;

import com.google.common.base.Function;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Takes the input's outcome, except that a failure of the given exception type is handed to the
 * fallback on the executor, whose result (or, for the async form, the outcome of the future it
 * returns) completes this future. A cancelled input cancels this future; cancelling this future
 * cancels the input.
 */
public final class AbstractCatchingFuture<V, X extends Throwable> extends GwtFluentFutureCatchingSpecialization<V> {
  private ListenableFuture<? extends V> input;
  private final Class<X> exceptionType;
  private final Object fallback;
  private final boolean async;

  private AbstractCatchingFuture(ListenableFuture<? extends V> input, Class<X> exceptionType, Object fallback, boolean async) {
    if (input == null || exceptionType == null || fallback == null) throw new NullPointerException();
    this.input = input;
    this.exceptionType = exceptionType;
    this.fallback = fallback;
    this.async = async;
  }

  public static <V, X extends Throwable> ListenableFuture<V> create(ListenableFuture<? extends V> input, Class<X> exceptionType, Function<? super X, ? extends V> fallback, Executor executor) {
    return start(new AbstractCatchingFuture<V, X>(input, exceptionType, fallback, false), executor);
  }

  public static <V, X extends Throwable> ListenableFuture<V> createAsync(ListenableFuture<? extends V> input, Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
    return start(new AbstractCatchingFuture<V, X>(input, exceptionType, fallback, true), executor);
  }

  private static <V, X extends Throwable> ListenableFuture<V> start(AbstractCatchingFuture<V, X> future, Executor executor) {
    if (executor == null) throw new NullPointerException();
    ListenableFuture<? extends V> input = future.input;
    input.addListener(() -> {
      if (future.isDone()) return;
      Object outcome = AbstractFuture.outcomeOf(input);
      if (!(outcome instanceof Failure) || !future.exceptionType.isInstance(((Failure) outcome).exception)) {
        future.completeWith(outcome);
        return;
      }
      try {
        executor.execute(() -> future.applyFallback(((Failure) outcome).exception));
      } catch (RejectedExecutionException e) {
        future.setException(e);
      }
    }, DirectExecutor.INSTANCE);
    return future;
  }

  @SuppressWarnings("unchecked")
  private void applyFallback(Throwable exception) {
    if (isDone()) return;
    X caught = (X) exception;
    try {
      if (async) {
        ListenableFuture<? extends V> output = ((AsyncFunction<? super X, ? extends V>) fallback).apply(caught);
        if (output == null) {
          setException(new NullPointerException("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? " + fallback));
          return;
        }
        setFuture(output);
      } else {
        set(((Function<? super X, ? extends V>) fallback).apply(caught));
      }
    } catch (Throwable t) {
      setException(t);
    }
  }

  @Override
  protected void afterDone() {
    ListenableFuture<? extends V> in = input;
    if (isCancelled() && in != null) in.cancel(wasInterrupted());
    input = null;
  }
}
