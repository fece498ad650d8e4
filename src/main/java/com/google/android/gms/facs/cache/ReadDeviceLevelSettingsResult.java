/*
 * Parcelable result of a device-level settings read, holding the raw settings bytes as safe-parcel
 * field 1.
 */
package com.google.android.gms.facs.cache;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ReadDeviceLevelSettingsResult extends AbstractSafeParcelable {
    /**
     * It shares its creator class with UpdateActivityControlsSettingsResult and is told apart from
     * it only by this argument.
     */
    public static final Parcelable.Creator<ReadDeviceLevelSettingsResult> CREATOR = new UpdateActivityControlsSettingsResultCreator(1);
    public final byte[] deviceLevelSettingsBytes;

    public ReadDeviceLevelSettingsResult(byte[] deviceLevelSettingsBytes) {
        this.deviceLevelSettingsBytes = deviceLevelSettingsBytes;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header value returned here must be passed to finishVariableData after field 1 is
        // written, to close the object.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 1, this.deviceLevelSettingsBytes);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
