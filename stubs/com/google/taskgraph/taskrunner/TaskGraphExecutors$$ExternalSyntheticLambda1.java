// Stand-in (stubs/) for the task-graph library's TaskGraphExecutors$$ExternalSyntheticLambda1: only the members this app calls.
package com.google.taskgraph.taskrunner;

import java.util.concurrent.Executor;
import kotlinx.coroutines.scheduling.WorkQueue;

/** A TaskGraphExecutor that runs every task on a plain Executor; the description is not used. */
public final class TaskGraphExecutors$$ExternalSyntheticLambda1 implements TaskGraphExecutor {
  private final Executor f$0;

  public TaskGraphExecutors$$ExternalSyntheticLambda1(Executor executor) {
    this.f$0 = executor;
  }

  @Override
  public void execute(WorkQueue description, Runnable task) {
    f$0.execute(task);
  }
}
