/*
 * Immutable value that pairs a StrictMode category bit mask with a copied stack trace and the
 * platform violation it came from. ViolationListener creates one per report, and allowlist entries
 * such as ViolationMatcher read violationType and stackTrace to decide whether it is allowed.
 * isMethodInStackTrace is the shared frame search those entries use. equals, hashCode and toString
 * cover all three fields.
 */
package com.google.android.libraries.strictmode;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Data class representing a StrictMode violation. */
public final class Violation {
  // Mask of the StrictMode bug type(s) that this violation falls under.
  public final int violationType;
  
  // The stack trace associated with this violation. The stacktrace is used to
  // check if a violation should be allowlisted or not.
  public final ImmutableList<StackTraceElement> stackTrace;
  
  // The original violation reported by StrictMode.
  private final Optional<android.os.strictmode.Violation> originalThrowable;

  /**
   * Throwing a null reference raises NullPointerException, so usable instances come only from the
   * three-argument constructor.
   */
  public Violation() {
    throw null;
  }

  /**
   * Arguments are stored as given; equals and hashCode call methods on stackTrace and
   * originalThrowable, so both must be non-null.
   */
  public Violation(
      int violationType,
      ImmutableList<StackTraceElement> stackTrace,
      Optional<android.os.strictmode.Violation> originalThrowable) {
    this.violationType = violationType;
    this.stackTrace = stackTrace;
    this.originalThrowable = originalThrowable;
  }

  /** Returns true given that the supplied className, methodName pair is in the stackTrace. */
  static boolean isMethodInStackTrace(
      String query, String methodName, List<StackTraceElement> stackTrace) {
    // Linear scan with exact string equality, where the class and method must match in the same
    // frame; an empty trace returns false.
    for (StackTraceElement el : stackTrace) {
      if (el.getClassName().equals(query) && el.getMethodName().equals(methodName)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Violation) {
      Violation that = (Violation) o;
      return violationType == that.violationType
          && ApplicationsVisibilityChangedEvent.equalsImpl(stackTrace, that.stackTrace)
          && originalThrowable.equals(that.originalThrowable);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the three field hashes, multiplying the running value by 1000003 and XOR-ing in
    // each field in turn.
    return ((violationType ^ 1000003) * 1000003 ^ stackTrace.hashCode()) * 1000003
        ^ originalThrowable.hashCode();
  }

  @Override
  public String toString() {
    return "Violation{violationType=" + violationType + ", stackTrace=" + stackTrace
        + ", originalThrowable=" + originalThrowable + "}";
  }
}
