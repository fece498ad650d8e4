/*
 * Bundles many unrelated async continuations into a single AsyncFunction, picking one by the
 * functionId given at construction. The receiver is cast to the type that case expects, and obj is
 * the value or exception handed over by the earlier future stage. Any Throwable raised in a case,
 * checked or not, leaves apply unchanged through rethrow. DeviceConfigurationProxyImpl uses id 0
 * as its catch handler.
 */
package com.google.android.apps.work.clouddpc.arc.integ.gms.impl;

import android.net.Uri;

import androidx.core.view.ViewCompat$Api30Impl;
import androidx.core.widget.EdgeEffectCompat$Api21Impl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;
import androidx.work.impl.WorkerWrapper$$ExternalSyntheticLambda1;

import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AddArcAccount;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob;
import com.google.android.apps.work.dpcsupport.WorkingEnvironmentOptions;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl;
import com.google.android.libraries.personalization.footprints.facs.internal.sync.FacsService$SyncTrigger;
import com.google.android.libraries.phenotype.client.api.PhenotypeRuntimeException;
import com.google.android.libraries.phenotype.client.stable.FlagStore;
import com.google.android.libraries.phenotype.client.stable.PhenotypeAccountStore$$ExternalSyntheticLambda4;
import com.google.android.libraries.phenotype.client.stable.SnapshotHandler;
import com.google.android.libraries.phenotype.client.stable.SnapshotProto$Snapshot;
import com.google.android.libraries.phenotype.client.stable.StorageInfoHandler;
import com.google.android.libraries.storage.protostore.ProtoDataMigration;
import com.google.android.libraries.storage.protostore.SingleProcProtoDataStore;
import com.google.android.libraries.storage.protostore.XDataStore;
import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ImmediateFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;
import com.google.personalization.footprints.oneplatform.UpdateActivityControlsSettingsResponse;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A receiver that does not match its id's expected type fails with ClassCastException, which
 * reaches callers through rethrow.
 */
public final class DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1 implements AsyncFunction {
    private final int functionId;
    public final Object receiver;

