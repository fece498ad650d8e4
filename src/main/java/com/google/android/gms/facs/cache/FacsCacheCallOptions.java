/*
 * Per-call options sent across a Parcel: an instance id and the caller's version, written as
 * safe-parcel fields 1 and 2.
 */
package com.google.android.gms.facs.cache;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class FacsCacheCallOptions extends AbstractSafeParcelable {
    /**
     * Reading back is left to the shared creator class, chosen by its constructor argument. The
     * field numbers written below must match what that creator reads.
     */
    public static final Parcelable.Creator<FacsCacheCallOptions> CREATOR = new LogVerifierResultParcelableCreator(18);
    public final String instanceId;
    public final long callerVersion;

    public FacsCacheCallOptions(String instanceId, long callerVersion) {
        this.instanceId = instanceId;
        this.callerVersion = callerVersion;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from beginObjectHeader is passed to finishVariableData to close the object, so
        // both field writes must fall between those two calls.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 1, this.instanceId);
        ViewCompat$Api29Impl.writeLong(parcel, 2, this.callerVersion);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
