/*
 * Fixed set of task kinds, each flagged with whether its tasks are producers; only PRODUCER sets
 * the flag.
 */
package com.google.taskgraph.lifecycle;

public final class TaskDescription$TaskType {
  public static final TaskDescription$TaskType PRODUCER = new TaskDescription$TaskType(true);
  public static final TaskDescription$TaskType SLOW = new TaskDescription$TaskType(false);
  public static final TaskDescription$TaskType SCHEDULED = new TaskDescription$TaskType(false);

  /** Whether tasks of this type are producers. */
  public final boolean isProducer;

  /**
   * Private, so these three constants are the only instances.
   */
  private TaskDescription$TaskType(boolean isProducer) {
    this.isProducer = isProducer;
  }
}
