// Stand-in (stubs/) for Guava's ImmutableMultimap: only the members this app calls.
package com.google.common.collect;

import java.util.Collection;

/** A multimap that refuses every change; asMap gives each key with its values, in the order given. */
public abstract class ImmutableMultimap<K, V> {
  private final ImmutableMap<K, Collection<V>> map;

  ImmutableMultimap(ImmutableMap<K, Collection<V>> map) {
    this.map = map;
  }

  public ImmutableMap<K, Collection<V>> asMap() {
    return map;
  }

  @Override
  public String toString() {
    return map.toString();
  }
}
