// Stand-in (stubs/) for Guava's AsyncCallable: only the members this app calls.
package com.google.common.util.concurrent;

public interface AsyncCallable<V> {
  ListenableFuture<V> call() throws Exception;
}
