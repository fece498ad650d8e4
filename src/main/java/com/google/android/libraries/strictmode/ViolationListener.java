/*
 * Converts each platform StrictMode violation reported to this listener into a Violation: its
 * stack trace is copied and its concrete class is mapped to a single category bit. The
 * interceptor's allowlist entries are then tried in order, and the first whose returned mask
 * covers every bit of the category ends handling without any output. Otherwise the violation is
 * logged and every custom penalty is run, in list order, on the thread that calls
 * onThreadViolation.
 */
package com.google.android.libraries.strictmode;

import android.os.Build;
import android.os.StrictMode.OnThreadViolationListener;
import android.os.strictmode.CredentialProtectedWhileLockedViolation;
import android.os.strictmode.CustomViolation;
import android.os.strictmode.DiskReadViolation;
import android.os.strictmode.DiskWriteViolation;
import android.os.strictmode.ExplicitGcViolation;
import android.os.strictmode.ImplicitDirectBootViolation;
import android.os.strictmode.IncorrectContextUseViolation;
import android.os.strictmode.InstanceCountViolation;
import android.os.strictmode.LeakedClosableViolation;
import android.os.strictmode.NetworkViolation;
import android.os.strictmode.NonSdkApiUsedViolation;
import android.os.strictmode.ResourceMismatchViolation;
import android.os.strictmode.UnbufferedIoViolation;
import android.os.strictmode.UnsafeIntentLaunchViolation;
import android.os.strictmode.UntaggedSocketViolation;
import android.util.Log;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/**
 * Listener for StrictMode violations. Runs the custom penalties for violations that are not
 * allowlisted.
 */
public final class ViolationListener implements OnThreadViolationListener {
  public final ThreadStrictModeInterceptorP interceptor;

  public ViolationListener(ThreadStrictModeInterceptorP interceptor) {
    this.interceptor = interceptor;
  }

  @Override
  public void onThreadViolation(android.os.strictmode.Violation v) {
    // Look at the violation's stack trace. If any allowlist entry matches, do nothing,
    // otherwise log the violation and run the custom penalties.
    ImmutableList<StackTraceElement> stackTrace =
        ImmutableList.copyOf(Arrays.asList(v.getStackTrace()));
    // Each recognised violation class gets one bit, and allowlist masks are compared against these
    // bits; unrecognised classes keep 0.
    int category = 0;
    if (v instanceof DiskReadViolation) {
      category = 2;
    } else if (v instanceof DiskWriteViolation) {
      category = 1;
    } else if (v instanceof NetworkViolation) {
      category = 4;
    } else if (v instanceof CustomViolation) {
      category = 8;
    } else if (v instanceof ResourceMismatchViolation) {
      category = 16;
    } else if (v instanceof UnbufferedIoViolation) {
      category = 32;
    } else if (v instanceof InstanceCountViolation) { 
      category = 262144;
    } else if (v instanceof LeakedClosableViolation) {
      category = 65536;
    }
    else if (v instanceof UntaggedSocketViolation) {
      category = 524288;
    } else if (v instanceof NonSdkApiUsedViolation) {
      category = 1048576;
    } else if (v instanceof CredentialProtectedWhileLockedViolation) {
      category = 4194304;
    } else if (v instanceof ImplicitDirectBootViolation) {
      category = 2097152;
    } else if (Build.VERSION.SDK_INT < 31) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (v instanceof ExplicitGcViolation) {
                category = 64;
            }
        }
    } else if (v instanceof IncorrectContextUseViolation) {
        category = 8388608;
    } else if (v instanceof UnsafeIntentLaunchViolation) {
        category = 16777216;
    } else if (Build.VERSION.SDK_INT >= 33) {
      if (v instanceof ExplicitGcViolation) {
        category = 64;
      }
    }
    Optional<android.os.strictmode.Violation> originalThrowableOption = Optional.of(v);
    if (stackTrace == null) {
      throw new IllegalStateException("Missing required properties:".concat(" stackTrace"));
    }
    // The platform violation is kept alongside the category and trace, so equals and toString take
    // it into account.
    Violation violation = new Violation(category, stackTrace, originalThrowableOption);
    for (Function<Violation, Integer> entry : interceptor.allowlistEntries) {
      Integer match = entry.apply(violation);

      // Coverage test: with match 3 and category 2, ~3 & 2 = 0, so the violation is allowlisted;
      // with match 1 and category 2, ~1 & 2 = 2, so the scan continues.
      if (match != null && (~match & violation.violationType) == 0) {
        // A match to one of the allowlist pairs was found. Do not run the penalty.
        return;
      }
    }
    // Logged at debug level with the violation as the throwable, so its stack trace appears in the
    // log.
    Log.d("StrictMode", "StrictMode policy violation: ", v);
    // Penalties run directly in this callback, so a slow penalty delays the return of
    // onThreadViolation.
    for (int i = 0; i < interceptor.customPenalties.size(); ++i) {
      interceptor.customPenalties.get(i).onViolation();
    }
  }
}
