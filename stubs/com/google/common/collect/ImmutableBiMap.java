// Stand-in (stubs/) for Guava's ImmutableBiMap: only the members this app calls.
package com.google.common.collect;

import java.util.LinkedHashMap;

/** An ImmutableMap whose values are unique too. */
public final class ImmutableBiMap<K, V> extends ImmutableMap<K, V> {
  ImmutableBiMap(LinkedHashMap<K, V> entries) {
    super(entries);
  }
}
