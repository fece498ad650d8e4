// Stand-in (stubs/) for the task-graph library's TaskGraphIdentity: only the members this app calls.
package com.google.taskgraph.identity;

import java.util.concurrent.atomic.AtomicLong;

/** Hands out ids: one per production component and one per task, each counting up from 0. */
public final class TaskGraphIdentity {
  /** The next component id; callers take one with getAndIncrement(). */
  public final AtomicLong componentId = new AtomicLong();
  private final AtomicLong taskId = new AtomicLong();

  public long getNewTaskId() {
    return taskId.getAndIncrement();
  }
}
