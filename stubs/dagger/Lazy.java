// Stand-in (stubs/) for Dagger's Lazy: only the members this app calls.
package dagger;

/** A handle to a value that is computed on the first get() and returned unchanged afterwards. */
public interface Lazy<T> {
  T get();
}
