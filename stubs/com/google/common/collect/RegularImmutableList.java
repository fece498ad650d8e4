// Stand-in (stubs/) for Guava's RegularImmutableList: only the members this app calls.
package com.google.common.collect;

/** An ImmutableList over an array that nobody else holds; size is its length. */
public final class RegularImmutableList<E> extends ImmutableList<E> {
  @SuppressWarnings("rawtypes")
  public static final RegularImmutableList EMPTY = new RegularImmutableList<>(new Object[0]);

  final Object[] array;
  public final int size;

  private RegularImmutableList(Object[] array) {
    this.array = array;
    this.size = array.length;
  }

  /** Takes the array as is (the caller gives up its copy); nulls are refused. */
  @SuppressWarnings("unchecked")
  static <E> ImmutableList<E> fromArray(Object[] array) {
    for (int i = 0; i < array.length; i++) {
      if (array[i] == null) throw new NullPointerException("at index " + i);
    }
    return array.length == 0 ? (ImmutableList<E>) EMPTY : new RegularImmutableList<>(array);
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
    return (E) array[index];
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Object[] toArray() {
    return array.clone();
  }
}
