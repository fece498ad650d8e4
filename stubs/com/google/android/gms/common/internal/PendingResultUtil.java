// Stand-in (stubs/) for Play services' PendingResultUtil: only the members this app calls.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public final class PendingResultUtil {
    private PendingResultUtil() {
    }

    /** Turns a pending call's result into the value of its task. */
    public interface ResultConverter {
        Object convert(Result result);
    }
}
