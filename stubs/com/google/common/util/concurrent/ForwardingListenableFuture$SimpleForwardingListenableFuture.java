// Stand-in (stubs/) for Guava's ForwardingListenableFuture.SimpleForwardingListenableFuture (merged with the fluent future's transformAsync): only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A ListenableFuture that passes every call to the future it wraps. */
public class ForwardingListenableFuture$SimpleForwardingListenableFuture<V> implements ListenableFuture<V> {
  public final ListenableFuture<V> delegate;

  public ForwardingListenableFuture$SimpleForwardingListenableFuture(ListenableFuture<V> delegate) {
    if (delegate == null) throw new NullPointerException();
    this.delegate = delegate;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }

  /** Chains an async step after this future, as a fluent future does. */
  public <T> ListenableFuture<T> transformAsync$ar$class_merging(AsyncFunction<? super V, T> function, Executor executor) {
    return AbstractTransformFuture.createAsync(this, function, executor);
  }

  @Override
  public String toString() {
    return delegate.toString();
  }
}
