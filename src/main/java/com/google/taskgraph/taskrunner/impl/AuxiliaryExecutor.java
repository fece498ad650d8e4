/*
 * Reports each task to the monitor as queued, then hands it to the wrapped TaskGraphExecutor
 * inside a wrapper that also carries the description and monitor.
 * SlowTaskRunnerModule_SlowAuxiliaryExecutorFactory builds it from its two collected dependencies.
 */
package com.google.taskgraph.taskrunner.impl;

import androidx.work.WorkerKt$$ExternalSyntheticLambda1;

import com.google.taskgraph.taskrunner.TaskGraphExecutor;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;

import kotlinx.coroutines.scheduling.WorkQueue;

/**
 * An executor that logs each task as queued with the given monitor and hands it, wrapped, to the
 * wrapped {@link TaskGraphExecutor}.
 */
public final class AuxiliaryExecutor implements TaskGraphExecutor {
  private final TaskGraphExecutor executor;
  private final TaskGraphExecutors$$ExternalSyntheticLambda0 monitor;

  public AuxiliaryExecutor(TaskGraphExecutor executor, TaskGraphExecutors$$ExternalSyntheticLambda0 monitor) {
    this.executor = executor;
    this.monitor = monitor;
  }

  @Override
  public void execute(WorkQueue description, Runnable runnable) {
    // Logged before the hand-off, so the queued event is recorded ahead of the run even if the
    // wrapped executor runs the task on the calling thread.
    monitor.logTaskQueued$ar$class_merging(description);
    // Wraps the runnable; 9 selects the wrapper's case in the shared lambda class.
    executor.execute(
        description,
        new WorkerKt$$ExternalSyntheticLambda1(description, monitor, runnable, 9));
  }
}
