/*
 * Contract for running a task with its description passed alongside; implementations decide how
 * and where it runs.
 */
package com.google.taskgraph.taskrunner;

import kotlinx.coroutines.scheduling.WorkQueue;

public interface TaskGraphExecutor {
  /**
   * Submit a task to execute.
   *
   * @param description the description of the task to execute
   * @param task the task to execute
   */
  public abstract void execute(WorkQueue description, Runnable task);
}
