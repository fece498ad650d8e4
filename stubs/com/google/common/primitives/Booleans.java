// Stand-in (stubs/) for Guava's Booleans: only the members this app calls.
package com.google.common.primitives;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class Booleans {
  private Booleans() {}

  /** A fixed-size list view of the array: set writes through, adding or removing is refused. */
  public static List<Boolean> asList(boolean... backingArray) {
    if (backingArray.length == 0) return Collections.emptyList();
    return new BooleanArrayAsList(backingArray);
  }

  private static final class BooleanArrayAsList extends AbstractList<Boolean> implements RandomAccess {
    private final boolean[] array;

    BooleanArrayAsList(boolean[] array) {
      this.array = array;
    }

    @Override
    public Boolean get(int index) {
      return array[index];
    }

    @Override
    public Boolean set(int index, Boolean element) {
      boolean old = array[index];
      array[index] = element;
      return old;
    }

    @Override
    public int size() {
      return array.length;
    }
  }
}
