// Stand-in (stubs/) for Guava's ArrayListMultimap: only the members this app calls.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/** A ListMultimap keeping the values of each key in an ArrayList, and the keys in a HashMap. */
public final class ArrayListMultimap<K, V> extends AbstractMapBasedMultimap<K, V> implements ListMultimap<K, V> {
  private ArrayListMultimap() {
    super(new HashMap<>());
  }

  public static <K, V> ArrayListMultimap<K, V> create() {
    return new ArrayListMultimap<>();
  }

  @Override
  public Collection<V> createCollection() {
    return new ArrayList<>(3);
  }
}
