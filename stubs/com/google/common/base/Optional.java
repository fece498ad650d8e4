// Stand-in (stubs/) for Guava's Optional: only the members this app calls.
package com.google.common.base;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
  Optional() {}

  public static <T> Optional<T> of(T reference) {
    if (reference == null) throw new NullPointerException();
    return new Present<>(reference);
  }

  public abstract boolean isPresent();

  public abstract T get();

  public abstract T or(T defaultValue);

  public abstract Optional<T> or(Optional<? extends T> secondChoice);
}
