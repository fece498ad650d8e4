// Stand-in (stubs/) for Dagger's internal Provider: only the members this app calls.
package dagger.internal;

/** Dagger's own provider type; every Dagger provider is also a JSR-330 provider. */
public interface Provider<T> extends javax.inject.Provider<T> {
  @Override
  T get();
}
