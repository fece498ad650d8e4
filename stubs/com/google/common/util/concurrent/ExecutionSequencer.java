// Stand-in (stubs/) for Guava's ExecutionSequencer: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs submitted tasks one after another: a task starts once the future of the task submitted
 * before it is done, however that ended. A task whose result was cancelled before it started does
 * not run.
 */
public final class ExecutionSequencer {
  private ListenableFuture<?> tail = ImmediateFuture.NULL;

  public <T> ListenableFuture<T> submitAsync(AsyncCallable<T> callable, Executor executor) {
    if (callable == null || executor == null) throw new NullPointerException();
    SettableFuture<T> result = new SettableFuture<>();
    SettableFuture<Object> finished = new SettableFuture<>();
    ListenableFuture<?> previous;
    synchronized (this) {
      previous = tail;
      tail = finished;
    }
    previous.addListener(() -> {
      if (result.isDone()) {
        finished.set(null);
        return;
      }
      try {
        executor.execute(() -> {
          if (result.isDone()) {
            finished.set(null);
            return;
          }
          ListenableFuture<T> taskFuture;
          try {
            taskFuture = callable.call();
            if (taskFuture == null) throw new NullPointerException("AsyncCallable.call returned null instead of a Future");
          } catch (Throwable t) {
            result.setException(t);
            finished.set(null);
            return;
          }
          result.setFuture(taskFuture);
          taskFuture.addListener(() -> finished.set(null), DirectExecutor.INSTANCE);
        });
      } catch (RejectedExecutionException e) {
        result.setException(e);
        finished.set(null);
      }
    }, DirectExecutor.INSTANCE);
    return result;
  }
}
