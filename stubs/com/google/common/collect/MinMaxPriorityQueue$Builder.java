// Stand-in (stubs/) for Guava's MinMaxPriorityQueue.Builder: only the members this app calls.
package com.google.common.collect;

import java.util.Comparator;

public final class MinMaxPriorityQueue$Builder<B> {
  private final Comparator<B> comparator;
  private int expectedSize = 11;

  MinMaxPriorityQueue$Builder(Comparator<B> comparator) {
    if (comparator == null) throw new NullPointerException();
    this.comparator = comparator;
  }

  public MinMaxPriorityQueue$Builder<B> expectedSize(int expectedSize) {
    if (expectedSize < 0) throw new IllegalArgumentException("expectedSize cannot be negative");
    this.expectedSize = expectedSize;
    return this;
  }

  /**
   * Unlike Guava's queue, whose iterator follows no particular order, this stub's queue iterates
   * in sorted order.
   */
  public <T extends B> MinMaxPriorityQueue<T> create() {
    return new MinMaxPriorityQueue<>(comparator, expectedSize);
  }
}
