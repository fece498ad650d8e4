/*
 * Parcelable reply to an activity-controls update, carrying the serialized
 * UpdateActivityControlsSettingsResponse as a byte array in safe-parcel field 1.
 * UpdateActivityControlsSettingsCallback parses it on success.
 */
package com.google.android.gms.facs.cache;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class UpdateActivityControlsSettingsResult extends AbstractSafeParcelable {
    /**
     * It uses the same creator class as ReadDeviceLevelSettingsResult; the argument chooses which
     * of the two types is built.
     */
    public static final Parcelable.Creator<UpdateActivityControlsSettingsResult> CREATOR = new UpdateActivityControlsSettingsResultCreator(0);
    public final byte[] updateActivityControlsSettingsResponseBytes;

    public UpdateActivityControlsSettingsResult(byte[] updateActivityControlsSettingsResponseBytes) {
        this.updateActivityControlsSettingsResponseBytes = updateActivityControlsSettingsResponseBytes;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 1 must be written between beginObjectHeader and finishVariableData so that it is
        // framed within this object.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 1, this.updateActivityControlsSettingsResponseBytes);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
