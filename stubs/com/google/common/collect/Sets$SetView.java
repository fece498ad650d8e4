// Stand-in (stubs/) for Guava's Sets.SetView: only the members this app calls.
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.function.Predicate;

/** A live, unmodifiable view of a set computed from other sets. */
public abstract class Sets$SetView<E> extends AbstractSet<E> {
  protected Sets$SetView() {}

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
