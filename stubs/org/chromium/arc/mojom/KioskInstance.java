// Stand-in (stubs/) for Chrome's side of the ARC bridge: the kiosk instance (the app's end, called by Chrome).
package org.chromium.arc.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

/** The app's end of the kiosk interface. */
public interface KioskInstance extends Interface {
  /** Chrome hands over its host (an Interface.Proxy); the instance calls back once set up. */
  void init(Interface host, Callbacks.Callback0 callback);
}
