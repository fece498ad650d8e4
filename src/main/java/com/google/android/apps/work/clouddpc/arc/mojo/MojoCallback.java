/*
 * Serves as the instance object the ARC host talks to, and completes or resets the owner's futures
 * as the connection changes state.
 */
package com.google.android.apps.work.clouddpc.arc.mojo;

import androidx.work.impl.WorkerWrapper$$ExternalSyntheticLambda1;

import com.google.common.util.concurrent.SettableFuture;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.MojoException;

/**
 * Callback implementation passed to ARC host.
 */
public class MojoCallback implements Interface {

  protected final MojoServiceBase owner;

  /**
   * Constructs a MojoCallback.
   */
  protected MojoCallback(MojoServiceBase owner) {
    this.owner = owner;
  }

  /* Interface methods */

  @Override
  public final void close() {
    owner.onConnectionClosed();
  }

  public final void init(final Interface host, final Callbacks.Callback0 preInitRunnable) {
    MojoServiceBase.logger.i("init - host: ".concat(String.valueOf(host)));
    // The host is set first, then queryVersion completes versionFuture asynchronously with the
    // host's version; execute needs both, plus instanceReadyFuture.
    owner.hostFuture.set(host);
    ((Interface.Proxy) host).getProxyHandler().queryVersion(owner.versionFuture);


    // With a pre-init callback, readiness follows the task submitted to executorService that is
    // built from it, so execute stays blocked until that task completes. Without one, the instance
    // is ready at once.
    if (preInitRunnable != null) {
      owner.instanceReadyFuture.setFuture(owner.executorService.submit(new WorkerWrapper$$ExternalSyntheticLambda1(preInitRunnable, 11)));
    } else {
      owner.instanceReadyFuture.set(null);
    }
  }

  @Override
  public final void onConnectionError(MojoException e) {
    final MojoServiceBase mojoServiceBase = owner;
    MojoServiceBase.logger.e("onConnectionError",e);
    // Fresh futures are installed before requestBridge, so the next init completes new, unfinished
    // futures instead of ones already done.
    mojoServiceBase.hostFuture = SettableFuture.create();
    mojoServiceBase.versionFuture = new FutureCallback();
    mojoServiceBase.instanceReadyFuture = SettableFuture.create();
    mojoServiceBase.requestBridge();
  }

}
