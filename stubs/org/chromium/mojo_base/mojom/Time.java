// Stand-in (stubs/) for Chrome's side of the ARC bridge: mojo_base.mojom.Time, only the members this app uses.
package org.chromium.mojo_base.mojom;

/** A point in time: microseconds since 1601-01-01 00:00 UTC. */
public final class Time {
  /** Microseconds between 1601-01-01 and 1970-01-01. */
  private static final long UNIX_EPOCH_OFFSET_MICROS = 11644473600000000L;

  public long internalValue;

  public Time() {}

  @Override
  public String toString() {
    long micros = internalValue - UNIX_EPOCH_OFFSET_MICROS;
    return java.time.Instant.EPOCH.plus(micros, java.time.temporal.ChronoUnit.MICROS).toString();
  }
}
