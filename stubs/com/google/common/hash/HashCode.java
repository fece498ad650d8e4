// Stand-in (stubs/) for Guava's HashCode: only the members this app calls.
package com.google.common.hash;

import java.util.Arrays;

/** A hash value; toString gives its bytes as lowercase hex, two characters a byte. */
public final class HashCode {
  private static final char[] HEX = "0123456789abcdef".toCharArray();
  private final byte[] bytes;

  HashCode(byte[] bytes) {
    this.bytes = bytes;
  }

  public byte[] asBytes() {
    return bytes.clone();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof HashCode && Arrays.equals(bytes, ((HashCode) o).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(2 * bytes.length);
    for (byte b : bytes) sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
    return sb.toString();
  }
}
