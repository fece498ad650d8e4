// Stand-in (stubs/) for androidx.work.impl.ExecutionListener: told when a piece of work has run.
package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

public interface ExecutionListener {
  void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
