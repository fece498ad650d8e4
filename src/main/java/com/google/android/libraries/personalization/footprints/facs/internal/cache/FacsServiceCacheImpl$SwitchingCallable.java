/*
 * Packs several unrelated asynchronous steps into one AsyncCallable chosen by switchId, with arg
 * cast to whatever that case needs. Cases 0 and 1 act on a FacsServiceCacheImpl: case 0 reads
 * through the cache and case 1 forces a fetch with the EMPTY_CACHE trigger. Cases 2 and 3 act on a
 * SingleProcProtoDataStore: case 2 schedules a read once its file is resolved, and case 3 performs
 * that read with optional recovery from IO errors.
 */
package com.google.android.libraries.personalization.footprints.facs.internal.cache;

import android.net.Uri;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.personalization.footprints.facs.internal.sync.FacsService$SyncTrigger;
import com.google.android.libraries.storage.file.common.FileStorageUnavailableException;
import com.google.android.libraries.storage.protostore.SingleProcProtoDataStore;
import com.google.apps.tiktok.tracing.TracePropagation;
import com.google.common.base.Absent;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ForwardingListenableFuture$SimpleForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.personalization.footprints.oneplatform.FacsCacheClientLibraryEvent$ValueOrigin;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class FacsServiceCacheImpl$SwitchingCallable implements AsyncCallable {
    /**
     * Selects the case in call; if switchId and the runtime type of arg don't match, the cast
     * throws ClassCastException at call time.
     */
    private final int switchId;
    public final Object arg;

    public FacsServiceCacheImpl$SwitchingCallable(Object obj, int i) {
        this.switchId = i;
        this.arg = obj;
    }

    @Override // com.google.common.util.concurrent.AsyncCallable
    public final ListenableFuture call() throws ExecutionException {
        Object obj = this.arg;
        switch (this.switchId) {
            case 0:
                FacsServiceCacheImpl facsServiceCacheImpl = (FacsServiceCacheImpl) obj;
                // Only a missing cached response takes the long path; otherwise the value is
                // reported as coming from memory, with no remote call.
                if (facsServiceCacheImpl.shouldRefreshResponse()) {
                    ListenableFuture transform = EdgeEffectCompat$Api31Impl.transform(GoogleSignatureVerifier.immediateFuture(Absent.INSTANCE), new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(10), DirectExecutor.INSTANCE);
                    DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1 fallback = new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(obj, 4);
                    ListenableFuture delegate = new ForwardingListenableFuture$SimpleForwardingListenableFuture(transform).delegate;
                    // The load starts from an empty Optional and falls back through a lambda bound
                    // to the impl on any Exception. It then runs a second bound step, and its
                    // origin comes from cacheSettingsAndReturnOrigin.
                    return facsServiceCacheImpl.cacheSettingsAndReturnOrigin(new ForwardingListenableFuture$SimpleForwardingListenableFuture(EdgeEffectCompat$Api31Impl.catchingAsync(delegate, Exception.class, fallback, DirectExecutor.INSTANCE)).transformAsync$ar$class_merging(new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(obj, 5), DirectExecutor.INSTANCE));
                }
                return GoogleSignatureVerifier.immediateFuture(FacsCacheClientLibraryEvent$ValueOrigin.IN_MEMORY_CACHE);
            case 1:
                // Contacts the server whatever the cached state is, passes the reply to
                // cacheSettingsAndReturnOrigin, and hands back only the ignoreReturnValue form.
                return FacsServiceCacheImpl.ignoreReturnValue(((FacsServiceCacheImpl) obj).cacheSettingsAndReturnOrigin(((FacsServiceCacheImpl) obj).readFromServerAndPersistSettings(FacsService$SyncTrigger.EMPTY_CACHE)));
            case 2:
                AsyncFunction function = TracePropagation.propagateAsyncFunction(new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(obj, 13));
                SingleProcProtoDataStore store = (SingleProcProtoDataStore) obj;
                Executor ioExecutor = store.ioExecutor;
                // The read function runs on ioExecutor only after fileFuture completes, and the
                // result is wrapped by nonCancellationPropagating.
                return GoogleSignatureVerifier.nonCancellationPropagating(AbstractTransformFuture.createAsync(store.fileFuture, function, ioExecutor));
            case 3:
                SingleProcProtoDataStore singleProcProtoDataStore = (SingleProcProtoDataStore) obj;
                // The URI is taken without waiting, so fileFuture must already be complete
                // whenever this case runs.
                Uri uri = (Uri) GoogleSignatureVerifier.getDone(singleProcProtoDataStore.fileFuture);
                try {
                    return GoogleSignatureVerifier.immediateFuture(((SingleProcProtoDataStore) obj).readDataSync(uri));
                } catch (IOException e) {
                    // Without a handler, every IOException fails the returned future unchanged.
                    if (!singleProcProtoDataStore.optionalIOExceptionHandler.isPresent()) {
                        return GoogleSignatureVerifier.immediateFailedFuture(e);
                    }
                    // Storage-unavailable errors, whether thrown directly or as the cause, skip
                    // the handler and fail as they are.
                    if (!(e instanceof FileStorageUnavailableException) && !(e.getCause() instanceof FileStorageUnavailableException)) {
                        MainThreadSupport$AndroidHandlerMainThreadSupport exceptionHandler = (MainThreadSupport$AndroidHandlerMainThreadSupport) singleProcProtoDataStore.optionalIOExceptionHandler.get();
                        // If the cause is an InvalidProtocolBufferException, a recovery step bound
                        // to the store runs on ioExecutor with the handler's field as input, and
                        // any IOException it raises is replaced through a lambda holding the
                        // original e. Any other IOException starts from a failed future, so the
                        // final store-bound step, also on ioExecutor, runs only after a successful
                        // recovery.
                        return AbstractTransformFuture.createAsync(e.getCause() instanceof InvalidProtocolBufferException ? AbstractCatchingFuture.createAsync(AbstractTransformFuture.createAsync(GoogleSignatureVerifier.immediateFuture(exceptionHandler.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper), TracePropagation.propagateAsyncFunction(new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(obj, 11)), singleProcProtoDataStore.ioExecutor), IOException.class, new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(e, 18), DirectExecutor.INSTANCE) : GoogleSignatureVerifier.immediateFailedFuture(e), TracePropagation.propagateAsyncFunction(new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(obj, 12)), singleProcProtoDataStore.ioExecutor);
                    }
                    return GoogleSignatureVerifier.immediateFailedFuture(e);
                }
            default:
                return (ListenableFuture) obj;
        }
    }
}
