// Stand-in (stubs/) for Guava's RegularImmutableSet: only the members this app calls.
package com.google.common.collect;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** An ImmutableSet over a LinkedHashSet that nobody else holds. */
public final class RegularImmutableSet<E> extends ImmutableSet<E> {
  @SuppressWarnings("rawtypes")
  public static final RegularImmutableSet EMPTY = new RegularImmutableSet<>(new LinkedHashSet<>());

  private final Set<E> elements;

  RegularImmutableSet(LinkedHashSet<E> elements) {
    this.elements = elements;
  }

  @Override
  public Iterator<E> iterator() {
    return unmodifiable(elements.iterator());
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public boolean contains(Object o) {
    return o != null && elements.contains(o);
  }

  @Override
  public int hashCode() {
    return elements.hashCode();
  }
}
