// Stand-in (stubs/) for Dagger's MapFactory: only the members this app calls.
package dagger.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Provides a map of values: each get() calls get() on every contributed provider. */
public final class MapFactory<K, V> extends AbstractMapFactory<K, V, V> {
  /** Wraps a map already built entry by entry; the map is copied. */
  public MapFactory(Map<K, ? extends javax.inject.Provider<V>> map) {
    super(map);
  }

  @Override
  public Map<K, V> get() {
    Map<K, V> result = new LinkedHashMap<>();
    for (Map.Entry<K, javax.inject.Provider<V>> entry : contributingMap.entrySet()) {
      result.put(entry.getKey(), entry.getValue().get());
    }
    return Collections.unmodifiableMap(result);
  }
}
