// Stand-in (stubs/) for Guava's DirectExecutorService: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/** Runs every task inline on the calling thread; after shutdown, new tasks are rejected. */
public final class DirectExecutorService extends AbstractListeningExecutorService {
  private final Object lock = new Object();
  private int running;
  private boolean shutdown;

  @Override
  public void execute(Runnable command) {
    synchronized (lock) {
      if (shutdown) throw new RejectedExecutionException("Executor already shutdown");
      running++;
    }
    try {
      command.run();
    } finally {
      synchronized (lock) {
        if (--running == 0) lock.notifyAll();
      }
    }
  }

  @Override
  public void shutdown() {
    synchronized (lock) {
      shutdown = true;
      if (running == 0) lock.notifyAll();
    }
  }

  @Override
  public List<Runnable> shutdownNow() {
    shutdown();
    return java.util.Collections.emptyList();
  }

  @Override
  public boolean isShutdown() {
    synchronized (lock) {
      return shutdown;
    }
  }

  @Override
  public boolean isTerminated() {
    synchronized (lock) {
      return shutdown && running == 0;
    }
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    synchronized (lock) {
      while (!(shutdown && running == 0)) {
        long remaining = deadline - System.nanoTime();
        if (remaining <= 0) return false;
        TimeUnit.NANOSECONDS.timedWait(lock, remaining);
      }
      return true;
    }
  }
}
