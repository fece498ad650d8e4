// Stand-in (stubs/) for the task-graph library's TaskEvent.FutureFinished: only the members this app calls.
package com.google.taskgraph.info;

import kotlinx.coroutines.scheduling.WorkQueue;

/** The task's future completed: failure is null on success. */
public final class TaskEvent$FutureFinished extends TaskEvent {
  public final Throwable failure;

  public TaskEvent$FutureFinished(long timestampNanos, WorkQueue description, Throwable failure) {
    super(timestampNanos, description);
    this.failure = failure;
  }

  @Override
  public String toString() {
    return super.toString() + (failure == null ? " succeeded" : " failed: " + failure);
  }
}
