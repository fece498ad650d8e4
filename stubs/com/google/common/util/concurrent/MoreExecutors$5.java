// Stand-in (stubs/) for Guava's MoreExecutors.rejectionPropagatingExecutor wrapper (MoreExecutors$5): only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Mode 1: runs tasks on the delegate executor, and when it rejects one, fails the given future with
 * the rejection instead of throwing it to the caller.
 */
public final class MoreExecutors$5 implements Executor {
  private final AbstractFuture<?> future;
  private final Executor delegate;
  private final int mode;

  public MoreExecutors$5(AbstractFuture<?> future, Executor delegate, int mode) {
    if (mode != 1) throw new IllegalArgumentException("unknown mode " + mode);
    if (future == null || delegate == null) throw new NullPointerException();
    this.future = future;
    this.delegate = delegate;
    this.mode = mode;
  }

  @Override
  public void execute(Runnable command) {
    try {
      delegate.execute(command);
    } catch (RejectedExecutionException e) {
      future.setException(e);
    }
  }

  @Override
  public String toString() {
    return delegate + " (rejections fail " + future + ", mode " + mode + ")";
  }
}
