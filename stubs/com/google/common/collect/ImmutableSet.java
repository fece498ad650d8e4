// Stand-in (stubs/) for Guava's ImmutableSet: only the members this app calls.
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

/**
 * A set that refuses every change and null elements; it iterates in the order in which each
 * element was first given.
 */
public abstract class ImmutableSet<E> extends AbstractSet<E> {
  private transient ImmutableList<E> asList;

  ImmutableSet() {}

  @SuppressWarnings("unchecked")
  public static <E> ImmutableSet<E> of() {
    return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
  }

  public static <E> ImmutableSet<E> of(E element) {
    return new SingletonImmutableSet<>(element);
  }

  @SafeVarargs
  public static <E> ImmutableSet<E> of(E... elements) {
    return new ImmutableSet$Builder<E>().addAll(Arrays.asList(elements)).build();
  }

  @SuppressWarnings("unchecked")
  public static <E> ImmutableSet<E> copyOf(Collection<? extends E> elements) {
    // Any ImmutableSet comes back as is here; Guava's copyOf copies one that is a partial view of
    // a larger structure, such as an ImmutableMap's key set, instead of returning it.
    if (elements instanceof ImmutableSet) return (ImmutableSet<E>) elements;
    return new ImmutableSet$Builder<E>().addAll(elements).build();
  }

  @SuppressWarnings("unchecked")
  public static <E> ImmutableSet<E> copyOf(Iterable<? extends E> elements) {
    // As in the Collection overload, an ImmutableSet is returned uncopied even where Guava would
    // copy it.
    if (elements instanceof ImmutableSet) return (ImmutableSet<E>) elements;
    return new ImmutableSet$Builder<E>().addAll(elements).build();
  }

  public static <E> ImmutableSet$Builder<E> builder() {
    return new ImmutableSet$Builder<>();
  }

  public static <E> ImmutableSet$Builder<E> builderWithExpectedSize(int expectedSize) {
    if (expectedSize < 0) throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
    return new ImmutableSet$Builder<>(expectedSize);
  }

  /** The elements in iteration order, as a list. */
  public ImmutableList<E> asList() {
    ImmutableList<E> list = asList;
    if (list == null) asList = list = RegularImmutableList.fromArray(toArray());
    return list;
  }

  /** Iterators of immutable sets refuse remove. */
  static <E> Iterator<E> unmodifiable(Iterator<E> iterator) {
    return new Iterator<E>() {
      @Override
      public boolean hasNext() {
        return iterator.hasNext();
      }

      @Override
      public E next() {
        return iterator.next();
      }
    };
  }

  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection<? extends E> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean remove(Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection<?> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection<?> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeIf(Predicate<? super E> filter) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }
}
