// Stand-in (stubs/) for Guava's ImmutableMap: only the members this app calls.
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A map that refuses every change, null keys and null values; it iterates in the order in which
 * the entries were given, and a key given twice is an error.
 */
public abstract class ImmutableMap<K, V> extends AbstractMap<K, V> {
  /**
   * Unlike Guava, this extends AbstractMap, so values() is AbstractMap's plain Collection view
   * over entrySet rather than Guava's ImmutableCollection.
   */
  private final LinkedHashMap<K, V> entries;
  private transient RegularImmutableMap$KeySet<K> keySet;
  private transient ImmutableSet<Map.Entry<K, V>> entrySet;

  /** Takes the map as is (the caller gives up its copy). */
  ImmutableMap(LinkedHashMap<K, V> entries) {
    this.entries = entries;
  }

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableMap<K, V> of() {
    return (ImmutableMap<K, V>) RegularImmutableMap.EMPTY;
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
    return new ImmutableMap$Builder<K, V>().put(k1, v1).put(k2, v2).put(k3, v3).put(k4, v4).put(k5, v5).buildOrThrow();
  }

  public static <K, V> ImmutableMap$Builder<K, V> builder() {
    return new ImmutableMap$Builder<>();
  }

  public static <K, V> ImmutableMap$Builder<K, V> builderWithExpectedSize(int expectedSize) {
    if (expectedSize < 0) throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
    // Past this check, expectedSize is dropped here, while Guava presizes the builder with it;
    // only capacity differs.
    return new ImmutableMap$Builder<>();
  }

  @Override
  public int size() {
    return entries.size();
  }

  @Override
  public V get(Object key) {
    return key == null ? null : entries.get(key);
  }

  @Override
  public boolean containsKey(Object key) {
    return key != null && entries.containsKey(key);
  }

  @Override
  public V getOrDefault(Object key, V defaultValue) {
    V value = get(key);
    return value != null ? value : defaultValue;
  }

  /** The keys in entry order, as a set whose list field holds them as a list. */
  @Override
  @SuppressWarnings("unchecked")
  public ImmutableSet<K> keySet() {
    RegularImmutableMap$KeySet<K> set = keySet;
    if (set == null) keySet = set = new RegularImmutableMap$KeySet<>(this, (ImmutableList<K>) RegularImmutableList.fromArray(entries.keySet().toArray()));
    return set;
  }

  @Override
  public ImmutableSet<Map.Entry<K, V>> entrySet() {
    ImmutableSet<Map.Entry<K, V>> set = entrySet;
    if (set == null) {
      ImmutableSet$Builder<Map.Entry<K, V>> builder = new ImmutableSet$Builder<>(entries.size());
      for (Map.Entry<K, V> e : entries.entrySet()) builder.add(new AbstractMap.SimpleImmutableEntry<>(e));
      entrySet = set = builder.build();
    }
    return set;
  }

  @Override
  public final V put(K key, V value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V remove(Object key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void putAll(Map<? extends K, ? extends V> map) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V putIfAbsent(K key, V value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean remove(Object key, Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V replace(K key, V value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean replace(K key, V oldValue, V newValue) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void replaceAll(BiFunction<? super K, ? super V, ? extends V> function) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
    throw new UnsupportedOperationException();
  }

  /** Checks the entries and copies them in order; a repeated key fails. */
  static <K, V> LinkedHashMap<K, V> checkedCopy(Iterable<? extends Map.Entry<? extends K, ? extends V>> given) {
    LinkedHashMap<K, V> map = new LinkedHashMap<>();
    for (Map.Entry<? extends K, ? extends V> e : given) {
      K key = e.getKey();
      V value = e.getValue();
      if (key == null) throw new NullPointerException("null key in entry: null=" + value);
      if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
      V previous = map.putIfAbsent(key, value);
      if (previous != null) {
        throw new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value + " and " + key + "=" + previous);
      }
    }
    return map;
  }
}
