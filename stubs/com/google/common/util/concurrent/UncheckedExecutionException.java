// Stand-in (stubs/) for Guava's UncheckedExecutionException: only the members this app calls.
package com.google.common.util.concurrent;

/** An unchecked exception thrown while computing a value. */
public class UncheckedExecutionException extends RuntimeException {
  public UncheckedExecutionException(Throwable cause) {
    super(cause);
  }
}
