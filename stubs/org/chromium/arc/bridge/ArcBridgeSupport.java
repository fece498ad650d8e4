// Stand-in (stubs/) for Chrome's side of the ARC bridge: the in-process bridge and its one Mojo thread.
package org.chromium.arc.bridge;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Connects the app's ArcServices to Chrome's bridge host ({@link #host()}) on one Mojo thread.
 * A service that asks for a newer bridge than {@link #setBridgeVersion} gets a version mismatch.
 */
public final class ArcBridgeSupport {
  /** The bridge version the stand-in offers unless a run or test sets another. */
  public static final int DEFAULT_BRIDGE_VERSION = 20;
  private static final ArcBridgeSupport INSTANCE = new ArcBridgeSupport();

  private volatile Thread mojoThread;
  private final ExecutorService mojo = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "mojo");
    thread.setDaemon(true);
    mojoThread = thread;
    return thread;
  });
  private final ArcBridgeHostImpl host = new ArcBridgeHostImpl(this);
  private volatile int bridgeVersion = DEFAULT_BRIDGE_VERSION;

  private ArcBridgeSupport() {}

  public static ArcBridgeSupport getInstance() {
    return INSTANCE;
  }

  /** Chrome's side: what the app sent, and the calls into the app's instances. */
  public ArcBridgeHostImpl host() {
    return host;
  }

  public void setBridgeVersion(int version) {
    bridgeVersion = version;
  }

  /** Answers on the Mojo thread: onBridgeReady with the host, or onBridgeVersionMismatch. */
  public void requestArcBridgeProxyAsync(Context context, ArcService service, int minVersion) {
    post(() -> {
      int version = bridgeVersion;
      if (version < minVersion) {
        service.onBridgeVersionMismatch(version);
      } else {
        service.onBridgeReady(host);
      }
    });
  }

  /** Queues the runnable on the Mojo thread. */
  public void post(Runnable runnable) {
    mojo.execute(() -> {
      try {
        runnable.run();
      } catch (RuntimeException e) {
        Log.e("ArcBridgeSupport", "Uncaught on the Mojo thread", e);
      }
    });
  }

  /** Runs the runnable at once when called on the Mojo thread, otherwise queues it there. */
  public void runOnMojoThread(Runnable runnable) {
    if (Thread.currentThread() == mojoThread) {
      runnable.run();
    } else {
      post(runnable);
    }
  }

  /** Waits until everything queued on the Mojo thread so far has run. */
  public boolean awaitIdle(long timeout, TimeUnit unit) throws InterruptedException {
    CountDownLatch latch = new CountDownLatch(1);
    post(latch::countDown);
    return latch.await(timeout, unit);
  }
}
