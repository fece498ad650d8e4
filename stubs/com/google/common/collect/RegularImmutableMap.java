// Stand-in (stubs/) for Guava's RegularImmutableMap: only the members this app calls.
package com.google.common.collect;

import java.util.LinkedHashMap;

public final class RegularImmutableMap<K, V> extends ImmutableMap<K, V> {
  @SuppressWarnings("rawtypes")
  public static final RegularImmutableMap EMPTY = new RegularImmutableMap<>(new LinkedHashMap<>());

  RegularImmutableMap(LinkedHashMap<K, V> entries) {
    super(entries);
  }
}
