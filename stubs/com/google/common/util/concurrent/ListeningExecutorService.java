// Stand-in (stubs/) for Guava's ListeningExecutorService: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An ExecutorService whose submitted tasks return ListenableFutures. */
public interface ListeningExecutorService extends ExecutorService {
  @Override
  ListenableFuture<?> submit(Runnable task);

  @Override
  <T> ListenableFuture<T> submit(Callable<T> task);
}
