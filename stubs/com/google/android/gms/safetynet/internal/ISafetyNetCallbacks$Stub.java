// Stand-in (stubs/) for Play services' ISafetyNetCallbacks$Stub: only the members this app calls.
package com.google.android.gms.safetynet.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;

/** Receives the SafetyNet service's answers; code 1 carries a status and the verify-apps state. */
public class ISafetyNetCallbacks$Stub extends BaseStub implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.safetynet.internal.ISafetyNetCallbacks";
    public static final int ON_VERIFY_APPS_COMPLETED = 1;

    public ISafetyNetCallbacks$Stub() {
        super(DESCRIPTOR);
    }

    @Override
    protected boolean dispatchTransaction$ar$ds(int code, Parcel data, Parcel reply) throws RemoteException {
        // Only code 1 is decoded here; other SafetyNet answers, which Play services' callbacks
        // also take, return false in this stub.
        if (code != ON_VERIFY_APPS_COMPLETED) {
            return false;
        }
        Status status = (Status) Codecs.createParcelable(data, Status.CREATOR);
        boolean enabled = data.readInt() != 0;
        Codecs.enforceNoDataAvail(data);
        onEnableVerifyAppsCompleted(status, enabled);
        return true;
    }

    public void onEnableVerifyAppsCompleted(Status status, boolean enabled) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
