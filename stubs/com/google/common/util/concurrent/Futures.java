// Stand-in (stubs/) for Guava's Futures: only the members this app calls (through its future helpers).
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Futures {
  private Futures() {}

  @SuppressWarnings("unchecked")
  public static <V> ListenableFuture<V> immediateFuture(V value) {
    return value == null ? (ListenableFuture<V>) ImmediateFuture.NULL : new ImmediateFuture<>(value);
  }

  public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
    SettableFuture<V> future = new SettableFuture<>();
    future.setException(throwable);
    return future;
  }

  /** The values of all inputs, in order; fails or is cancelled as soon as any input is. */
  @SafeVarargs
  public static <V> ListenableFuture<List<V>> allAsList(ListenableFuture<? extends V>... futures) {
    return new ListFuture<>(ImmutableList.copyOf(futures), true);
  }

  public static <V> ListenableFuture<List<V>> allAsList(Iterable<? extends ListenableFuture<? extends V>> futures) {
    return new ListFuture<>(ImmutableList.copyOf(futures), true);
  }

  @SafeVarargs
  public static Futures$FutureCombiner whenAllSucceed(ListenableFuture<?>... futures) {
    return new Futures$FutureCombiner(true, ImmutableList.copyOf(futures));
  }

  public static Futures$FutureCombiner whenAllSucceed(Iterable<? extends ListenableFuture<?>> futures) {
    return new Futures$FutureCombiner(true, ImmutableList.copyOf(futures));
  }

  @SafeVarargs
  public static Futures$FutureCombiner whenAllComplete(ListenableFuture<?>... futures) {
    return new Futures$FutureCombiner(false, ImmutableList.copyOf(futures));
  }

  /**
   * Takes the delegate's outcome, unless the time runs out first: then it fails with a
   * TimeoutException and the delegate is cancelled. Cancelling it cancels the delegate.
   */
  public static <V> ListenableFuture<V> withTimeout(ListenableFuture<V> delegate, long time, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
    // A delegate that is already done comes back as the same instance here, with no timer
    // scheduled. Guava's withTimeout always returns a new future that schedules the timer and
    // takes the delegate's outcome.
    if (delegate.isDone()) return delegate;
    TimeoutFuture<V> result = new TimeoutFuture<>(delegate);
    result.timer = scheduledExecutor.schedule(() -> {
      if (result.setException(new TimeoutException("Timed out: " + delegate))) delegate.cancel(true);
    }, time, unit);
    delegate.addListener(() -> result.completeWith(AbstractFuture.outcomeOf(delegate)), DirectExecutor.INSTANCE);
    return result;
  }

  /** Tells the callback, on the executor, the value or the failure of the future once it is done. */
  public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    if (callback == null) throw new NullPointerException();
    future.addListener(() -> {
      V value;
      try {
        value = getDone(future);
      } catch (ExecutionException e) {
        callback.onFailure(e.getCause());
        return;
      } catch (Throwable t) {
        callback.onFailure(t);
        return;
      }
      callback.onSuccess(value);
    }, executor);
  }

  /** Takes the input's outcome; cancelling the result leaves the input running. */
  public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
    if (future.isDone()) return future;
    SettableFuture<V> result = new SettableFuture<>();
    future.addListener(() -> result.completeWith(AbstractFuture.outcomeOf(future)), DirectExecutor.INSTANCE);
    return result;
  }

  /** The value of a future that must already be done, waiting through interrupts. */
  public static <V> V getDone(Future<V> future) throws ExecutionException {
    if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) Thread.currentThread().interrupt();
    }
  }

  private static final class TimeoutFuture<V> extends AbstractFuture<V> {
    private ListenableFuture<V> delegate;
    volatile ScheduledFuture<?> timer;

    TimeoutFuture(ListenableFuture<V> delegate) {
      this.delegate = delegate;
    }

    @Override
    protected void afterDone() {
      ListenableFuture<V> in = delegate;
      if (isCancelled() && in != null) in.cancel(wasInterrupted());
      ScheduledFuture<?> t = timer;
      if (t != null) t.cancel(false);
      delegate = null;
    }
  }

  /** Gathers the inputs' values in order; with allMustSucceed, the first failure or cancellation wins. */
  static final class ListFuture<V> extends AbstractFuture<List<V>> {
    private ImmutableList<ListenableFuture<? extends V>> futures;

    @SuppressWarnings("unchecked")
    ListFuture(ImmutableList<? extends ListenableFuture<? extends V>> inputs, boolean allMustSucceed) {
      futures = (ImmutableList<ListenableFuture<? extends V>>) inputs;
      Object[] values = new Object[inputs.size()];
      AtomicInteger remaining = new AtomicInteger(values.length);
      if (values.length == 0) set(Collections.emptyList());
      for (int i = 0; i < values.length; i++) {
        int index = i;
        ListenableFuture<? extends V> input = inputs.get(i);
        input.addListener(() -> {
          Object outcome = AbstractFuture.outcomeOf(input);
          boolean failed = outcome instanceof Failure || outcome instanceof Cancellation;
          if (failed && allMustSucceed) {
            completeWith(outcome);
            return;
          }
          values[index] = failed ? null : AbstractFuture.valueOf(outcome);
          if (remaining.decrementAndGet() == 0) set((List<V>) Collections.unmodifiableList(Arrays.asList(values)));
        }, DirectExecutor.INSTANCE);
      }
    }

    @Override
    protected void afterDone() {
      ImmutableList<ListenableFuture<? extends V>> inputs = futures;
      futures = null;
      if (isCancelled() && inputs != null) {
        boolean interrupt = wasInterrupted();
        for (ListenableFuture<? extends V> input : inputs) input.cancel(interrupt);
      }
    }
  }
}
