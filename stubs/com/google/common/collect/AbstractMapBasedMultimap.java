// Stand-in (stubs/) for Guava's AbstractMapBasedMultimap: only the members this app calls.
package com.google.common.collect;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * A multimap kept as a map from each key to a non-empty collection of its values; totalSize counts
 * all values. Callers may work on map and totalSize directly, keeping them in step.
 */
public abstract class AbstractMapBasedMultimap<K, V> {
  public final Map<K, Collection<V>> map;
  public int totalSize;

  protected AbstractMapBasedMultimap(Map<K, Collection<V>> map) {
    this.map = map;
  }

  /** A new empty collection for the values of one key. */
  public abstract Collection<V> createCollection();

  public boolean put(K key, V value) {
    Collection<V> collection = map.get(key);
    if (collection == null) {
      collection = createCollection();
      if (!collection.add(value)) throw new AssertionError("New Collection violated the Collection spec");
      totalSize++;
      map.put(key, collection);
      return true;
    }
    if (!collection.add(value)) return false;
    totalSize++;
    return true;
  }

  /** A read-only view of the map from each key to its values. */
  public Map<K, Collection<V>> asMap() {
    return Collections.unmodifiableMap(map);
  }

  @Override
  public String toString() {
    return map.toString();
  }
}
