// Stand-in (stubs/) for androidx.collection.SimpleArrayMap: only the members this app calls.
package androidx.collection;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map kept in arrays sorted by the keys' hash codes, found by binary search; indexOfKey gives a
 * key's position in that order.
 */
public class SimpleArrayMap<K, V> {
  private int[] hashes = new int[0];
  private Object[] keys = new Object[0];
  private Object[] values = new Object[0];
  private int size;

  public SimpleArrayMap() {}

  public int size() { return size; }

  public boolean isEmpty() { return size == 0; }

  /** The position of {@code key}, or a negative number if it is absent. */
  public int indexOfKey(Object key) {
    int hash = key == null ? 0 : key.hashCode();
    int index = Arrays.binarySearch(hashes, 0, size, hash);
    if (index < 0) {
      return index;
    }
    // Keys of equal hash sit together around the found slot.
    for (int i = index; i >= 0 && hashes[i] == hash; i--) {
      if (Objects.equals(keys[i], key)) return i;
    }
    int end = index + 1;
    for (; end < size && hashes[end] == hash; end++) {
      if (Objects.equals(keys[end], key)) return end;
    }
    return ~end;
  }

  public boolean containsKey(Object key) { return indexOfKey(key) >= 0; }

  public V get(Object key) { return getOrDefault(key, null); }

  @SuppressWarnings("unchecked")
  public V getOrDefault(Object key, V defaultValue) {
    int index = indexOfKey(key);
    return index >= 0 ? (V) values[index] : defaultValue;
  }

  @SuppressWarnings("unchecked")
  public K keyAt(int index) { checkIndex(index); return (K) keys[index]; }

  @SuppressWarnings("unchecked")
  public V valueAt(int index) { checkIndex(index); return (V) values[index]; }

  @SuppressWarnings("unchecked")
  public V put(K key, V value) {
    int index = indexOfKey(key);
    if (index >= 0) {
      V old = (V) values[index];
      values[index] = value;
      return old;
    }
    index = ~index;
    if (size == hashes.length) {
      // Capacity doubles here (4, 8, 16, ...), and removeAt and clear never shrink the arrays; the
      // library class grows by half past 8 (12, 18, ...) and releases storage as the map empties,
      // which changes memory use only, not results.
      int capacity = Math.max(4, size * 2);
      hashes = Arrays.copyOf(hashes, capacity);
      keys = Arrays.copyOf(keys, capacity);
      values = Arrays.copyOf(values, capacity);
    }
    System.arraycopy(hashes, index, hashes, index + 1, size - index);
    System.arraycopy(keys, index, keys, index + 1, size - index);
    System.arraycopy(values, index, values, index + 1, size - index);
    hashes[index] = key == null ? 0 : key.hashCode();
    keys[index] = key;
    values[index] = value;
    size++;
    return null;
  }

  public V remove(Object key) {
    int index = indexOfKey(key);
    return index >= 0 ? removeAt(index) : null;
  }

  @SuppressWarnings("unchecked")
  public V removeAt(int index) {
    checkIndex(index);
    V old = (V) values[index];
    int tail = size - index - 1;
    System.arraycopy(hashes, index + 1, hashes, index, tail);
    System.arraycopy(keys, index + 1, keys, index, tail);
    System.arraycopy(values, index + 1, values, index, tail);
    size--;
    keys[size] = null;
    values[size] = null;
    return old;
  }

  public void clear() {
    Arrays.fill(keys, 0, size, null);
    Arrays.fill(values, 0, size, null);
    size = 0;
  }

  private void checkIndex(int index) {
    if (index < 0 || index >= size) throw new ArrayIndexOutOfBoundsException(index);
  }

  /**
   * Unlike the library class, this stub has no equals or hashCode of its own, so two maps with the
   * same entries are equal only when they are the same object.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("{");
    for (int i = 0; i < size; i++) {
      if (i > 0) sb.append(", ");
      sb.append(keys[i] == this ? "(this Map)" : keys[i]).append('=').append(values[i] == this ? "(this Map)" : values[i]);
    }
    return sb.append('}').toString();
  }
}
