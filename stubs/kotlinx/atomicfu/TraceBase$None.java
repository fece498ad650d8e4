// Stand-in (stubs/) for kotlinx.atomicfu's TraceBase.None: the trace that records nothing.
package kotlinx.atomicfu;

public final class TraceBase$None {
  public static final TraceBase$None INSTANCE = new TraceBase$None();

  private TraceBase$None() {}
}
