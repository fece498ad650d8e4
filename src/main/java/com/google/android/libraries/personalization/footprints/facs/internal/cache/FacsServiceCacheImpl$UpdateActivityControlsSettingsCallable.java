/*
 * Sends one update-settings request to the remote service and post-processes the reply against the
 * owning FacsServiceCacheImpl. call builds fresh options from impl.service and packs them with
 * request into a TaskApiCall under key 1802. It runs that call through doRead, then chains an
 * async step bound to impl on the direct executor. Being an AsyncCallable, it fits
 * appendToOngoingOperations.
 */
package com.google.android.libraries.personalization.footprints.facs.internal.cache;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall$Builder;
import com.google.android.gms.facs.cache.FacsCacheCallOptions;
import com.google.android.gms.phenotype.PhenotypeClient$$ExternalSyntheticLambda12;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.personalization.footprints.oneplatform.UpdateActivityControlsSettingsRequest;

public final class FacsServiceCacheImpl$UpdateActivityControlsSettingsCallable implements AsyncCallable {
    public final FacsServiceCacheImpl impl;
    public final UpdateActivityControlsSettingsRequest request;

    public FacsServiceCacheImpl$UpdateActivityControlsSettingsCallable(FacsServiceCacheImpl facsServiceCacheImpl, UpdateActivityControlsSettingsRequest updateActivityControlsSettingsRequest) {
        this.impl = facsServiceCacheImpl;
        this.request = updateActivityControlsSettingsRequest;
    }

    @Override // com.google.common.util.concurrent.AsyncCallable
    public final ListenableFuture call() {
        ListenableFuture listenableFuture;
        FacsServiceCacheImpl facsServiceCacheImpl = this.impl;
        GservicesLoader gservicesLoader = facsServiceCacheImpl.service;
        UpdateActivityControlsSettingsRequest updateActivityControlsSettingsRequest = this.request;
        Object api = gservicesLoader.GservicesLoader$ar$context;
        // Nothing is prepared in the constructor, so every invocation of call issues a new remote
        // request; calling it twice sends the update twice.
        FacsCacheCallOptions options = gservicesLoader.buildFacsCacheCallOptions();
        TaskApiCall$Builder builder = new TaskApiCall$Builder();
        builder.execute = new PhenotypeClient$$ExternalSyntheticLambda12(updateActivityControlsSettingsRequest, options, 1);
        builder.methodKey = 1802;
        listenableFuture = GservicesLoader.toListenableFuture(((GoogleApi) api).doRead(builder.build()));
        // The follow-up is an async transform bound to impl, so a failed remote call reaches the
        // caller without that step running.
        return EdgeEffectCompat$Api31Impl.transformAsync(listenableFuture, new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(facsServiceCacheImpl, 3), DirectExecutor.INSTANCE);
    }
}
