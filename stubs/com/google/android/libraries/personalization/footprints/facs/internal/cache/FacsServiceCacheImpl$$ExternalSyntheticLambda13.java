// Stand-in (stubs/) for the footprints library's FacsServiceCacheImpl$$ExternalSyntheticLambda13:
// only the members this app calls. Queued on the cache, it sends the settings update.
package com.google.android.libraries.personalization.footprints.facs.internal.cache;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.personalization.footprints.oneplatform.UpdateActivityControlsSettingsRequest;

public final class FacsServiceCacheImpl$$ExternalSyntheticLambda13 implements AsyncCallable {
    private final FacsServiceCacheImpl cache;
    private final UpdateActivityControlsSettingsRequest request;

    public FacsServiceCacheImpl$$ExternalSyntheticLambda13(FacsServiceCacheImpl cache, UpdateActivityControlsSettingsRequest request) {
        this.cache = cache;
        this.request = request;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        return new FacsServiceCacheImpl$UpdateActivityControlsSettingsCallable(cache, request).call();
    }
}
