// Stand-in (stubs/) for Dagger's Produced: only the members this app calls.
package dagger.producers;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

/** The outcome of a producer, a value or a failure, handed to a method that takes it as input. */
public abstract class Produced<T> {
  private Produced() {}

  /** Returns the value, or throws an ExecutionException whose cause is the failure. */
  public abstract T get() throws ExecutionException;

  public static <T> Produced<T> successful(T value) {
    return new Produced<T>() {
      @Override
      public T get() {
        return value;
      }

      @Override
      public String toString() {
        return "Produced[" + value + "]";
      }
    };
  }

  public static <T> Produced<T> failed(Throwable throwable) {
    Objects.requireNonNull(throwable);
    return new Produced<T>() {
      @Override
      public T get() throws ExecutionException {
        throw new ExecutionException(throwable);
      }

      @Override
      public String toString() {
        return "Produced[failed with " + throwable.getClass().getName() + "]";
      }
    };
  }
}
