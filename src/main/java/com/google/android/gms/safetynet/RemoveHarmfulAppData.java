/*
 * Pairs an int named dialogNotShown with a pressedUninstall flag, both final, and writes them as
 * fields 2 and 3 of a safe-parcelable object.
 */
package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class RemoveHarmfulAppData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RemoveHarmfulAppData> CREATOR = new UpdateActivityControlsSettingsResultCreator(14);
    /**
     * Despite its name this is an int, not a boolean; the shown code places no range on it and
     * writes it unchanged.
     */
    public final int dialogNotShown;
    public final boolean pressedUninstall;

    public RemoveHarmfulAppData(int dialogNotShown, boolean pressedUninstall) {
        this.dialogNotShown = dialogNotShown;
        this.pressedUninstall = pressedUninstall;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.dialogNotShown);
        ViewCompat$Api29Impl.writeBoolean(parcel, 3, this.pressedUninstall);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
