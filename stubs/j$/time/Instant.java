// Stand-in (stubs/) for the desugared java.time.Instant (j$.time.Instant): a thin wrapper handing on to java.time.Instant.
package j$.time;

public final class Instant implements Comparable<Instant> {
  public static final Instant EPOCH = new Instant(java.time.Instant.EPOCH);
  final java.time.Instant i;

  private Instant(java.time.Instant i) { this.i = i; }

  public static Instant now() { return new Instant(java.time.Instant.now()); }
  public static Instant ofEpochMilli(long epochMilli) { return new Instant(java.time.Instant.ofEpochMilli(epochMilli)); }
  public static Instant ofEpochSecond(long epochSecond, long nanoAdjustment) { return new Instant(java.time.Instant.ofEpochSecond(epochSecond, nanoAdjustment)); }

  public long toEpochMilli() { return i.toEpochMilli(); }
  public long getEpochSecond() { return i.getEpochSecond(); }
  public int getNano() { return i.getNano(); }
  /**
   * Accepts only this stub's Duration, unlike the desugared Instant.plus, which takes any
   * TemporalAmount.
   */
  public Instant plus(Duration amount) { return new Instant(i.plus(amount.unwrap())); }
  public Instant minusMillis(long millis) { return new Instant(i.minusMillis(millis)); }

  @Override public int compareTo(Instant other) { return i.compareTo(other.i); }
  @Override public boolean equals(Object o) { return o instanceof Instant && i.equals(((Instant) o).i); }
  @Override public int hashCode() { return i.hashCode(); }
  @Override public String toString() { return i.toString(); }
}
