// Stand-in (stubs/) for androidx.collection.ArraySet: a Set kept in hash-sorted arrays (see SimpleArrayMap).
package androidx.collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArraySet<E> extends AbstractSet<E> {
  private final SimpleArrayMap<E, Boolean> map = new SimpleArrayMap<>();

  public ArraySet() {}

  @Override public int size() { return map.size(); }
  @Override public boolean contains(Object o) { return map.containsKey(o); }
  @Override public boolean add(E e) { return map.put(e, Boolean.TRUE) == null; }
  @Override public boolean remove(Object o) { return map.remove(o) != null; }
  @Override public void clear() { map.clear(); }

  @Override
  public Iterator<E> iterator() {
    return new Iterator<E>() {
      int next;
      boolean canRemove;

      @Override public boolean hasNext() { return next < map.size(); }

      @Override
      public E next() {
        if (!hasNext()) throw new NoSuchElementException();
        canRemove = true;
        return map.keyAt(next++);
      }

      @Override
      public void remove() {
        if (!canRemove) throw new IllegalStateException();
        canRemove = false;
        map.removeAt(--next);
      }
    };
  }
}
