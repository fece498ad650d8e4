/*
 * Decides whether a Violation is allowlisted for one class and method pair. ViolationListener
 * builds a Violation, passes it to apply, and treats a non-null result as the mask that the entry
 * covers. A match needs two things: at least one of the violation's type bits falls within mask,
 * and some frame of its stack trace has exactly that class name and method name.
 */
package com.google.android.libraries.strictmode;

import com.google.common.base.Function;

/** A {@code ViolationMatcher} looks for {@code Violation}s for a particular method. */
public final class ViolationMatcher implements Function<Violation, Integer> {
  /** Selects the matching branch; both branches currently match the same way. */
  private final int mode;

  /** Mask of the violations that this matcher looks for. */
  public final int mask;

  /** The name of the class to look for in the stacktrace of the violation. */
  public final String className;

  /** The name of the method to look for in the stacktrace of the violation. */
  public final String methodName;

  /**
   * Creates ViolationMatcher that will allow the (methodName, className) pair for the given mask of
   * violations.
   */
  public ViolationMatcher(int mask, String className, String methodName, int mode) {
    this.mode = mode;
    this.mask = mask;
    this.className = className;
    this.methodName = methodName;
  }

  /**
   * Accepts a Violation object and checks whether the Violation matches a specific classname and
   * methodname pair. Return an integer bit field describing the category of the violation that
   * matches, null otherwise.
   */
  @Override
  public Integer apply(Violation t) {
    if (mode!=0) {
      // A shared bit is enough here; for example, mask 3 and violationType 2 give 2 & 3 = 2, so
      // the stack trace is then searched.
      if ((t.violationType & mask) != 0
          && Violation.isMethodInStackTrace(className, methodName, t.stackTrace)) {
        // The whole mask is returned, not just the shared bits, so the caller can check that the
        // mask covers every bit of the violation.
        return mask; 
      }
    }
    else {
      if ((t.violationType & mask) != 0
          && Violation.isMethodInStackTrace(className, methodName, t.stackTrace)) {
        return mask;
      }
    }
    // Null means no match, including for a violation of category 0, because 0 & mask is always 0.
    return null;
  }
}
