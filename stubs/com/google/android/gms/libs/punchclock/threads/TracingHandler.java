// Stand-in (stubs/) for Play services' TracingHandler: only the members this app calls.
package com.google.android.gms.libs.punchclock.threads;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given looper. */
public class TracingHandler extends Handler {
    public TracingHandler(Looper looper) {
        super(looper);
    }
}
