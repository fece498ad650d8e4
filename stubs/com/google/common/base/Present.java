// Stand-in (stubs/) for Guava's Present (an Optional holding a value): only the members this app calls.
package com.google.common.base;

public final class Present<T> extends Optional<T> {
  /**
   * Public here; Guava keeps this field private and the constructor package-private, so outside
   * callers go through Optional.of.
   */
  public final T reference;

  public Present(T reference) {
    this.reference = reference;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public T get() {
    return reference;
  }

  @Override
  public T or(T defaultValue) {
    if (defaultValue == null) throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
    return reference;
  }

  @Override
  public Optional<T> or(Optional<? extends T> secondChoice) {
    if (secondChoice == null) throw new NullPointerException();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Present && reference.equals(((Present<?>) o).reference);
  }

  @Override
  public int hashCode() {
    return 0x598df91c + reference.hashCode();
  }

  @Override
  public String toString() {
    return "Optional.of(" + reference + ")";
  }
}
