// Stand-in (stubs/) for Guava's Funnels: only the members this app calls.
package com.google.common.hash;

import java.io.OutputStream;

public final class Funnels {
  private Funnels() {}

  /** An OutputStream whose written bytes go into the hasher. */
  public static OutputStream asOutputStream(Hasher sink) {
    if (sink == null) throw new NullPointerException();
    return new OutputStream() {
      @Override
      public void write(int b) {
        sink.putByte((byte) b);
      }

      @Override
      public void write(byte[] bytes, int off, int len) {
        sink.putBytes(bytes, off, len);
      }

      @Override
      public String toString() {
        return "Funnels.asOutputStream(" + sink + ")";
      }
    };
  }
}
