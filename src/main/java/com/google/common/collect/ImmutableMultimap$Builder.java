// Under the name of Guava's ImmutableMultimap.Builder, merged with single-object holders of the app: the app's own members, with only what this app calls.
package com.google.common.collect;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import javax.net.ssl.SSLContext;

/**
 * The field ImmutableMultimap$Builder$ar$builderMap holds the multimap builder's map for the
 * subclass that builds. Used on its own, the builder is a holder of one object in that field: a
 * result handed to another call, the cached database wrapper of an open helper, or, through get,
 * the SSLContext made once on first use.
 */
public class ImmutableMultimap$Builder<K, V> {
  public Object ImmutableMultimap$Builder$ar$builderMap;

  public ImmutableMultimap$Builder() {}

  /** The TLS context, made and initialised with the default key and trust managers on the first call. */
  public synchronized SSLContext get() throws NoSuchAlgorithmException, KeyManagementException {
    if (ImmutableMultimap$Builder$ar$builderMap == null) {
      SSLContext context = SSLContext.getInstance("TLS");
      context.init(null, null, null);
      ImmutableMultimap$Builder$ar$builderMap = context;
    }
    return (SSLContext) ImmutableMultimap$Builder$ar$builderMap;
  }
}
