// Stand-in (stubs/) for androidx.collection.ArrayMap: only the members this app calls.
package androidx.collection;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
  public ArrayMap() {}
}
