// Stand-in (stubs/) for androidx.work.impl.WorkerStoppedException: the cancellation a stopped worker ends with, carrying the stop reason.
package androidx.work.impl;

import java.util.concurrent.CancellationException;

public final class WorkerStoppedException extends CancellationException {
  public final int reason;

  public WorkerStoppedException(int reason) {
    super("Worker stopped, reason " + reason);
    this.reason = reason;
  }
}
