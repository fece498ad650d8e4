// Stand-in (stubs/) for Guava's ImmutableList.Builder: only the members this app calls.
package com.google.common.collect;

import java.util.ArrayList;

/** Collects elements, in order and with duplicates, into an ImmutableList; nulls are refused. */
public final class ImmutableList$Builder<E> {
  private final ArrayList<Object> elements;

  public ImmutableList$Builder() {
    this(4);
  }

  ImmutableList$Builder(int expectedSize) {
    elements = new ArrayList<>(expectedSize);
  }

  public ImmutableList$Builder<E> add(E element) {
    if (element == null) throw new NullPointerException("at index " + elements.size());
    elements.add(element);
    return this;
  }

  public ImmutableList$Builder<E> addAll(Iterable<? extends E> elements) {
    for (E e : elements) add(e);
    return this;
  }

  public void add$ar$ds$4f674a09_0(E element) {
    add(element);
  }

  public ImmutableList<E> build() {
    return RegularImmutableList.fromArray(elements.toArray());
  }
}
