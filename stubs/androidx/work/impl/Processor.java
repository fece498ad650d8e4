// Stand-in (stubs/) for androidx.work.impl.Processor: only the members this app calls.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Keeps the running work by work spec id and tells its listeners when work has run. Starting and
 * stopping work need WorkManager's database of work specs, which this app does not have (nothing
 * in it creates a Processor), so those calls fail.
 */
public class Processor {
  public static final String TAG = "Processor";

  /** Guards the map and the listeners. */
  public final Object mLock = new Object();
  public final List<ExecutionListener> mOuterListeners = new ArrayList<>();
  private final Map<String, WorkerWrapper> startedWork = new HashMap<>();

  public Processor() {}

  /** The wrapper running {@code workSpecId}, or null; the caller holds mLock. */
  public WorkerWrapper getWorkerWrapperUnsafe(String workSpecId) { return startedWork.get(workSpecId); }

  /** Forgets the wrapper running {@code workSpecId} and returns it; the caller holds mLock. */
  public WorkerWrapper cleanUpWorkerUnsafe(String workSpecId) { return startedWork.remove(workSpecId); }

  /** startWork(token): needs WorkManager's work spec database. */
  public void startWork$ar$ds$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport token) {
    throw new UnsupportedOperationException("WorkManager's work spec database is not part of this app");
  }

  /** stopWork(token, reason): needs WorkManager's work spec database. */
  public void stopWork(MainThreadSupport$AndroidHandlerMainThreadSupport token, int reason) {
    throw new UnsupportedOperationException("WorkManager's work spec database is not part of this app");
  }
}
