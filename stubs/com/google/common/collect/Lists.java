// Stand-in (stubs/) for Guava's Lists: only the members this app calls.
package com.google.common.collect;

import com.google.common.base.Function;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class Lists {
  private Lists() {}

  /** A live view that applies the function to each element whenever it is read. */
  public static <F, T> List<T> transform(List<F> fromList, Function<? super F, ? extends T> function) {
    if (fromList == null || function == null) throw new NullPointerException();
    return new View<T>() {
      @Override
      public T get(int index) {
        return function.apply(fromList.get(index));
      }

      @Override
      public int size() {
        return fromList.size();
      }
    };
  }

  /** A live view of the list in reverse order. */
  public static <T> List<T> reverse(List<T> list) {
    if (list == null) throw new NullPointerException();
    return new View<T>() {
      @Override
      public T get(int index) {
        return list.get(list.size() - 1 - index);
      }

      @Override
      public int size() {
        return list.size();
      }
    };
  }

  private abstract static class View<T> extends AbstractList<T> implements RandomAccess {}
}
