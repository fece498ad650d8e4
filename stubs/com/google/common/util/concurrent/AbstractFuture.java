// Stand-in (stubs/) for Guava's AbstractFuture: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A future completed once, by set, setException, cancel or setFuture. Listeners run after
 * completion, each on its own executor, in the order they were added; one added later runs at once.
 * While waiting on a future given to setFuture, this one is not done; cancelling it cancels that one.
 */
public abstract class AbstractFuture<V> implements ListenableFuture<V> {
  private static final Logger log = Logger.getLogger(AbstractFuture.class.getName());
  private static final Object NULL = new Object();

  static final class Failure {
    final Throwable exception;

    Failure(Throwable exception) {
      this.exception = exception;
    }
  }

  static final class Cancellation {
    final boolean wasInterrupted;
    final CancellationException cause;

    Cancellation(boolean wasInterrupted, CancellationException cause) {
      this.wasInterrupted = wasInterrupted;
      this.cause = cause;
    }
  }

  private final Object lock = new Object();
  /** null while pending; NULL, a value, Failure or Cancellation once done. */
  private Object value;
  /** The future given to setFuture while this one waits for it. */
  private ListenableFuture<? extends V> delegate;
  private List<Object[]> listeners = new ArrayList<>();

  protected AbstractFuture() {}

  @Override
  public boolean isDone() {
    synchronized (lock) {
      return value != null;
    }
  }

  @Override
  public boolean isCancelled() {
    synchronized (lock) {
      return value instanceof Cancellation;
    }
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    synchronized (lock) {
      while (value == null) lock.wait();
      return report(value);
    }
  }

  @Override
  public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    synchronized (lock) {
      while (value == null) {
        long remaining = deadline - System.nanoTime();
        if (remaining <= 0) throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
        TimeUnit.NANOSECONDS.timedWait(lock, remaining);
      }
      return report(value);
    }
  }

  @SuppressWarnings("unchecked")
  private static <V> V report(Object value) throws ExecutionException {
    if (value instanceof Cancellation) {
      CancellationException cause = ((Cancellation) value).cause;
      CancellationException exception = new CancellationException(cause.getMessage());
      exception.initCause(cause);
      throw exception;
    }
    if (value instanceof Failure) throw new ExecutionException(((Failure) value).exception);
    return value == NULL ? null : (V) value;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    ListenableFuture<?> waitedOn;
    synchronized (lock) {
      if (value != null) return false;
      waitedOn = delegate;
    }
    if (!complete(new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called.")), true)) return false;
    if (waitedOn != null) waitedOn.cancel(mayInterruptIfRunning);
    return true;
  }

  /** Called once by cancel(true), before afterDone and the listeners, to interrupt the running work. */
  protected void interruptTask() {}

  /** True if this future was cancelled with mayInterruptIfRunning set. */
  protected final boolean wasInterrupted() {
    synchronized (lock) {
      return value instanceof Cancellation && ((Cancellation) value).wasInterrupted;
    }
  }

  /** Called once, right after completion and before the listeners run. */
  protected void afterDone() {}

  protected boolean set(V value) {
    return complete(value == null ? NULL : value, false);
  }

  protected boolean setException(Throwable throwable) {
    if (throwable == null) throw new NullPointerException();
    return complete(new Failure(throwable), false);
  }

  /**
   * Makes this future take the outcome of the given one. Returns false when this future is already
   * done or already waiting on another; if it was cancelled, the given future is cancelled too.
   */
  protected boolean setFuture(ListenableFuture<? extends V> future) {
    if (future == null) throw new NullPointerException();
    synchronized (lock) {
      if (value == null && delegate == null) {
        delegate = future;
      } else {
        if (value instanceof Cancellation) future.cancel(((Cancellation) value).wasInterrupted);
        return false;
      }
    }
    future.addListener(() -> {
      synchronized (lock) {
        if (delegate != future || value != null) return;
      }
      complete(outcomeOf(future), true);
    }, DirectExecutor.INSTANCE);
    return true;
  }

  /** The outcome of a done future in the form this class stores. */
  static Object outcomeOf(Future<?> future) {
    if (future.isCancelled()) return new Cancellation(false, new CancellationException("The future delegated to was cancelled."));
    try {
      Object v = Futures.getDone(future);
      return v == null ? NULL : v;
    } catch (ExecutionException e) {
      return new Failure(e.getCause());
    } catch (CancellationException e) {
      return new Cancellation(false, e);
    } catch (Throwable t) {
      return new Failure(t);
    }
  }

  /** The value held by a successful outcome. */
  static Object valueOf(Object outcome) {
    return outcome == NULL ? null : outcome;
  }

  /** Completes this future with an outcome taken by outcomeOf from another future. */
  final boolean completeWith(Object outcome) {
    return complete(outcome, false);
  }

  private boolean complete(Object outcome, boolean overrideDelegate) {
    List<Object[]> toRun;
    synchronized (lock) {
      if (value != null || (delegate != null && !overrideDelegate)) return false;
      value = outcome;
      delegate = null;
      toRun = listeners;
      listeners = null;
      lock.notifyAll();
    }
    if (outcome instanceof Cancellation && ((Cancellation) outcome).wasInterrupted) interruptTask();
    afterDone();
    for (Object[] listener : toRun) executeListener((Runnable) listener[0], (Executor) listener[1]);
    return true;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    if (listener == null || executor == null) throw new NullPointerException();
    synchronized (lock) {
      if (listeners != null) {
        listeners.add(new Object[] {listener, executor});
        return;
      }
    }
    executeListener(listener, executor);
  }

  static void executeListener(Runnable listener, Executor executor) {
    try {
      executor.execute(listener);
    } catch (RuntimeException e) {
      log.log(Level.SEVERE, "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[status=");
    Object v;
    ListenableFuture<?> waitedOn;
    synchronized (lock) {
      v = value;
      waitedOn = delegate;
    }
    if (v == null) {
      builder.append("PENDING");
      if (waitedOn != null) builder.append(", setFuture=[").append(waitedOn == this ? "this future" : String.valueOf(waitedOn)).append(']');
    } else if (v instanceof Cancellation) {
      builder.append("CANCELLED");
    } else if (v instanceof Failure) {
      builder.append("FAILURE, cause=[").append(((Failure) v).exception).append(']');
    } else {
      builder.append("SUCCESS, result=[").append(v == NULL ? "null" : v == this ? "this future" : String.valueOf(v)).append(']');
    }
    return builder.append(']').toString();
  }
}
