// Stand-in (stubs/) for Play services' IFlagUpdateListener$Stub (merged by the shrinker with the
// storage-info callback): only the members this app calls. Mode 0 relays flag updates (code 1) to
// the held listener; mode 2 completes a storage-info call (code 2) with the parsed storage infos.
package com.google.android.gms.phenotype.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.libraries.phenotype.client.shareddir.StorageInfoProto$StorageInfos;
import com.google.android.libraries.phenotype.client.stable.PhenotypeFlagUpdateRegistry$ReapEligibilityFlagUpdateListener;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Mode 2 answers only code 2 and every other mode answers only code 1; any other code returns
 * false as unhandled.
 */
public class IFlagUpdateListener$Stub extends BaseStub implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IFlagUpdateListener";
    private final Object target;
    private final int mode;

    public IFlagUpdateListener$Stub(ListenerHolder holder, int mode) {
        super(DESCRIPTOR);
        this.target = holder;
        this.mode = mode;
    }

    public IFlagUpdateListener$Stub(MainThreadSupport$AndroidHandlerMainThreadSupport completionSource, int mode, byte[] unused) {
        super(DESCRIPTOR);
        this.target = completionSource;
        this.mode = mode;
    }

    @Override
    protected boolean dispatchTransaction$ar$ds(int code, Parcel data, Parcel reply) throws RemoteException {
        if (mode == 2) {
            if (code != 2) {
                return false;
            }
            Status status = (Status) Codecs.createParcelable(data, Status.CREATOR);
            byte[] bytes = data.createByteArray();
            Codecs.enforceNoDataAvail(data);
            MainThreadSupport$AndroidHandlerMainThreadSupport completionSource = (MainThreadSupport$AndroidHandlerMainThreadSupport) target;
            Object storageInfos = null;
            // A failed status skips parsing and passes null on; null bytes parse as empty, and a
            // parse error fails the task before any result is set.
            if (status.isSuccess()) {
                try {
                    storageInfos = GeneratedMessageLite.parseFrom(StorageInfoProto$StorageInfos.DEFAULT_INSTANCE, bytes == null ? new byte[0] : bytes);
                } catch (InvalidProtocolBufferException e) {
                    ((TaskImpl) completionSource.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).trySetException(e);
                    return true;
                }
            }
            GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, storageInfos, completionSource);
            return true;
        }
        if (code != 1) {
            return false;
        }
        final String configPackage = data.readString();
        ((ListenerHolder) target).notifyListener(listener -> ((PhenotypeFlagUpdateRegistry$ReapEligibilityFlagUpdateListener) listener).onFlagsUpdated(configPackage));
        return true;
    }
}
