// Stand-in (stubs/) for the strict-mode library's ThreadStrictModeInterceptorP$$ExternalSyntheticLambda0:
// only the members this app calls. Hands each thread violation to the interceptor's listener.
package com.google.android.libraries.strictmode;

import android.os.StrictMode;
import android.os.strictmode.Violation;

public final class ThreadStrictModeInterceptorP$$ExternalSyntheticLambda0 implements StrictMode.OnThreadViolationListener {
    private final ViolationListener listener;

    public ThreadStrictModeInterceptorP$$ExternalSyntheticLambda0(ThreadStrictModeInterceptorP interceptor) {
        this.listener = new ViolationListener(interceptor);
    }

    @Override
    public final void onThreadViolation(Violation violation) {
        listener.onThreadViolation(violation);
    }
}
