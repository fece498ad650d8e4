// Stand-in (stubs/) for Dagger's InstanceFactory: only the members this app calls.
package dagger.internal;

/** A factory that always returns the one instance it was built with. */
public final class InstanceFactory<T> implements Factory<T> {
  public final T instance;

  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  public static <T> Factory<T> create(T instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceFactory<T>(instance);
  }

  @Override
  public T get() {
    return instance;
  }
}
