// Stand-in (stubs/) for Guava's Maps.MapDifferenceImpl: only the members this app calls.
package com.google.common.collect;

import java.util.Collections;
import java.util.Map;

/**
 * The difference of two maps, from its four parts: entries only on the left, only on the right,
 * equal on both sides, and keys whose values differ.
 */
public final class Maps$MapDifferenceImpl<K, V> {
  private final Map<K, V> onlyOnLeft;
  private final Map<K, V> onlyOnRight;
  private final Map<K, V> onBoth;
  private final Map<K, Maps$ValueDifferenceImpl<V>> differences;

  public Maps$MapDifferenceImpl(Map<K, V> onlyOnLeft, Map<K, V> onlyOnRight, Map<K, V> onBoth, Map<K, Maps$ValueDifferenceImpl<V>> differences) {
    this.onlyOnLeft = Collections.unmodifiableMap(onlyOnLeft);
    this.onlyOnRight = Collections.unmodifiableMap(onlyOnRight);
    this.onBoth = Collections.unmodifiableMap(onBoth);
    this.differences = Collections.unmodifiableMap(differences);
  }

  /** True when the two maps had the same entries. */
  public boolean areEqual() {
    return onlyOnLeft.isEmpty() && onlyOnRight.isEmpty() && differences.isEmpty();
  }

  @Override
  public String toString() {
    if (areEqual()) return "equal";
    StringBuilder result = new StringBuilder("not equal");
    if (!onlyOnLeft.isEmpty()) result.append(": only on left=").append(onlyOnLeft);
    if (!onlyOnRight.isEmpty()) result.append(": only on right=").append(onlyOnRight);
    if (!differences.isEmpty()) result.append(": value differences=").append(differences);
    return result.toString();
  }
}
