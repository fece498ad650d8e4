/*
 * Coordinates a Mojo connection to the ARC host through three futures: the host interface, its
 * queried version and instance readiness. Subclasses call requestBridge, receive the bridge in
 * onReady and register a MojoCallback, whose init completes the futures. Then execute waits for
 * all three, checks the version and runs the caller's Receiver on the Mojo thread. On close or
 * version mismatch the futures are cancelled; on connection error MojoCallback replaces them and
 * requests the bridge again.
 */
package com.google.android.apps.work.clouddpc.arc.mojo;

import _COROUTINE._BOUNDARY;

import android.content.Context;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.base.Receiver;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.chromium.arc.bridge.ArcBridgeSupport;
import org.chromium.arc.mojom.ArcBridgeHost;
import org.chromium.mojo.bindings.Interface;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Base mojo service class used for communication between CPC and ARC host. The service
 * encapsulates all the boilerplate ceremony of binding to, running and unbinding from a mojo
 * service.
 */
public abstract class MojoServiceBase {

  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"MojoServiceBase"});

  public final Context context;
  private final int minimumArcBridgeVersion;
  public final ListeningExecutorService executorService;

  public final Executor mojoThreadExecutor;

  /**
   * Not final: MojoCallback.onConnectionError replaces all three with new futures before
   * requesting the bridge again.
   */
  public SettableFuture hostFuture;
  public FutureCallback versionFuture;
  public SettableFuture instanceReadyFuture;

  protected MojoServiceBase(Context context, int minimumArcBridgeVersion,
      ListeningExecutorService executorService, Executor mojoThreadExecutor) {

    this.context = context;
    this.minimumArcBridgeVersion = minimumArcBridgeVersion;
    this.executorService = executorService;
    this.mojoThreadExecutor = mojoThreadExecutor;

    // Completed once the host calls init on the callback.
    hostFuture = SettableFuture.create();
    versionFuture = new FutureCallback();
    instanceReadyFuture = SettableFuture.create();
  }

  protected abstract void onReady(ArcBridgeHost bridgeHost);

  /**
   * Executes a callout to ARC++ once the Mojo connection is established.
   *
   * This method must be called on any thread except the main looper / Mojo thread.
   *
   * @param receiver the operation to execute once the Mojo connection is established.
   * @param minimumHostVersion the minimum mojo host version for the desired operation.
   */
  protected final void execute(final Receiver receiver,
      final int minimumHostVersion) throws InterruptedException, TimeoutException,
      ExecutionException {
    // The callable is handed to mojoThreadExecutor and get blocks the caller for at most 60
    // seconds. Calling this on the Mojo thread would block the very thread the callable needs.
    final SettableFuture host = hostFuture;
    final FutureCallback hostVersion = versionFuture;
    GoogleSignatureVerifier.whenAllSucceed(host, hostVersion, instanceReadyFuture)
        .call(new Callable() {
          @Override
          public Object call() throws Exception {
            final int version = (int) hostVersion.get();
            // Example: host version 3 against a minimum of 5 throws and the receiver never runs.
            if (version < minimumHostVersion) {
              throw new MojoHostVersionUnmatchedException(version, minimumHostVersion);
            }
            receiver.accept((Interface) host.get());
            return null;
          }
        }, mojoThreadExecutor)
        .get(60L, TimeUnit.SECONDS);
  }

  protected final void requestBridge() {
    MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
    // The bridge answers asynchronously through BridgeService, which calls onReady or, on a
    // version mismatch, onConnectionClosed.
    ArcBridgeSupport.getInstance().requestArcBridgeProxyAsync(context,
        new BridgeService(this), minimumArcBridgeVersion);
  }

  public final void onConnectionClosed() {
    logger.i("Mojo connection closed");
    // The futures stay cancelled until MojoCallback.onConnectionError replaces them, so execute
    // cannot obtain a host until then.
    hostFuture.cancel(false);
    versionFuture.cancel(false);
    instanceReadyFuture.cancel(false);
  }

  /**
   * Thrown inside execute's callable, so callers of execute receive it wrapped in an
   * ExecutionException from get.
   */
  public static final class MojoHostVersionUnmatchedException extends Exception {
    public MojoHostVersionUnmatchedException(int hostVersion, int requiredVersion) {
      super(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_4(requiredVersion, hostVersion,
          "Host version doesn't meet required version: ", ", require "));
    }
  }
}
