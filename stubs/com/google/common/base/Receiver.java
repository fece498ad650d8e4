// Stand-in (stubs/) for Guava's Receiver (a callback that accepts one object): only the members this app calls.
package com.google.common.base;

public interface Receiver<T> {
  void accept(T object);
}
