// Stand-in (stubs/) for Guava's ListenableFuture: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A Future that runs listeners, each on its executor, once it is done. */
public interface ListenableFuture<V> extends Future<V> {
  void addListener(Runnable listener, Executor executor);
}
