// Stand-in (stubs/) for the task-graph library's TaskEvent.Requested: only the members this app calls.
package com.google.taskgraph.info;

import kotlinx.coroutines.scheduling.WorkQueue;

/** The task's output was requested. */
public final class TaskEvent$Requested extends TaskEvent {
  public TaskEvent$Requested(long timestampNanos, WorkQueue description) {
    super(timestampNanos, description);
  }
}
