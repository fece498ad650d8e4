// Stand-in (stubs/) for the strict-mode library's ThreadStrictModeInterceptorP$$ExternalSyntheticLambda1:
// only the members this app calls. A listener that ignores violations (a placeholder penalty).
package com.google.android.libraries.strictmode;

import android.os.StrictMode;
import android.os.strictmode.Violation;

public final class ThreadStrictModeInterceptorP$$ExternalSyntheticLambda1 implements StrictMode.OnThreadViolationListener {
    @Override
    public final void onThreadViolation(Violation violation) {
    }
}
