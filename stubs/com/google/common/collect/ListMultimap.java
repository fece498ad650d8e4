// Stand-in (stubs/) for Guava's ListMultimap: only the members this app calls.
package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

/** Keys with lists of values: every put adds, duplicates included, in the order given. */
public interface ListMultimap<K, V> {
  boolean put(K key, V value);

  Map<K, Collection<V>> asMap();
}
