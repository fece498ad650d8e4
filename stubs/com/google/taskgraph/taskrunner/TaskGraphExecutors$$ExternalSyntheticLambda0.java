// Stand-in (stubs/) for the task-graph library's TaskGraphExecutors$$ExternalSyntheticLambda0: only the members this app calls.
package com.google.taskgraph.taskrunner;

import java.util.concurrent.Executor;
import kotlinx.coroutines.scheduling.WorkQueue;

/**
 * A merged one-field lambda. Over an Executor (the scheduling executor) it is a TaskGraphExecutor;
 * over a TaskEventLogger it is the task monitor, logging each task's events; other callers keep
 * their own object in the field.
 */
public final class TaskGraphExecutors$$ExternalSyntheticLambda0 implements TaskGraphExecutor {
  public final Object TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0;

  public TaskGraphExecutors$$ExternalSyntheticLambda0(Object f0) {
    this.TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0 = f0;
  }

  /** Runs the task on the held executor; the description is not used. */
  @Override
  public void execute(WorkQueue description, Runnable task) {
    ((Executor) TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0).execute(task);
  }

  public void logTaskQueued$ar$class_merging(WorkQueue description) {
    ((TaskEventLogger) TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0).logTaskQueued(description);
  }

  public void logTaskStarted(WorkQueue description) {
    ((TaskEventLogger) TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0).logTaskStarted(description);
  }

  public void logTaskFinished(WorkQueue description) {
    ((TaskEventLogger) TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0).logTaskFinished(description);
  }
}
