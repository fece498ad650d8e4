// Stand-in (stubs/) for Guava's Maps.ValueDifferenceImpl: only the members this app calls.
package com.google.common.collect;

import java.util.Objects;

/** The two values that a key has in the left and the right map. */
public final class Maps$ValueDifferenceImpl<V> {
  private final V left;
  private final V right;

  public Maps$ValueDifferenceImpl(V left, V right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Maps$ValueDifferenceImpl
        && Objects.equals(left, ((Maps$ValueDifferenceImpl<?>) o).left)
        && Objects.equals(right, ((Maps$ValueDifferenceImpl<?>) o).right);
  }

  @Override
  public int hashCode() {
    return Objects.hash(left, right);
  }

  @Override
  public String toString() {
    return "(" + left + ", " + right + ")";
  }
}
