// Stand-in (stubs/) for Guava's ImmediateFuture (an already successful future): only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ImmediateFuture<V> implements ListenableFuture<V> {
  public static final ListenableFuture<?> NULL = new ImmediateFuture<>(null);

  private final V value;

  public ImmediateFuture(V value) {
    this.value = value;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    // A null listener or executor throws a NullPointerException with no message here, unlike
    // Guava, which gives one message for the listener and another for the executor.
    if (listener == null || executor == null) throw new NullPointerException();
    AbstractFuture.executeListener(listener, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return false;
  }

  @Override
  public V get() {
    return value;
  }

  @Override
  public V get(long timeout, TimeUnit unit) {
    if (unit == null) throw new NullPointerException();
    return value;
  }

  @Override
  public boolean isCancelled() {
    return false;
  }

  @Override
  public boolean isDone() {
    return true;
  }

  @Override
  public String toString() {
    return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
  }
}
