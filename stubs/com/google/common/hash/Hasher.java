// Stand-in (stubs/) for Guava's Hasher: only the members this app calls.
package com.google.common.hash;

/** Takes bytes, then gives their hash once. */
public interface Hasher {
  Hasher putByte(byte b);

  Hasher putBytes(byte[] bytes, int off, int len);

  HashCode hash();
}
