// Stand-in (stubs/) for Guava's MoreExecutors.ScheduledListeningDecorator: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Schedules on the wrapped service and returns futures that are also ListenableFutures; cancelling
 * one also cancels its scheduled run.
 */
public final class MoreExecutors$ScheduledListeningDecorator extends MoreExecutors$ListeningDecorator implements ScheduledExecutorService {
  private final ScheduledExecutorService delegate;

  public MoreExecutors$ScheduledListeningDecorator(ScheduledExecutorService delegate) {
    super(delegate);
    this.delegate = delegate;
  }

  @Override
  public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    TrustedListenableFutureTask<Void> task = TrustedListenableFutureTask.create(command, null);
    return new ScheduledTask<>(task, delegate.schedule(task, delay, unit));
  }

  @Override
  public <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
    TrustedListenableFutureTask<V> task = new TrustedListenableFutureTask<>(callable);
    return new ScheduledTask<>(task, delegate.schedule(task, delay, unit));
  }

  @Override
  public ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
    SettableFuture<Void> task = new SettableFuture<>();
    return new ScheduledTask<>(task, delegate.scheduleAtFixedRate(repeating(command, task), initialDelay, period, unit));
  }

  @Override
  public ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
    SettableFuture<Void> task = new SettableFuture<>();
    return new ScheduledTask<>(task, delegate.scheduleWithFixedDelay(repeating(command, task), initialDelay, delay, unit));
  }

  /** A repeated run that never completes the future, except by failing it when the command throws. */
  private static Runnable repeating(Runnable command, SettableFuture<Void> future) {
    return () -> {
      try {
        command.run();
      } catch (Throwable t) {
        future.setException(t);
        throw t;
      }
    };
  }

  private static final class ScheduledTask<V> implements ListenableScheduledFuture<V> {
    private final ListenableFuture<V> task;
    private final ScheduledFuture<?> scheduled;

    ScheduledTask(ListenableFuture<V> task, ScheduledFuture<?> scheduled) {
      this.task = task;
      this.scheduled = scheduled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      boolean cancelled = task.cancel(mayInterruptIfRunning);
      if (cancelled) scheduled.cancel(mayInterruptIfRunning);
      return cancelled;
    }

    @Override
    public boolean isCancelled() {
      return task.isCancelled();
    }

    @Override
    public boolean isDone() {
      return task.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
      return task.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return task.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
      task.addListener(listener, executor);
    }

    @Override
    public long getDelay(TimeUnit unit) {
      return scheduled.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed other) {
      return scheduled.compareTo(other);
    }

    @Override
    public String toString() {
      return task.toString();
    }
  }
}
