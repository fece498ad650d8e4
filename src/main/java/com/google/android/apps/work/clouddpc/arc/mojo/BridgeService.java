/*
 * Passes the bridge's ArcService callbacks to the owning service: readiness is logged and
 * forwarded to onReady. A version mismatch is logged as an error and handled as a closed
 * connection.
 */
package com.google.android.apps.work.clouddpc.arc.mojo;

import _COROUTINE._BOUNDARY;

import org.chromium.arc.bridge.ArcService;
import org.chromium.arc.mojom.ArcBridgeHost;

final class BridgeService implements ArcService {
  private final MojoServiceBase owner;

  public BridgeService(MojoServiceBase owner) {
    this.owner = owner;
  }

  @Override
  public final void onBridgeReady(ArcBridgeHost arcBridgeHost) {
    MojoServiceBase.logger
        .i("onBridgeReady - host: ".concat(String.valueOf(arcBridgeHost)));
    owner.onReady(arcBridgeHost);
  }

  @Override
  public final void onBridgeVersionMismatch(int i) {
    MojoServiceBase.logger.e(_BOUNDARY._BOUNDARY$ar$MethodOutlining(i,
        "Host not supported on host bridge version: "));
    owner.onConnectionClosed();
  }
}
