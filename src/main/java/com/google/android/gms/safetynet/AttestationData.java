/*
 * Carries a single attestation token string as a safe-parcelable value; writeToParcel opens an
 * object header, writes the token as field 2 and then closes the header.
 */
package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class AttestationData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AttestationData> CREATOR = new UpdateActivityControlsSettingsResultCreator(10);
    public final String attestationToken;

    public AttestationData(String attestationToken) {
        this.attestationToken = attestationToken;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String token = this.attestationToken;
        // The value returned here must be passed unchanged to finishVariableData, so that every
        // write in between belongs to this one object.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, token);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
