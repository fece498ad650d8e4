// Stand-in (stubs/) for Guava's Throwables: only the members this app calls.
package com.google.common.base;

public final class Throwables {
  private Throwables() {}

  /** Throws the throwable as is when it is a RuntimeException or an Error. */
  public static void throwIfUnchecked(Throwable throwable) {
    if (throwable == null) throw new NullPointerException();
    if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
    if (throwable instanceof Error) throw (Error) throwable;
  }

  /** The innermost cause of the chain; fails on a cause loop. */
  public static Throwable getRootCause(Throwable throwable) {
    Throwable slow = throwable;
    boolean advanceSlow = false;
    Throwable cause;
    while ((cause = throwable.getCause()) != null) {
      throwable = cause;
      if (throwable == slow) throw new IllegalArgumentException("Loop in causal chain detected.", throwable);
      if (advanceSlow) slow = slow.getCause();
      advanceSlow = !advanceSlow;
    }
    return throwable;
  }
}
