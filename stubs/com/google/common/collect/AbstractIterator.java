// Stand-in (stubs/) for Guava's AbstractIterator: only the members this app calls.
package com.google.common.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator whose elements come from computeNext, which calls endOfData when there are no more. */
public abstract class AbstractIterator<T> implements Iterator<T> {
  private static final int NOT_READY = 0, READY = 1, DONE = 2, FAILED = 3;
  private int state = NOT_READY;
  private T next;

  protected AbstractIterator() {}

  protected abstract T computeNext();

  protected final T endOfData() {
    state = DONE;
    return null;
  }

  @Override
  public final boolean hasNext() {
    if (state == FAILED) throw new IllegalStateException();
    if (state == DONE) return false;
    if (state == READY) return true;
    state = FAILED;
    next = computeNext();
    if (state == DONE) return false;
    state = READY;
    return true;
  }

  @Override
  public final T next() {
    if (!hasNext()) throw new NoSuchElementException();
    state = NOT_READY;
    T result = next;
    next = null;
    return result;
  }
}
