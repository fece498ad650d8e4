// Stand-in (stubs/) for Guava's HashFunction: only the members this app calls.
package com.google.common.hash;

import java.nio.charset.Charset;

public interface HashFunction {
  Hasher newHasher();

  HashCode hashBytes(byte[] input);

  HashCode hashString(CharSequence input, Charset charset);
}
