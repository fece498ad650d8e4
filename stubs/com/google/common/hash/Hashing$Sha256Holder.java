// Stand-in (stubs/) for Guava's Hashing.Sha256Holder: only the members this app calls.
package com.google.common.hash;

public final class Hashing$Sha256Holder {
  public static final HashFunction SHA_256 = Hashing.messageDigest("SHA-256", "Hashing.sha256()");

  private Hashing$Sha256Holder() {}
}
