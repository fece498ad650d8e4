// Stand-in (stubs/) for the task-graph library's TaskEvent.Queued: only the members this app calls.
package com.google.taskgraph.info;

import kotlinx.coroutines.scheduling.WorkQueue;

/** The task was queued on its executor. */
public final class TaskEvent$Queued extends TaskEvent {
  public TaskEvent$Queued(long timestampNanos, WorkQueue description) {
    super(timestampNanos, description);
  }
}
