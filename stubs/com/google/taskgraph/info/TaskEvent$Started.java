// Stand-in (stubs/) for the task-graph library's TaskEvent.Started: only the members this app calls.
package com.google.taskgraph.info;

import kotlinx.coroutines.scheduling.WorkQueue;

/** The task started running. */
public final class TaskEvent$Started extends TaskEvent {
  public TaskEvent$Started(long timestampNanos, WorkQueue description) {
    super(timestampNanos, description);
  }
}
