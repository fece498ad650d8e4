/*
 * Requests the ARC bridge as soon as it is constructed, requiring bridge version 20. Once the
 * bridge is ready, it registers a KioskCallback as the kiosk instance. The two report methods wrap
 * a host call in a Receiver and pass it to the base class execute. That call blocks until the
 * host, its version and instance readiness are known, then makes the call on the Mojo thread.
 */
package com.google.android.apps.work.clouddpc.arc.kiosk;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.mojo.MojoServiceBase;
import com.google.common.base.Receiver;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import org.chromium.arc.mojom.ArcBridgeHost;
import org.chromium.arc.mojom.KioskHost;

/** A Mojo service that reports kiosk maintenance sessions to the ARC host. */
public final class MojoKioskSessionService extends MojoServiceBase {

  public MojoKioskSessionService(Context context, ListeningExecutorService executorService,
      Executor mojoThreadExecutor) {
    super(context, 20, executorService,
        mojoThreadExecutor);
    requestBridge();
  }

  @Override
  protected final void onReady(ArcBridgeHost bridgeHost) {
    // The callback's init later completes the base class futures that execute waits on.
    bridgeHost.onKioskInstanceReady(new KioskCallback(this));
  }

  /**
   * Synchronized, so reports from several threads go out one at a time; each may block up to 60
   * seconds and rethrows timeout, interruption or host failure.
   */
  public final synchronized void onMaintenanceSessionCreated(final int sessionId)
      throws InterruptedException, ExecutionException, TimeoutException
 {
    // A minimum host version of 0 means any queried host version passes the check.
    execute(new Receiver<KioskHost>() {
      @Override
      public void accept(KioskHost host) {
        host.onMaintenanceSessionCreated(sessionId);
      }
    }, 0);
  }

  public final synchronized void onMaintenanceSessionFinished(final int sessionId,
      final boolean sessionSuccess) throws InterruptedException,
      ExecutionException, TimeoutException {
    execute(new Receiver<KioskHost>() {
      @Override
      public void accept(KioskHost host) {
        host.onMaintenanceSessionFinished(sessionId, sessionSuccess);
      }
    }, 0);
  }
}
