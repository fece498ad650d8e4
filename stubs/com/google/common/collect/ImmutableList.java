// Stand-in (stubs/) for Guava's ImmutableList: only the members this app calls.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Comparator;
import java.util.RandomAccess;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/** A list that refuses every change and null elements, in the order its elements were given. */
public abstract class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
  public static final int ImmutableList$ar$NoOp = 0;

  /**
   * This extends AbstractList, not Guava's ImmutableCollection, so subList is AbstractList's view:
   * a plain List, not the ImmutableList Guava returns. Changes through that view still fail via
   * the methods below.
   */
  ImmutableList() {}

  @SuppressWarnings("unchecked")
  public static <E> ImmutableList<E> of() {
    return (ImmutableList<E>) RegularImmutableList.EMPTY;
  }

  @SafeVarargs
  public static <E> ImmutableList<E> of(E... elements) {
    return RegularImmutableList.fromArray(elements.clone());
  }

  @SafeVarargs
  public static <E> ImmutableList<E> copyOf(E... elements) {
    return RegularImmutableList.fromArray(elements.clone());
  }

  @SuppressWarnings("unchecked")
  public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
    if (elements instanceof ImmutableList) return (ImmutableList<E>) elements;
    return RegularImmutableList.fromArray(elements.toArray());
  }

  public static <E> ImmutableList<E> copyOf(Iterable<? extends E> elements) {
    if (elements instanceof Collection) return copyOf((Collection<? extends E>) elements);
    ImmutableList$Builder<E> builder = new ImmutableList$Builder<>();
    for (E e : elements) builder.add(e);
    return builder.build();
  }

  public static <E> ImmutableList$Builder<E> builder() {
    return new ImmutableList$Builder<>();
  }

  public static <E> ImmutableList$Builder<E> builderWithExpectedSize(int expectedSize) {
    if (expectedSize < 0) throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
    return new ImmutableList$Builder<>(expectedSize);
  }

  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(int index, E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection<? extends E> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection<? extends E> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final E set(int index, E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final E remove(int index) {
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
  public final void replaceAll(UnaryOperator<E> operator) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void sort(Comparator<? super E> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /**
   * Guava's ImmutableList has no removeRange; here it throws, so clear on a subList view fails as
   * well.
   */
  @Override
  protected final void removeRange(int fromIndex, int toIndex) {
    throw new UnsupportedOperationException();
  }
}
