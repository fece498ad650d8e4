// Stand-in (stubs/) for kotlinx.atomicfu's AtomicBoolean: only the members this app calls.
package kotlinx.atomicfu;

public final class AtomicBoolean {
  private volatile boolean value;

  public AtomicBoolean(boolean value, TraceBase$None trace) { this.value = value; }

  public boolean getValue() { return value; }

  @Override public String toString() { return String.valueOf(value); }
}
