// Stand-in (stubs/) for Guava's ImmutableMap.Builder: only the members this app calls.
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Collects entries in order; building fails on a null or on a key given twice. */
public class ImmutableMap$Builder<K, V> {
  final List<Map.Entry<K, V>> entries = new ArrayList<>();

  public ImmutableMap$Builder() {}

  public ImmutableMap$Builder<K, V> put(K key, V value) {
    if (key == null) throw new NullPointerException("null key in entry: null=" + value);
    if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    entries.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
    return this;
  }

  public void put$ar$ds$de9b9d28_0(K key, V value) {
    put(key, value);
  }

  @SuppressWarnings("unchecked")
  public ImmutableMap<K, V> buildOrThrow() {
    if (entries.isEmpty()) return (ImmutableMap<K, V>) RegularImmutableMap.EMPTY;
    return new RegularImmutableMap<>(ImmutableMap.checkedCopy(entries));
  }

  public ImmutableMap<K, V> build() {
    return buildOrThrow();
  }
}
