// Stand-in (stubs/) for the footprints library's FacsImplicitBroadcastReceiver: only the members this
// app calls. On a FACS cache update broadcast, the cache fetches the settings again.
package com.google.android.libraries.personalization.footprints.facs.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl$$ExternalSyntheticLambda2;

public final class FacsImplicitBroadcastReceiver extends BroadcastReceiver {
    private final FacsServiceCacheImpl serviceCache;
    public final Object eventLogging;

    public FacsImplicitBroadcastReceiver(FacsServiceCacheImpl serviceCache, Object eventLogging) {
        this.serviceCache = serviceCache;
        this.eventLogging = eventLogging;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (serviceCache.futureLock) {
            serviceCache.appendToOngoingOperations(new FacsServiceCacheImpl$$ExternalSyntheticLambda2(serviceCache, 1));
        }
    }
}
