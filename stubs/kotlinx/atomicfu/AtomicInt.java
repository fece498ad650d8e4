// Stand-in (stubs/) for kotlinx.atomicfu's AtomicInt: only the members this app calls.
package kotlinx.atomicfu;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicInt {
  private static final AtomicIntegerFieldUpdater<AtomicInt> UPDATER =
      AtomicIntegerFieldUpdater.newUpdater(AtomicInt.class, "value");

  public volatile int value;

  public AtomicInt(int value, TraceBase$None trace) { this.value = value; }

  public int incrementAndGet() { return UPDATER.incrementAndGet(this); }

  /** decrementAndGet whose result the callers drop. */
  public void decrementAndGet$ar$ds() { UPDATER.decrementAndGet(this); }

  @Override public String toString() { return String.valueOf(value); }
}
