// Stand-in (stubs/) for androidx.arch.core.executor.ArchTaskExecutor: only the members this app calls.
package androidx.arch.core.executor;

/** The process-wide holder of the executor that architecture components hand work to. */
public final class ArchTaskExecutor {
  private static volatile ArchTaskExecutor instance;

  /** The executor work is delegated to. */
  public final Object mDelegate = new DefaultTaskExecutor();

  private ArchTaskExecutor() {}

  public static ArchTaskExecutor getInstance() {
    if (instance == null) {
      synchronized (ArchTaskExecutor.class) {
        if (instance == null) {
          instance = new ArchTaskExecutor();
        }
      }
    }
    return instance;
  }
}
