// Stand-in (stubs/) for Guava's SingletonImmutableSet: only the members this app calls.
package com.google.common.collect;

import java.util.Collections;
import java.util.Iterator;

/** An ImmutableSet of exactly one element. */
public final class SingletonImmutableSet<E> extends ImmutableSet<E> {
  private final E element;

  public SingletonImmutableSet(E element) {
    if (element == null) throw new NullPointerException();
    this.element = element;
  }

  @Override
  public Iterator<E> iterator() {
    return unmodifiable(Collections.singleton(element).iterator());
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public boolean contains(Object o) {
    return element.equals(o);
  }

  @Override
  public int hashCode() {
    return element.hashCode();
  }

  @Override
  public String toString() {
    return "[" + element + "]";
  }
}
