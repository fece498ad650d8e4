// Stand-in (stubs/) for Guava's ImmutableBiMap.Builder: only the members this app calls.
package com.google.common.collect;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects entries in order; building fails on a null, or on a key or a value given twice. */
public final class ImmutableBiMap$Builder<K, V> extends ImmutableMap$Builder<K, V> {
  public ImmutableBiMap$Builder() {}

  @Override
  public ImmutableBiMap$Builder<K, V> put(K key, V value) {
    super.put(key, value);
    return this;
  }

  @Override
  public ImmutableBiMap<K, V> buildOrThrow() {
    LinkedHashMap<K, V> map = ImmutableMap.checkedCopy(entries);
    Map<V, K> seen = new HashMap<>();
    for (Map.Entry<K, V> e : map.entrySet()) {
      K previous = seen.putIfAbsent(e.getValue(), e.getKey());
      if (previous != null) {
        throw new IllegalArgumentException("Multiple entries with same value: " + e.getKey() + "=" + e.getValue() + " and " + previous + "=" + e.getValue());
      }
    }
    return new ImmutableBiMap<>(map);
  }

  @Override
  public ImmutableBiMap<K, V> build() {
    return buildOrThrow();
  }
}
