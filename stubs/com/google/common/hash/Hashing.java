// Stand-in (stubs/) for Guava's Hashing: only the members this app calls.
package com.google.common.hash;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hashing {
  private Hashing() {}

  public static HashFunction sha1() {
    return Hashing$Sha1Holder.SHA_1;
  }

  public static HashFunction sha256() {
    return Hashing$Sha256Holder.SHA_256;
  }

  /** A hash function computed by the platform's MessageDigest of the given algorithm. */
  static HashFunction messageDigest(String algorithm, String toString) {
    return new HashFunction() {
      @Override
      public Hasher newHasher() {
        MessageDigest digest;
        try {
          digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
          throw new AssertionError(e);
        }
        return new Hasher() {
          private boolean done;

          private void check() {
            if (done) throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
          }

          @Override
          public Hasher putByte(byte b) {
            check();
            digest.update(b);
            return this;
          }

          @Override
          public Hasher putBytes(byte[] bytes, int off, int len) {
            // There is no bounds check here, so a bad offset or length reaches
            // MessageDigest.update, which throws IllegalArgumentException; Guava checks the range
            // first and throws IndexOutOfBoundsException.
            check();
            digest.update(bytes, off, len);
            return this;
          }

          @Override
          public HashCode hash() {
            check();
            done = true;
            return new HashCode(digest.digest());
          }
        };
      }

      @Override
      public HashCode hashBytes(byte[] input) {
        return newHasher().putBytes(input, 0, input.length).hash();
      }

      @Override
      public HashCode hashString(CharSequence input, Charset charset) {
        return hashBytes(input.toString().getBytes(charset));
      }

      @Override
      public String toString() {
        return toString;
      }
    };
  }
}
