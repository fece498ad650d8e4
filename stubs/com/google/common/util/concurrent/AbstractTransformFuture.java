// Stand-in (stubs/) for Guava's AbstractTransformFuture (behind Futures.transform and transformAsync): only the members this app calls.
package com.google.common.util.concurrent;

import com.google.common.base.Function;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Once the input succeeds, applies the function on the executor and completes with its result (or,
 * for the async form, with the outcome of the future it returns). A failed or cancelled input makes
 * this future fail or be cancelled without calling the function; cancelling this future cancels the
 * input.
 */
public final class AbstractTransformFuture<I, O> extends GwtFluentFutureCatchingSpecialization<O> {
  private ListenableFuture<? extends I> input;
  private final Object function;
  private final boolean async;

  private AbstractTransformFuture(ListenableFuture<? extends I> input, Object function, boolean async) {
    if (input == null || function == null) throw new NullPointerException();
    this.input = input;
    this.function = function;
    this.async = async;
  }

  public static <I, O> ListenableFuture<O> create(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
    return start(new AbstractTransformFuture<I, O>(input, function, false), executor);
  }

  public static <I, O> ListenableFuture<O> createAsync(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
    return start(new AbstractTransformFuture<I, O>(input, function, true), executor);
  }

  private static <I, O> ListenableFuture<O> start(AbstractTransformFuture<I, O> future, Executor executor) {
    if (executor == null) throw new NullPointerException();
    ListenableFuture<? extends I> input = future.input;
    input.addListener(() -> {
      if (future.isDone()) return;
      Object outcome = AbstractFuture.outcomeOf(input);
      if (outcome instanceof Cancellation || outcome instanceof Failure) {
        future.completeWith(outcome);
        return;
      }
      try {
        executor.execute(() -> future.applyFunction(outcome));
      } catch (RejectedExecutionException e) {
        future.setException(e);
      }
    }, DirectExecutor.INSTANCE);
    return future;
  }

  @SuppressWarnings("unchecked")
  private void applyFunction(Object outcome) {
    if (isDone()) return;
    I value = (I) AbstractFuture.valueOf(outcome);
    try {
      if (async) {
        ListenableFuture<? extends O> output = ((AsyncFunction<? super I, ? extends O>) function).apply(value);
        if (output == null) {
          setException(new NullPointerException("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? " + function));
          return;
        }
        setFuture(output);
      } else {
        set(((Function<? super I, ? extends O>) function).apply(value));
      }
    } catch (Throwable t) {
      setException(t);
    }
  }

  @Override
  protected void afterDone() {
    ListenableFuture<? extends I> in = input;
    if (isCancelled() && in != null) in.cancel(wasInterrupted());
    input = null;
  }
}
