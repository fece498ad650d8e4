// Stand-in (stubs/) for Guava's ImmutableSetMultimap.Builder: only the members this app calls.
package com.google.common.collect;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/** Collects key-value pairs, dropping repeated pairs, into an ImmutableSetMultimap; nulls are refused. */
public final class ImmutableSetMultimap$Builder<K, V> extends ImmutableMultimap$Builder<K, V> {
  public ImmutableSetMultimap$Builder() {
    ImmutableMultimap$Builder$ar$builderMap = new LinkedHashMap<K, LinkedHashSet<V>>();
  }

  @SuppressWarnings("unchecked")
  private LinkedHashMap<K, LinkedHashSet<V>> builderMap() {
    return (LinkedHashMap<K, LinkedHashSet<V>>) ImmutableMultimap$Builder$ar$builderMap;
  }

  public ImmutableSetMultimap$Builder<K, V> put(K key, V value) {
    if (key == null) throw new NullPointerException("null key in entry: null=" + value);
    if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    builderMap().computeIfAbsent(key, k -> new LinkedHashSet<>()).add(value);
    return this;
  }

  public ImmutableSetMultimap<K, V> build() {
    ImmutableMap$Builder<K, Collection<V>> map = new ImmutableMap$Builder<>();
    for (Map.Entry<K, LinkedHashSet<V>> e : builderMap().entrySet()) map.put(e.getKey(), ImmutableSet.copyOf(e.getValue()));
    return new ImmutableSetMultimap<>(map.buildOrThrow());
  }
}
