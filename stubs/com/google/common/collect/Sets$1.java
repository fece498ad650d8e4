// Stand-in (stubs/) for Guava's union view of two sets (Sets$1): only the members this app calls.
package com.google.common.collect;

import java.util.Iterator;
import java.util.Set;

/** The elements of val$set1, then those of val$set2 that are not in val$set1. */
public final class Sets$1<E> extends Sets$SetView<E> {
  public final Set<? extends E> val$set1;
  public final Set<? extends E> val$set2;

  public Sets$1(Set<? extends E> set1, Set<? extends E> set2) {
    if (set1 == null || set2 == null) throw new NullPointerException();
    this.val$set1 = set1;
    this.val$set2 = set2;
  }

  @Override
  public int size() {
    int size = val$set1.size();
    for (E e : val$set2) if (!val$set1.contains(e)) size++;
    return size;
  }

  @Override
  public boolean isEmpty() {
    return val$set1.isEmpty() && val$set2.isEmpty();
  }

  @Override
  public boolean contains(Object o) {
    return val$set1.contains(o) || val$set2.contains(o);
  }

  @Override
  public Iterator<E> iterator() {
    return new AbstractIterator<E>() {
      final Iterator<? extends E> first = val$set1.iterator();
      final Iterator<? extends E> second = val$set2.iterator();

      @Override
      protected E computeNext() {
        if (first.hasNext()) return first.next();
        while (second.hasNext()) {
          E e = second.next();
          if (!val$set1.contains(e)) return e;
        }
        return endOfData();
      }
    };
  }
}
