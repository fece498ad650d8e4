// Stand-in (stubs/) for Chrome's side of the ARC bridge: the kiosk host (Chrome's end of the kiosk interface).
package org.chromium.arc.mojom;

import org.chromium.mojo.bindings.Interface;

/** Chrome's end of the kiosk interface: maintenance (install) sessions. */
public interface KioskHost extends Interface {
  void onMaintenanceSessionCreated(int sessionId);

  void onMaintenanceSessionFinished(int sessionId, boolean success);
}
