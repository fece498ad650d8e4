// Stand-in (stubs/) for Guava's MinMaxPriorityQueue: only the members this app calls.
package com.google.common.collect;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A queue that gives its least element first by its comparator; elements that compare equal come
 * out in the order they were added.
 */
public final class MinMaxPriorityQueue<E> extends AbstractQueue<E> {
  private final Comparator<? super E> comparator;
  private final ArrayList<E> sorted;

  MinMaxPriorityQueue(Comparator<? super E> comparator, int expectedSize) {
    this.comparator = comparator;
    this.sorted = new ArrayList<>(expectedSize);
  }

  public static <B> MinMaxPriorityQueue$Builder<B> orderedBy(Comparator<B> comparator) {
    return new MinMaxPriorityQueue$Builder<>(comparator);
  }

  @Override
  public boolean offer(E element) {
    if (element == null) throw new NullPointerException();
    int low = 0, high = sorted.size();
    while (low < high) {
      int mid = (low + high) >>> 1;
      if (comparator.compare(sorted.get(mid), element) <= 0) low = mid + 1;
      else high = mid;
    }
    sorted.add(low, element);
    return true;
  }

  @Override
  public E poll() {
    return sorted.isEmpty() ? null : sorted.remove(0);
  }

  @Override
  public E peek() {
    return sorted.isEmpty() ? null : sorted.get(0);
  }

  @Override
  public Iterator<E> iterator() {
    return sorted.iterator();
  }

  @Override
  public int size() {
    return sorted.size();
  }
}
