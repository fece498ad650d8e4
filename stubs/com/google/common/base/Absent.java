// Stand-in (stubs/) for Guava's Absent (the empty Optional): only the members this app calls.
package com.google.common.base;

public final class Absent<T> extends Optional<T> {
  public static final Absent<Object> INSTANCE = new Absent<>();

  private Absent() {}

  @Override
  public boolean isPresent() {
    return false;
  }

  @Override
  public T get() {
    throw new IllegalStateException("Optional.get() cannot be called on an absent value");
  }

  @Override
  public T or(T defaultValue) {
    if (defaultValue == null) throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
    return defaultValue;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Optional<T> or(Optional<? extends T> secondChoice) {
    if (secondChoice == null) throw new NullPointerException();
    return (Optional<T>) secondChoice;
  }

  @Override
  public boolean equals(Object o) {
    // Lacking Guava's readResolve, a deserialized Absent is a new object, so it is not equal to
    // INSTANCE.
    return o == this;
  }

  @Override
  public int hashCode() {
    return 0x79a31aac;
  }

  @Override
  public String toString() {
    return "Optional.absent()";
  }
}
