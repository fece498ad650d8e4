// Stand-in (stubs/) for the footprints library's FacsServiceCacheImpl$$ExternalSyntheticLambda2:
// only the members this app calls. Queued on the cache, it runs the cache's step of the given mode
// (0 reads through the cache, 1 forces a fetch).
package com.google.android.libraries.personalization.footprints.facs.internal.cache;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

public final class FacsServiceCacheImpl$$ExternalSyntheticLambda2 implements AsyncCallable {
    private final FacsServiceCacheImpl cache;
    private final int mode;

    public FacsServiceCacheImpl$$ExternalSyntheticLambda2(FacsServiceCacheImpl cache, int mode) {
        this.cache = cache;
        this.mode = mode;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        return new FacsServiceCacheImpl$SwitchingCallable(cache, mode).call();
    }
}
