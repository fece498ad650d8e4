// Stand-in (stubs/) for androidx.work.ListenableWorker: only the members this app calls.
package androidx.work;

/** A unit of background work that can be told to stop. */
public abstract class ListenableWorker {
  private volatile int stopReason = -256;
  private volatile boolean stopped;

  protected ListenableWorker() {}

  /** Marks the work stopped with {@code reason}; later calls change nothing. */
  public final void stop(int reason) {
    if (!stopped) {
      stopReason = reason;
      stopped = true;
    }
  }
}
