// Stand-in (stubs/) for androidx.work.impl.WorkerWrapper: only the members this app calls.
package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

/** Runs one piece of work; known by its work spec's generational id. */
public class WorkerWrapper {
  private final WorkGenerationalId workGenerationalId;

  public WorkerWrapper(WorkGenerationalId workGenerationalId) { this.workGenerationalId = workGenerationalId; }

  public WorkGenerationalId getWorkGenerationalId() { return workGenerationalId; }
}
