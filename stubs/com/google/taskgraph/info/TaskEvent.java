// Stand-in (stubs/) for the task-graph library's TaskEvent: the fields its events share.
package com.google.taskgraph.info;

import kotlinx.coroutines.scheduling.WorkQueue;

/** One event in a task's life, stamped with the elapsed-realtime clock in nanoseconds. */
public abstract class TaskEvent {
  public final long timestampNanos;
  /** The task the event is about. */
  public final WorkQueue description;

  TaskEvent(long timestampNanos, WorkQueue description) {
    this.timestampNanos = timestampNanos;
    this.description = description;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "{" + timestampNanos + ", " + description + "}";
  }
}
