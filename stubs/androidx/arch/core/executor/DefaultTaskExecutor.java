// Stand-in (stubs/) for androidx.arch.core.executor.DefaultTaskExecutor: only the members this app calls.
package androidx.arch.core.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs disk work on a small pool of daemon threads. */
public final class DefaultTaskExecutor {
  public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
      Thread thread = new Thread(r, "arch_disk_io_" + count.getAndIncrement());
      thread.setDaemon(true);
      return thread;
    }
  });
}
