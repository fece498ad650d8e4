// Stand-in (stubs/) for androidx.work.impl.model.WorkGenerationalId: a work spec's id with its generation.
package androidx.work.impl.model;

import java.util.Objects;

public final class WorkGenerationalId {
  public final String workSpecId;
  public final int generation;

  /**
   * Takes a null workSpecId, unlike WorkManager, whose constructor throws on null.
   */
  public WorkGenerationalId(String workSpecId, int generation) {
    this.workSpecId = workSpecId;
    this.generation = generation;
  }

  @Override public boolean equals(Object o) {
    return o instanceof WorkGenerationalId && workSpecId.equals(((WorkGenerationalId) o).workSpecId)
        && generation == ((WorkGenerationalId) o).generation;
  }

  @Override public int hashCode() { return Objects.hash(workSpecId, generation); }

  @Override public String toString() { return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")"; }
}
