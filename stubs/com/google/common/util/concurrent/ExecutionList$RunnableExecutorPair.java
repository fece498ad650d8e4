// Stand-in (stubs/) for Guava's ExecutionList.RunnableExecutorPair: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

/** One listener with its executor, linked to the pair added before it. */
public final class ExecutionList$RunnableExecutorPair {
  public final Runnable runnable;
  public final Executor executor;
  public ExecutionList$RunnableExecutorPair next;

  public ExecutionList$RunnableExecutorPair(Runnable runnable, Executor executor, ExecutionList$RunnableExecutorPair next) {
    this.runnable = runnable;
    this.executor = executor;
    this.next = next;
  }
}
