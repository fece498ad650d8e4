/*
 * Holds, per thread, the description of the task now running; ProducerTask sets it before its
 * delegate runs and clears it afterward.
 */
package com.google.taskgraph.taskrunner.impl;

import kotlinx.coroutines.scheduling.WorkQueue;

public final class CurrentTask {
  public static final ThreadLocal<WorkQueue> DESCRIPTION = new ThreadLocal<WorkQueue>();

  public static void set$ar$class_merging(WorkQueue task) {
    DESCRIPTION.set(task);
  }

  public static void clear() {
    DESCRIPTION.set(null);
  }
}
