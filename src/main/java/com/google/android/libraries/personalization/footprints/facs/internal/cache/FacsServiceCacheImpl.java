/*
 * Keeps an in-memory copy of the activity-controls settings response and orders the calls that
 * fetch, update and cache it. Each remote call builds fresh options through service, runs a
 * TaskApiCall through doRead, and post-processes the resulting future on the direct executor.
 * appendToOngoingOperations queues work so that each operation starts only after the previous one
 * ends. It uses an ExecutionSequencer when the flag read in the constructor is on, and otherwise a
 * chain kept in ongoingOperationsFuture.
 */
package com.google.android.libraries.personalization.footprints.facs.internal.cache;

import android.content.Context;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AccountUtilImpl$$ExternalSyntheticLambda6;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob$$ExternalSyntheticLambda2;
import com.google.android.gms.clearcut.internal.ClearcutLoggerApiImpl$$ExternalSyntheticLambda2;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall$Builder;
import com.google.android.gms.facs.cache.FacsCacheCallOptions;
import com.google.android.libraries.personalization.footprints.facs.internal.sync.FacsService$SyncTrigger;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.apps.tiktok.tracing.TracePropagation;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.ForwardingListenableFuture$SimpleForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import googledata.experiments.mobile.footprints_components.features.FacsCacheLibraryFeature;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class FacsServiceCacheImpl {
    /**
     * Volatile so shouldRefreshResponse can read it without locking; null means nothing is cached
     * yet.
     */
    public volatile FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse cachedResponse;
    private final ExecutionSequencer ongoingOperationsSequencer;
    public final GservicesLoader service;
    public final Object futureLock = new Object();
    /**
     * Tail of the fallback chain. It starts as immediateFuture(null) so the first queued call has
     * something to wait on, and it is never touched when the sequencer exists.
     */
    private ListenableFuture ongoingOperationsFuture = GoogleSignatureVerifier.immediateFuture(null);

    public FacsServiceCacheImpl(GservicesLoader gservicesLoader, MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport) {
        boolean useSequencer;
        this.service = gservicesLoader;
        Context context = (Context) mainThreadSupport.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
        if (FacsCacheLibraryFeature.INSTANCE.get().useExecutionSequencer(context)) {
            useSequencer = true;
        } else {
            useSequencer = false;
        }
        // The flag is read once here, so later flag changes don't switch an existing instance
        // between the sequencer and the hand-built chain.
        this.ongoingOperationsSequencer = useSequencer ? new ExecutionSequencer() : null;
    }

    public static ListenableFuture ignoreReturnValue(ListenableFuture listenableFuture) {
        return EdgeEffectCompat$Api31Impl.transform(listenableFuture, new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(8), DirectExecutor.INSTANCE);
    }

    public final ListenableFuture appendToOngoingOperations(AsyncCallable asyncCallable) {
        ListenableFuture submitAsync;
        ExecutionSequencer executionSequencer = this.ongoingOperationsSequencer;
        if (executionSequencer != null) {
            return executionSequencer.submitAsync(asyncCallable, DirectExecutor.INSTANCE);
        }
        synchronized (this.futureLock) {
            // whenAllComplete waits for the previous tail whether it succeeded, failed or was
            // cancelled, so one failed operation does not block the ones queued after it.
            submitAsync = GoogleSignatureVerifier.whenAllComplete(this.ongoingOperationsFuture).callAsync(TracePropagation.propagateAsyncCallable(asyncCallable), DirectExecutor.INSTANCE);
            // The new tail must be stored before returning so the next caller waits on this operation;
            // the caller still gets the unwrapped submitAsync with its real result.
            this.ongoingOperationsFuture = ignoreReturnValue(submitAsync);
        }
        return submitAsync;
    }

    /**
     * Its result stands in as the value origin in SwitchingCallable case 0, whose other branch
     * returns IN_MEMORY_CACHE directly.
     */
    public final ListenableFuture cacheSettingsAndReturnOrigin(ListenableFuture listenableFuture) {
        return EdgeEffectCompat$Api31Impl.transform(listenableFuture, new ArcUnicornGraduationJob$$ExternalSyntheticLambda2(this, 4), DirectExecutor.INSTANCE);
    }

    public final ListenableFuture readFromServerAndPersistSettings(FacsService$SyncTrigger trigger) {
        ListenableFuture listenableFuture;
        int ordinal = trigger.ordinal();
        // Ordinal 0 uses lambda variant 3 with key 1801, and ordinal 1 uses variant 4 with key
        // 1803; any other FacsService$SyncTrigger constant reaches the AssertionError.
        if (ordinal != 0) {
            if (ordinal == 1) {
                GservicesLoader gservicesLoader = this.service;
                Object api = gservicesLoader.GservicesLoader$ar$context;
                FacsCacheCallOptions options = gservicesLoader.buildFacsCacheCallOptions();
                TaskApiCall$Builder builder = new TaskApiCall$Builder();
                builder.execute = new ClearcutLoggerApiImpl$$ExternalSyntheticLambda2(options, 4);
                builder.methodKey = 1803;
                listenableFuture = GservicesLoader.toListenableFuture(((GoogleApi) api).doRead(builder.build()));
            } else {
                throw new AssertionError(trigger);
            }
        } else {
            GservicesLoader gservicesLoader = this.service;
            Object api = gservicesLoader.GservicesLoader$ar$context;
            FacsCacheCallOptions options = gservicesLoader.buildFacsCacheCallOptions();
            TaskApiCall$Builder builder = new TaskApiCall$Builder();
            builder.execute = new ClearcutLoggerApiImpl$$ExternalSyntheticLambda2(options, 3);
            builder.methodKey = 1801;
            listenableFuture = GservicesLoader.toListenableFuture(((GoogleApi) api).doRead(builder.build()));
        }
        // Wrapping the future and reading delegate gives back the same future; two further steps
        // follow, both on the direct executor.
        ListenableFuture delegate = new ForwardingListenableFuture$SimpleForwardingListenableFuture(listenableFuture).delegate;
        return new ForwardingListenableFuture$SimpleForwardingListenableFuture(EdgeEffectCompat$Api31Impl.transform(delegate, new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(9), DirectExecutor.INSTANCE)).transformAsync$ar$class_merging(new AccountUtilImpl$$ExternalSyntheticLambda6(3), DirectExecutor.INSTANCE);
    }

    /**
     * True only while nothing is cached. The timestamp is never checked, so a stored entry never
     * counts as stale here.
     */
    public final boolean shouldRefreshResponse() {
        return this.cachedResponse == null;
    }
}
