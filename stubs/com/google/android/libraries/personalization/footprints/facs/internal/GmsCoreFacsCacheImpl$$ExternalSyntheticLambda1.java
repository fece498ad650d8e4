// Stand-in (stubs/) for the footprints library's GmsCoreFacsCacheImpl$$ExternalSyntheticLambda1:
// only the members this app calls. Ends a FACS cache operation: logs its duration from the start
// time (mode 0 a read, mode 1 an update) and passes the value through.
package com.google.android.libraries.personalization.footprints.facs.internal;

import android.os.SystemClock;
import android.util.Log;

import com.google.common.base.Function;

public final class GmsCoreFacsCacheImpl$$ExternalSyntheticLambda1 implements Function {
    public final Object cache;
    public final long startElapsedRealtime;
    private final int mode;

    public GmsCoreFacsCacheImpl$$ExternalSyntheticLambda1(Object cache, long startElapsedRealtime, int mode) {
        this.cache = cache;
        this.startElapsedRealtime = startElapsedRealtime;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        long durationMs = SystemClock.elapsedRealtime() - startElapsedRealtime;
        Log.d("GmsCoreFacsCache", (mode == 0 ? "Read" : "Update") + " of activity controls settings took " + durationMs + " ms (" + input + ")");
        return input;
    }
}
