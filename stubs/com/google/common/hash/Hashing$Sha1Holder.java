// Stand-in (stubs/) for Guava's Hashing.Sha1Holder: only the members this app calls.
package com.google.common.hash;

public final class Hashing$Sha1Holder {
  public static final HashFunction SHA_1 = Hashing.messageDigest("SHA-1", "Hashing.sha1()");

  private Hashing$Sha1Holder() {}
}
