// Stand-in (stubs/) for Chrome's side of the ARC bridge: the policy instance (the app's end, called by Chrome).
package org.chromium.arc.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

/** The app's end of the policy interface. */
public interface PolicyInstance extends Interface {
  /** Answers a remote command: 1 = failure, 2 = success. */
  interface OnCommandReceivedResponse extends Callbacks.Callback1<Integer> {}

  /** Chrome hands over its host (an Interface.Proxy); the instance calls back once set up. */
  void init(Interface host, Callbacks.Callback0 callback);

  void onPolicyUpdated();

  void onCommandReceived(String command, OnCommandReceivedResponse callback);
}
