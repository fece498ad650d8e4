// Stand-in (stubs/) for Guava's Closer: only the members this app calls.
package com.google.common.io;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Closes registered resources, last registered first. A throwable passed to rethrow stays the
 * primary one: failures of close are added to it as suppressed; without one, the first failure of
 * close is thrown with the others suppressed.
 */
public final class Closer implements Closeable {
  private final Deque<Closeable> stack = new ArrayDeque<>(4);
  private Throwable thrown;

  private Closer() {}

  public static Closer create() {
    return new Closer();
  }

  public <C extends Closeable> C register(C closeable) {
    if (closeable != null) stack.addFirst(closeable);
    return closeable;
  }

  public RuntimeException rethrow(Throwable e) throws IOException {
    if (e == null) throw new NullPointerException();
    thrown = e;
    if (e instanceof IOException) throw (IOException) e;
    if (e instanceof RuntimeException) throw (RuntimeException) e;
    if (e instanceof Error) throw (Error) e;
    throw new RuntimeException(e);
  }

  @Override
  public void close() throws IOException {
    Throwable throwable = thrown;
    while (!stack.isEmpty()) {
      Closeable closeable = stack.removeFirst();
      try {
        closeable.close();
      } catch (Throwable e) {
        if (throwable == null) throwable = e;
        else if (throwable != e) throwable.addSuppressed(e);
      }
    }
    if (thrown == null && throwable != null) {
      if (throwable instanceof IOException) throw (IOException) throwable;
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      if (throwable instanceof Error) throw (Error) throwable;
      throw new AssertionError(throwable);
    }
  }
}
