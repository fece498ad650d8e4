// Stand-in (stubs/) for Guava's RegularImmutableMap.KeySet: only the members this app calls.
package com.google.common.collect;

import java.util.Iterator;

/** The keys of an ImmutableMap, in entry order; list holds the same keys as a list. */
public final class RegularImmutableMap$KeySet<K> extends ImmutableSet<K> {
  private final ImmutableMap<K, ?> map;
  public final ImmutableList<K> list;

  RegularImmutableMap$KeySet(ImmutableMap<K, ?> map, ImmutableList<K> list) {
    this.map = map;
    this.list = list;
  }

  @Override
  public Iterator<K> iterator() {
    return list.iterator();
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public boolean contains(Object o) {
    return map.containsKey(o);
  }

  @Override
  public ImmutableList<K> asList() {
    return list;
  }
}
