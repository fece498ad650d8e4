// Stand-in (stubs/) for Guava's AsyncFunction: only the members this app calls.
package com.google.common.util.concurrent;

public interface AsyncFunction<I, O> {
  ListenableFuture<O> apply(I input) throws Exception;
}
