/*
 * Parcelable reply for a forced cache refresh, carrying the serialized response as one byte array
 * in safe-parcel field 1. ForceSettingsCacheRefreshCallback parses those bytes as a
 * GetActivityControlsSettingsResponse.
 */
package com.google.android.gms.facs.cache;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ForceSettingsCacheRefreshResult extends AbstractSafeParcelable {
    /**
     * The creator's argument selects how this type is read back. It must read field 1 as the byte
     * array written below.
     */
    public static final Parcelable.Creator<ForceSettingsCacheRefreshResult> CREATOR = new LogVerifierResultParcelableCreator(19);
    public final byte[] getActivityControlsSettingsResponseBytes;

    public ForceSettingsCacheRefreshResult(byte[] getActivityControlsSettingsResponseBytes) {
        this.getActivityControlsSettingsResponseBytes = getActivityControlsSettingsResponseBytes;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The field is written between beginObjectHeader and finishVariableData; the header value
        // returned here is what closes the object.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 1, this.getActivityControlsSettingsResponseBytes);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
