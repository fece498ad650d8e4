// Stand-in (stubs/) for Guava's MoreExecutors.ListeningDecorator: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs tasks on the wrapped service; submit returns ListenableFutures. */
public class MoreExecutors$ListeningDecorator extends AbstractListeningExecutorService {
  private final ExecutorService delegate;

  public MoreExecutors$ListeningDecorator(ExecutorService delegate) {
    if (delegate == null) throw new NullPointerException();
    this.delegate = delegate;
  }

  @Override
  public final void execute(Runnable command) {
    delegate.execute(command);
  }

  @Override
  public final void shutdown() {
    delegate.shutdown();
  }

  @Override
  public final List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public final String toString() {
    return super.toString() + "[" + delegate + "]";
  }
}
