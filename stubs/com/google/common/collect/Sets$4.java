// Stand-in (stubs/) for Guava's symmetric-difference view of two sets (Sets$4): only the members this app calls.
package com.google.common.collect;

import java.util.Iterator;
import java.util.Set;

/** The elements of set1 not in set2, then those of set2 not in set1. */
public final class Sets$4<E> extends Sets$SetView<E> {
  private final Set<? extends E> set1;
  private final Set<? extends E> set2;

  public Sets$4(Set<? extends E> set1, Set<? extends E> set2) {
    if (set1 == null || set2 == null) throw new NullPointerException();
    this.set1 = set1;
    this.set2 = set2;
  }

  @Override
  public int size() {
    int size = 0;
    for (E e : set1) if (!set2.contains(e)) size++;
    for (E e : set2) if (!set1.contains(e)) size++;
    return size;
  }

  @Override
  public boolean isEmpty() {
    return set1.equals(set2);
  }

  @Override
  public boolean contains(Object o) {
    return set1.contains(o) ^ set2.contains(o);
  }

  @Override
  public Iterator<E> iterator() {
    return new AbstractIterator<E>() {
      final Iterator<? extends E> first = set1.iterator();
      final Iterator<? extends E> second = set2.iterator();

      @Override
      protected E computeNext() {
        while (first.hasNext()) {
          E e = first.next();
          if (!set2.contains(e)) return e;
        }
        while (second.hasNext()) {
          E e = second.next();
          if (!set1.contains(e)) return e;
        }
        return endOfData();
      }
    };
  }
}
