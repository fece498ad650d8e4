// Stand-in (stubs/) for Guava's Ticker: only the members this app calls.
package com.google.common.base;

public abstract class Ticker {
  protected Ticker() {}

  /** Nanoseconds elapsed since a fixed but arbitrary point in time. */
  public abstract long read();
}
