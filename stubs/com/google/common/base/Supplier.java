// Stand-in (stubs/) for Guava's Supplier: only the members this app calls.
package com.google.common.base;

public interface Supplier<T> extends java.util.function.Supplier<T> {
  @Override
  T get();
}