    public DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(Object receiver, int functionId) {
        this.functionId = functionId;
        this.receiver = receiver;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws IOException, ExecutionException {
        try {
            switch (this.functionId) {
                case 0: {
                    // The exception is logged and then returned as a failed future, so the failure
                    // still reaches callers instead of being swallowed.
                    Exception exception = (Exception) obj;
                    ((MainThreadSupport$AndroidHandlerMainThreadSupport) ((DeviceConfigurationProxyImpl) this.receiver).logger).e("Failure while accessing FACS", exception);
                    return GoogleSignatureVerifier.immediateFailedFuture(exception);
                }
                case 1: {
                    // Default WorkingEnvironmentOptions are passed, and the result is the future
                    // from the receiver's dpcSupport.
                    WorkingEnvironmentOptions workingEnvironmentOptions = new WorkingEnvironmentOptions();
                    return ((AddArcAccount) this.receiver).dpcSupport.ensureWorkingEnvironment(workingEnvironmentOptions);
                }
                case 2: {
                    Object job = this.receiver;
                    // The returned future is the executor's submit result, so it completes when
                    // the task finishes.
                    WorkerWrapper$$ExternalSyntheticLambda1 task = new WorkerWrapper$$ExternalSyntheticLambda1(job, 10);
                    return ((ArcUnicornGraduationJob) job).executor.submit(task);
                }
                case 3: {
                    UpdateActivityControlsSettingsResponse updateActivityControlsSettingsResponse = (UpdateActivityControlsSettingsResponse) obj;
                    if (updateActivityControlsSettingsResponse.getActivityControlsSettingsResponse_ == null) {
                        GetActivityControlsSettingsResponse defaultResponse = GetActivityControlsSettingsResponse.DEFAULT_INSTANCE;
                    }
                    Object facsServiceCacheImpl = this.receiver;
                    // The result is the persist future transformed with a lambda that holds both
                    // the cache and the update response.
                    return EdgeEffectCompat$Api31Impl.transform(ViewCompat$Api30Impl.persistFacsResponse$ar$ds(), new PhenotypeAccountStore$$ExternalSyntheticLambda4((FacsServiceCacheImpl) facsServiceCacheImpl, updateActivityControlsSettingsResponse, 1), DirectExecutor.INSTANCE);
                }
                case 4:
                    // Ignores obj and always reads from the server with the EMPTY_CACHE trigger.
                    return ((FacsServiceCacheImpl) this.receiver).readFromServerAndPersistSettings(FacsService$SyncTrigger.EMPTY_CACHE);
                case 5: {
                    FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin responseWithOrigin = (FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin) obj;
                    ListenableFuture future;
                    // A null response means nothing is cached, so it reads from the server.
                    // Otherwise the response is wrapped unchanged in a completed future.
                    if (responseWithOrigin == null) {
                        future = ((FacsServiceCacheImpl) this.receiver).readFromServerAndPersistSettings(FacsService$SyncTrigger.EMPTY_CACHE);
                    } else {
                        future = GoogleSignatureVerifier.immediateFuture(responseWithOrigin);
                    }
                    return future;
                }
                case 6: {
                    int errorCode = ((PhenotypeRuntimeException) obj).errorCode;
                    // Only these listed codes trigger handleFlagUpdates, and only when the
                    // snapshot handler is not using shared storage. Every other code is dropped,
                    // and the result is always a completed null future.
                    if (errorCode == 29501 || errorCode == 29537 || errorCode == 29538 || errorCode == 29539
                            || errorCode == 29540 || errorCode == 29541 || errorCode == 29542 || errorCode == 29543
                            || errorCode == 29544) {
                        FlagStore flagStore = (FlagStore) this.receiver;
                        if (!flagStore.snapshotHandler.shouldUseSharedStorage()) {
                            flagStore.handleFlagUpdates();
                        }
                    }
                    return ImmediateFuture.NULL;
                }
                case 7:
                    // Ids 7 and 8 behave the same way.
                    return ((SnapshotHandler) this.receiver).updateStoredSnapshot((SnapshotProto$Snapshot) obj);
                case 8:
                    return ((SnapshotHandler) this.receiver).updateStoredSnapshot((SnapshotProto$Snapshot) obj);
                case 9:
                    // The memoized future is shared, so it is wrapped so that cancelling the
                    // returned future does not cancel it for other users.
                    return GoogleSignatureVerifier.nonCancellationPropagating((ListenableFuture) ((StorageInfoHandler) this.receiver).memoizedStorageInfosUpdateFromGms.get());
                case 10:
                    return ((ProtoDataMigration) this.receiver).migrate();
                case 11: {
                    SingleProcProtoDataStore singleProcProtoDataStore = (SingleProcProtoDataStore) this.receiver;
                    // This case relies on fileFuture being already complete. The write is
                    // synchronous and the result is a completed null future.
                    singleProcProtoDataStore.writeDataSync((Uri) GoogleSignatureVerifier.getDone(singleProcProtoDataStore.fileFuture), obj);
                    return ImmediateFuture.NULL;
                }
                case 12: {
                    SingleProcProtoDataStore singleProcProtoDataStore = (SingleProcProtoDataStore) this.receiver;
                    return GoogleSignatureVerifier.immediateFuture(singleProcProtoDataStore.readDataSync((Uri) GoogleSignatureVerifier.getDone(singleProcProtoDataStore.fileFuture)));
                }
                case 13: {
                    Uri uri = (Uri) obj;
                    // If a ".bak" file exists next to uri, it is renamed over uri to restore it;
                    // for example "x.pb" is restored from "x.pb.bak". An IOException becomes a
                    // failed future instead of being thrown.
                    Uri backupUri = EdgeEffectCompat$Api21Impl.addSuffix(uri, ".bak");
                    SingleProcProtoDataStore singleProcProtoDataStore = (SingleProcProtoDataStore) this.receiver;
                    try {
                        if (singleProcProtoDataStore.storage.exists(backupUri)) {
                            singleProcProtoDataStore.storage.rename(backupUri, uri);
                        }
                    } catch (IOException e) {
                        return GoogleSignatureVerifier.immediateFailedFuture(e);
                    }
                    return ImmediateFuture.NULL;
                }
                case 14: {
                    SingleProcProtoDataStore singleProcProtoDataStore = (SingleProcProtoDataStore) this.receiver;
                    // The cached data future is read under the store's lock, so it is never read
                    // while another holder of the lock is changing it.
                    synchronized (singleProcProtoDataStore.lock) {
                        return singleProcProtoDataStore.cachedData;
                    }
                }
                case 15:
                    // Runs the synchronous Function and wraps its result in a completed future.
                    return GoogleSignatureVerifier.immediateFuture(((Function) this.receiver).apply(obj));
                case 16:
                    return ((XDataStore) this.receiver).variantInit.get();
                case 17:
                    return ((XDataStore) this.receiver).variant.populateAndGetCachedData();
                default: {
                    // Covers every id outside 0 to 17: obj is added as a suppressed exception to
                    // the receiver IOException, which is then thrown.
                    IOException suppressed = (IOException) obj;
                    Object original = this.receiver;
                    ((IOException) original).addSuppressed(suppressed);
                    throw (Throwable) original;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable is rethrown as-is rather than wrapped, so callers see the original
            // exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
