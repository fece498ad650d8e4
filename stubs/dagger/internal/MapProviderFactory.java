// Stand-in (stubs/) for Dagger's MapProviderFactory: only the members this app calls.
package dagger.internal;

import java.util.Map;

/** Provides the map of the contributed providers themselves; values are built only on demand. */
public final class MapProviderFactory<K, V>
    extends AbstractMapFactory<K, V, javax.inject.Provider<V>> {
  /** Wraps a map already built entry by entry; the map is copied. */
  public MapProviderFactory(Map<K, ? extends javax.inject.Provider<V>> map) {
    super(map);
  }

  @Override
  public Map<K, javax.inject.Provider<V>> get() {
    return contributingMap;
  }
}
