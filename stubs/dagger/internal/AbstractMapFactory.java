// Stand-in (stubs/) for Dagger's AbstractMapFactory: only the members this app calls.
package dagger.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Base of the map factories: holds the contributed key-to-provider map in insertion order. */
public abstract class AbstractMapFactory<K, V, V2> implements Factory<Map<K, V2>> {
  /** The contributions, unmodifiable, in the order they were put. */
  public final Map<K, javax.inject.Provider<V>> contributingMap;

  AbstractMapFactory(Map<K, ? extends javax.inject.Provider<V>> map) {
    this.contributingMap = Collections.unmodifiableMap(new LinkedHashMap<>(map));
  }
}
