/*
 * Runs each task by handing it straight to the wrapped Executor; threading, ordering and rejection
 * all follow that executor.
 */
package com.google.taskgraph.taskrunner;

import java.util.concurrent.Executor;

import kotlinx.coroutines.scheduling.WorkQueue;

/** A task executor that delegates to an underlying Executor. */
public final class ExecutorTaskGraphExecutor implements TaskGraphExecutor {
  public final Executor executor;

  public ExecutorTaskGraphExecutor(Executor executor) {
    this.executor = executor;
  }

  @Override
  public final void execute(WorkQueue description, Runnable task) {
    // The description is not used here.
    this.executor.execute(task);
  }
}
