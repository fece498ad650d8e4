// Stand-in (stubs/) for Guava's SettableFuture: only the members this app calls.
package com.google.common.util.concurrent;

/** An AbstractFuture whose completion methods are public; only the first completion counts. */
public final class SettableFuture<V> extends AbstractFuture<V> {
  public static final int SettableFuture$ar$NoOp = 0;

  public SettableFuture() {}

  public static <V> SettableFuture<V> create() {
    return new SettableFuture<>();
  }

  @Override
  public boolean set(V value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }

  @Override
  public boolean setFuture(ListenableFuture<? extends V> future) {
    return super.setFuture(future);
  }
}
