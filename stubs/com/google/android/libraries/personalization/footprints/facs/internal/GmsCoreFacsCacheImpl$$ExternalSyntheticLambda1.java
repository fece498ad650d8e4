// Stand-in (stubs/) for the footprints library's GmsCoreFacsCacheImpl$$ExternalSyntheticLambda1:
// only the members this app calls. Ends a FACS cache operation: logs its duration from the start
// time (mode 0 a read, mode 1 an update); a read yields the device-level settings of the response
// read (the default settings when it holds none), an update passes its value through.
package com.google.android.libraries.personalization.footprints.facs.internal;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin;
import com.google.common.base.Function;
import com.google.personalization.footprints.oneplatform.DeviceLevelSettings;
import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;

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
        if (mode == 0) {
            GetActivityControlsSettingsResponse response = ((FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin) input).response;
            return response == null || response.deviceLevelSettings_ == null ? DeviceLevelSettings.DEFAULT_INSTANCE : response.deviceLevelSettings_;
        }
        return input;
    }
}
