// Stand-in (stubs/) for the task-graph library's TaskEvent.Finished: only the members this app calls.
package com.google.taskgraph.info;

import kotlinx.coroutines.scheduling.WorkQueue;

/** The task finished running (its future may still be pending). */
public final class TaskEvent$Finished extends TaskEvent {
  public TaskEvent$Finished(long timestampNanos, WorkQueue description) {
    super(timestampNanos, description);
  }
}
