// Stand-in (stubs/) for Chrome's side of the ARC bridge: Mojo's MojoException.
package org.chromium.mojo.system;

/** An error on a Mojo connection. */
public class MojoException extends RuntimeException {
  public MojoException(String message) {
    super(message);
  }

  public MojoException(Throwable cause) {
    super(cause);
  }
}
