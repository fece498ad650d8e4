// Stand-in (stubs/) for Chrome's side of the ARC bridge: the enterprise-reporting host (Chrome's end).
package org.chromium.arc.mojom;

import org.chromium.mojo.bindings.Interface;

/** Chrome's end of the enterprise-reporting interface. Host version: reportCloudDpcOperationTime 0. */
public interface EnterpriseReportingHost extends Interface {
  /** How long an operation of the app took (operation ids as the app's timers send them). */
  void reportCloudDpcOperationTime(long timeMs, int operation, boolean success);
}
