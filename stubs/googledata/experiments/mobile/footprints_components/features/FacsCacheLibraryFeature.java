// Stand-in (stubs/) for the FACS cache library's feature flags: only the members this app calls, at their defaults (no flag server in this host).
package googledata.experiments.mobile.footprints_components.features;

import android.content.Context;

public final class FacsCacheLibraryFeature {
    public static final FacsCacheLibraryFeature INSTANCE = new FacsCacheLibraryFeature();

    private FacsCacheLibraryFeature() {}

    /** The current flag values. */
    public FacsCacheLibraryFeature get() {
        return this;
    }

    /** The FACS cache queues its operations on an ExecutionSequencer; the hand-built future chain is the fallback. */
    public boolean useExecutionSequencer(Context context) {
        return true;
    }

    /** Every daily-active-scenario event is logged, as the log extension's own default sampling interval of 1 says. */
    public long dasuLoggingSamplingInterval(Context context) {
        return 1;
    }
}
