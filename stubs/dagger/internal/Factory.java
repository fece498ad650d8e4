// Stand-in (stubs/) for Dagger's Factory: only the members this app calls.
package dagger.internal;

/** An unscoped provider: each get() builds or looks up the value anew. */
public interface Factory<T> extends Provider<T> {}
