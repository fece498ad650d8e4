// Stand-in (stubs/) for Play services' IPhenotypeCallbacks$Stub: only the members this app calls.
package com.google.android.gms.phenotype.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Status;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Receives a Phenotype call's status (code 1) and completes the call's task with it. */
public class IPhenotypeCallbacks$Stub extends BaseStub implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeCallbacks";
    private final MainThreadSupport$AndroidHandlerMainThreadSupport completionSource;

    public IPhenotypeCallbacks$Stub(MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        super(DESCRIPTOR);
        this.completionSource = completionSource;
    }

    @Override
    protected boolean dispatchTransaction$ar$ds(int code, Parcel data, Parcel reply) throws RemoteException {
        // This stub decodes only transaction 1; any other code returns false, unlike Play
        // services, whose callbacks interface also answers other Phenotype calls.
        if (code != 1) {
            return false;
        }
        Status status = (Status) Codecs.createParcelable(data, Status.CREATOR);
        Codecs.enforceNoDataAvail(data);
        GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, null, completionSource);
        return true;
    }
}
