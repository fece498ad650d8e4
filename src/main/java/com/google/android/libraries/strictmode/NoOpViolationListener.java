/*
 * Ignores every reported violation: no allowlist check, logging or penalty is run.
 */
package com.google.android.libraries.strictmode;

import android.os.StrictMode.OnThreadViolationListener;

/** A violation listener that ignores every violation. */
public final class NoOpViolationListener implements OnThreadViolationListener {
  @Override
  public void onThreadViolation(android.os.strictmode.Violation violation) {}
}
