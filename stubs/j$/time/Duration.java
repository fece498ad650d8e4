// Stand-in (stubs/) for the desugared java.time.Duration (j$.time.Duration): a thin wrapper handing on to java.time.Duration.
package j$.time;

public final class Duration implements Comparable<Duration> {
  public static final Duration ZERO = new Duration(java.time.Duration.ZERO);
  private final java.time.Duration d;

  private Duration(java.time.Duration d) { this.d = d; }

  public static Duration ofHours(long hours) { return new Duration(java.time.Duration.ofHours(hours)); }
  public static Duration ofMinutes(long minutes) { return new Duration(java.time.Duration.ofMinutes(minutes)); }
  public static Duration ofSeconds(long seconds) { return new Duration(java.time.Duration.ofSeconds(seconds)); }
  public static Duration ofMillis(long millis) { return new Duration(java.time.Duration.ofMillis(millis)); }
  /**
   * Takes only this stub's Instant, unlike the desugared Duration.between, which accepts any
   * Temporal; the span is computed by java.time.Duration.between on the wrapped instants.
   */
  public static Duration between(Instant start, Instant end) { return new Duration(java.time.Duration.between(start.i, end.i)); }

  public boolean isNegative() { return d.isNegative(); }
  public long toMinutes() { return d.toMinutes(); }
  public long toSeconds() { return d.toSeconds(); }
  public long toMillis() { return d.toMillis(); }
  public Duration plusDays(long days) { return new Duration(d.plusDays(days)); }
  public Duration plus(Duration other) { return new Duration(d.plus(other.d)); }
  public Duration abs() { return new Duration(d.abs()); }

  java.time.Duration unwrap() { return d; }

  @Override public int compareTo(Duration other) { return d.compareTo(other.d); }
  @Override public boolean equals(Object o) { return o instanceof Duration && d.equals(((Duration) o).d); }
  @Override public int hashCode() { return d.hashCode(); }
  @Override public String toString() { return d.toString(); }
}
