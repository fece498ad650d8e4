// Stand-in (stubs/) for Guava's Maps: only the members this app calls.
package com.google.common.collect;

import com.google.common.base.Predicate;
import java.util.Map;

public final class Maps {
  private Maps() {}

  /** A live view of the entries whose keys satisfy the predicate. */
  public static <K, V> Map<K, V> filterKeys(Map<K, V> unfiltered, Predicate<? super K> keyPredicate) {
    if (keyPredicate == null) throw new NullPointerException();
    return new Maps$FilteredEntryMap<K, V>(unfiltered, entry -> keyPredicate.apply(entry.getKey()));
  }
}
