// Stand-in (stubs/) for Guava's ImmutableSetMultimap: only the members this app calls.
package com.google.common.collect;

import java.util.Collection;

/** An ImmutableMultimap whose values for each key form a set. */
public final class ImmutableSetMultimap<K, V> extends ImmutableMultimap<K, V> {
  ImmutableSetMultimap(ImmutableMap<K, Collection<V>> map) {
    super(map);
  }

  public static <K, V> ImmutableSetMultimap$Builder<K, V> builder() {
    return new ImmutableSetMultimap$Builder<>();
  }
}
