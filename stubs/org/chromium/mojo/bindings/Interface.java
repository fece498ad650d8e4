// Stand-in (stubs/) for Chrome's side of the ARC bridge: Mojo's Interface, only the members this app calls.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.MojoException;

/** One end of a Mojo connection. */
public interface Interface {
  /** The connection was closed by the other side. */
  void close();

  /** The connection broke. */
  void onConnectionError(MojoException e);

  /** The end a remote interface is called through. */
  interface Proxy extends Interface {
    Handler getProxyHandler();

    /** Per-connection operations of a proxy. */
    interface Handler {
      /** Answers the remote interface's version asynchronously. */
      void queryVersion(Callbacks.Callback1<? super Integer> callback);
    }
  }
}
