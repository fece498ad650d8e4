// Stand-in (stubs/) for Chrome's side of the ARC bridge: Mojo's callback types, only the members this app calls.
package org.chromium.mojo.bindings;

public interface Callbacks {
  /** A callback without arguments. */
  interface Callback0 {
    void call();
  }

  /** A callback with one argument. */
  interface Callback1<T> {
    void call(T arg1);
  }
}
