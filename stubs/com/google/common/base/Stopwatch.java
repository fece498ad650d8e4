// Stand-in (stubs/) for Guava's Stopwatch: only the members this app calls.
package com.google.common.base;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Measures elapsed time with a Ticker; the time of earlier runs adds up until reset. */
public final class Stopwatch {
  private final Ticker ticker;
  private boolean isRunning;
  private long elapsedNanos;
  private long startTick;

  /**
   * Public here; Guava's constructor is package-private, so callers there use createStarted or
   * createUnstarted.
   */
  public Stopwatch(Ticker ticker) {
    if (ticker == null) throw new NullPointerException("ticker");
    this.ticker = ticker;
  }

  public static Stopwatch createStarted(Ticker ticker) {
    return new Stopwatch(ticker).start();
  }

  public boolean isRunning() {
    return isRunning;
  }

  public Stopwatch start() {
    if (isRunning) throw new IllegalStateException("This stopwatch is already running.");
    isRunning = true;
    startTick = ticker.read();
    return this;
  }

  public Stopwatch stop() {
    long tick = ticker.read();
    if (!isRunning) throw new IllegalStateException("This stopwatch is already stopped.");
    isRunning = false;
    elapsedNanos += tick - startTick;
    return this;
  }

  public Stopwatch reset() {
    elapsedNanos = 0;
    isRunning = false;
    return this;
  }

  private long elapsedNanos() {
    return isRunning ? ticker.read() - startTick + elapsedNanos : elapsedNanos;
  }

  public long elapsed(TimeUnit desiredUnit) {
    return desiredUnit.convert(elapsedNanos(), TimeUnit.NANOSECONDS);
  }

  /** The elapsed time in the largest fitting unit, to four significant digits, e.g. "38.20 ms". */
  @Override
  public String toString() {
    long nanos = elapsedNanos();
    TimeUnit unit = TimeUnit.NANOSECONDS;
    for (TimeUnit u : new TimeUnit[] {TimeUnit.DAYS, TimeUnit.HOURS, TimeUnit.MINUTES, TimeUnit.SECONDS, TimeUnit.MILLISECONDS, TimeUnit.MICROSECONDS}) {
      if (u.convert(nanos, TimeUnit.NANOSECONDS) > 0) {
        unit = u;
        break;
      }
    }
    double value = (double) nanos / TimeUnit.NANOSECONDS.convert(1, unit);
    String abbreviation = switch (unit) {
      case NANOSECONDS -> "ns";
      case MICROSECONDS -> "\u03bcs";
      case MILLISECONDS -> "ms";
      case SECONDS -> "s";
      case MINUTES -> "min";
      case HOURS -> "h";
      case DAYS -> "d";
    };
    return String.format(Locale.ROOT, "%.4g", value) + " " + abbreviation;
  }
}
