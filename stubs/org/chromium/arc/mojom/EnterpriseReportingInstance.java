// Stand-in (stubs/) for Chrome's side of the ARC bridge: the enterprise-reporting instance (the app's end).
package org.chromium.arc.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

/** The app's end of the enterprise-reporting interface. */
public interface EnterpriseReportingInstance extends Interface {
  /** Answers the status report as JSON. */
  interface GetStatusResponse extends Callbacks.Callback1<String> {}

  /** Chrome hands over its host (an Interface.Proxy); the instance calls back once set up. */
  void init(Interface host, Callbacks.Callback0 callback);

  /** Chrome asks for a status report. */
  void getStatus(GetStatusResponse callback);
}
