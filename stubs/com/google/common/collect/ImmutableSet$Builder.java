// Stand-in (stubs/) for Guava's ImmutableSet.Builder: only the members this app calls.
package com.google.common.collect;

import java.util.LinkedHashSet;

/** Collects elements into an ImmutableSet, keeping the first occurrence of each; nulls are refused. */
public final class ImmutableSet$Builder<E> {
  private final LinkedHashSet<E> elements;

  public ImmutableSet$Builder() {
    this(4);
  }

  ImmutableSet$Builder(int expectedSize) {
    elements = new LinkedHashSet<>(Math.max(4, expectedSize * 4 / 3 + 1));
  }

  public ImmutableSet$Builder<E> add(E element) {
    if (element == null) throw new NullPointerException();
    elements.add(element);
    return this;
  }

  public ImmutableSet$Builder<E> addAll(Iterable<? extends E> elements) {
    for (E e : elements) add(e);
    return this;
  }

  public void add$ar$ds$9466a68b_0(E element) {
    add(element);
  }

  public void addAll$ar$ds$9575dc1a_0(Iterable<? extends E> elements) {
    addAll(elements);
  }

  @SuppressWarnings("unchecked")
  public ImmutableSet<E> build() {
    switch (elements.size()) {
      case 0:
        return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
      case 1:
        return new SingletonImmutableSet<>(elements.iterator().next());
      default:
        return new RegularImmutableSet<>(new LinkedHashSet<>(elements));
    }
  }
}
