// Stand-in (stubs/) for Chrome's side of the ARC bridge: the app-side service that asks for the bridge.
package org.chromium.arc.bridge;

import org.chromium.arc.mojom.ArcBridgeHost;

/** Told by ArcBridgeSupport whether the bridge it asked for is there. */
public interface ArcService {
  void onBridgeReady(ArcBridgeHost host);

  void onBridgeVersionMismatch(int bridgeVersion);
}
