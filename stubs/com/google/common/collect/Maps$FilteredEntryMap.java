// Stand-in (stubs/) for Guava's Maps.FilteredEntryMap: only the members this app calls.
package com.google.common.collect;

import com.google.common.base.Predicate;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A live view of the entries of a map that satisfy a predicate. Reads and removals go through to
 * the map; putting an entry that does not satisfy the predicate is refused.
 */
public final class Maps$FilteredEntryMap<K, V> extends AbstractMap<K, V> {
  private final Map<K, V> unfiltered;
  private final Predicate<? super Map.Entry<K, V>> predicate;

  public Maps$FilteredEntryMap(Map<K, V> unfiltered, Predicate<? super Map.Entry<K, V>> predicate) {
    if (unfiltered == null || predicate == null) throw new NullPointerException();
    this.unfiltered = unfiltered;
    this.predicate = predicate;
  }

  private boolean apply(Object key, V value) {
    @SuppressWarnings("unchecked")
    K k = (K) key;
    return predicate.apply(new AbstractMap.SimpleImmutableEntry<>(k, value));
  }

  @Override
  public boolean containsKey(Object key) {
    return unfiltered.containsKey(key) && apply(key, unfiltered.get(key));
  }

  @Override
  public V get(Object key) {
    V value = unfiltered.get(key);
    return value != null && apply(key, value) ? value : null;
  }

  @Override
  public V put(K key, V value) {
    if (!apply(key, value)) throw new IllegalArgumentException("entry " + key + "=" + value + " does not satisfy the filter");
    return unfiltered.put(key, value);
  }

  @Override
  public V remove(Object key) {
    return containsKey(key) ? unfiltered.remove(key) : null;
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return new AbstractSet<Map.Entry<K, V>>() {
      @Override
      public Iterator<Map.Entry<K, V>> iterator() {
        Iterator<Map.Entry<K, V>> it = unfiltered.entrySet().iterator();
        return new Iterator<Map.Entry<K, V>>() {
          private Map.Entry<K, V> next;
          private boolean ready;

          @Override
          public boolean hasNext() {
            while (!ready && it.hasNext()) {
              Map.Entry<K, V> e = it.next();
              if (predicate.apply(e)) {
                next = e;
                ready = true;
              }
            }
            return ready;
          }

          @Override
          public Map.Entry<K, V> next() {
            if (!hasNext()) throw new java.util.NoSuchElementException();
            ready = false;
            // The map's own entry is returned, so its setValue skips the predicate; Guava wraps
            // each entry so that setValue refuses a value that fails it.
            return next;
          }

          @Override
          public void remove() {
            // Removal passes through to the map, failing once hasNext has read ahead; Guava's
            // iterator here refuses remove altogether.
            if (ready) throw new IllegalStateException();
            it.remove();
          }
        };
      }

      @Override
      public int size() {
        int size = 0;
        for (Map.Entry<K, V> e : unfiltered.entrySet()) if (predicate.apply(e)) size++;
        return size;
      }
    };
  }
}
