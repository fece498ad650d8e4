// Stand-in (stubs/) for Guava's TrustedListenableFutureTask: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

/** A task whose run completes it with the callable's result or failure; cancel(true) interrupts it. */
public class TrustedListenableFutureTask<V> extends AbstractFuture<V> implements RunnableFuture<V> {
  private final Callable<V> callable;
  private volatile Thread runner;

  public TrustedListenableFutureTask(Callable<V> callable) {
    if (callable == null) throw new NullPointerException();
    this.callable = callable;
  }

  public static <V> TrustedListenableFutureTask<V> create(Runnable runnable, V result) {
    return new TrustedListenableFutureTask<>(Executors.callable(runnable, result));
  }

  @Override
  public void run() {
    if (isDone()) return;
    runner = Thread.currentThread();
    try {
      V result;
      try {
        result = callable.call();
      } catch (Throwable t) {
        setException(t);
        return;
      }
      set(result);
    } finally {
      runner = null;
      // An interrupt meant for this task must not leak into the next task on the same thread.
      if (wasInterrupted()) Thread.interrupted();
    }
  }

  @Override
  protected void interruptTask() {
    Thread thread = runner;
    if (thread != null) thread.interrupt();
  }

  @Override
  public String toString() {
    return super.toString() + "[task=[" + callable + "]]";
  }
}
