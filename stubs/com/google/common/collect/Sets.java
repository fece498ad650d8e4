// Stand-in (stubs/) for Guava's Sets: only the members this app calls (through its set helpers).
package com.google.common.collect;

import java.util.Iterator;
import java.util.Set;

public final class Sets {
  private Sets() {}

  public static <E> Sets$SetView<E> union(Set<? extends E> set1, Set<? extends E> set2) {
    return new Sets$1<>(set1, set2);
  }

  /** The elements of set1 that are also in set2, in set1's order. */
  public static <E> Sets$SetView<E> intersection(Set<E> set1, Set<?> set2) {
    return new Filtered<>(set1, set2, true);
  }

  /** The elements of set1 that are not in set2, in set1's order. */
  public static <E> Sets$SetView<E> difference(Set<E> set1, Set<?> set2) {
    return new Filtered<>(set1, set2, false);
  }

  private static final class Filtered<E> extends Sets$SetView<E> {
    private final Set<E> set1;
    private final Set<?> set2;
    private final boolean inSet2;

    Filtered(Set<E> set1, Set<?> set2, boolean inSet2) {
      if (set1 == null || set2 == null) throw new NullPointerException();
      this.set1 = set1;
      this.set2 = set2;
      this.inSet2 = inSet2;
    }

    @Override
    public boolean contains(Object o) {
      return set1.contains(o) && set2.contains(o) == inSet2;
    }

    @Override
    public int size() {
      int size = 0;
      for (E e : set1) if (set2.contains(e) == inSet2) size++;
      return size;
    }

    @Override
    public Iterator<E> iterator() {
      Iterator<E> it = set1.iterator();
      return new AbstractIterator<E>() {
        @Override
        protected E computeNext() {
          while (it.hasNext()) {
            E e = it.next();
            if (set2.contains(e) == inSet2) return e;
          }
          return endOfData();
        }
      };
    }
  }
}
