// Stand-in (stubs/) for Dagger's DoubleCheck: only the members this app calls.
package dagger.internal;

import dagger.Lazy;

/** Caches the first value of its delegate, thread-safely, and returns it on every later get(). */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
  private static final Object UNINITIALIZED = new Object();

  private javax.inject.Provider<T> delegate;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(javax.inject.Provider<T> delegate) {
    if (delegate == null) {
      throw new NullPointerException("delegate");
    }
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // A reentrant get() from inside the delegate may already have stored a value.
          Object current = instance;
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + current + " & " + result);
          }
          instance = result;
          delegate = null; // no longer needed
        }
      }
    }
    return (T) result;
  }

  /** A provider that calls the delegate once and then returns that first value. */
  public static <T> Provider<T> provider(Provider<T> delegate) {
    return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<T>(delegate);
  }

  /** As above, for a plain JSR-330 provider. */
  public static <T> javax.inject.Provider<T> provider(javax.inject.Provider<T> delegate) {
    return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<T>(delegate);
  }

  /** A Lazy that calls the provider on its first get() only. */
  @SuppressWarnings("unchecked")
  public static <T> Lazy<T> lazy(javax.inject.Provider<T> provider) {
    if (provider instanceof Lazy) {
      return (Lazy<T>) provider;
    }
    return new DoubleCheck<T>(provider);
  }
}
