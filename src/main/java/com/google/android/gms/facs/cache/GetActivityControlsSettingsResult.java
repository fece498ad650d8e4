/*
 * Parcelable reply for a settings read, holding the serialized GetActivityControlsSettingsResponse
 * as a single byte array in safe-parcel field 1. GetActivityControlsSettingsCallback decodes it
 * only when the call's status is a success.
 */
package com.google.android.gms.facs.cache;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GetActivityControlsSettingsResult extends AbstractSafeParcelable {
    /**
     * The argument picks this type's branch in the shared creator. The byte-array field number
     * there must match the 1 used below.
     */
    public static final Parcelable.Creator<GetActivityControlsSettingsResult> CREATOR = new LogVerifierResultParcelableCreator(20);
    public final byte[] getActivityControlsSettingsResponseBytes;

    public GetActivityControlsSettingsResult(byte[] getActivityControlsSettingsResponseBytes) {
        this.getActivityControlsSettingsResponseBytes = getActivityControlsSettingsResponseBytes;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writing the byte array as field 1 between the header and finishVariableData is what lets
        // the creator read it back.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 1, this.getActivityControlsSettingsResponseBytes);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
