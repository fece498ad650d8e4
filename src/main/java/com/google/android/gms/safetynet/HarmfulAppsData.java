/*
 * Holds one flagged app's package name, the byte array apkSha256 and an int category, all final.
 * writeToParcel writes them as fields 2, 3 and 4 between the calls that open and close the object
 * header.
 */
package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class HarmfulAppsData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HarmfulAppsData> CREATOR = new UpdateActivityControlsSettingsResultCreator(11);
    public final String apkPackageName;
    public final byte[] apkSha256;
    public final int apkCategory;

    /**
     * The array reference is stored as given, not copied, so any later change the caller makes to
     * it shows up in what gets written.
     */
    public HarmfulAppsData(String apkPackageName, byte[] apkSha256, int apkCategory) {
        this.apkPackageName = apkPackageName;
        this.apkSha256 = apkSha256;
        this.apkCategory = apkCategory;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.apkPackageName);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 3, this.apkSha256);
        // Each value is tied to its field number, so renumbering a field changes the written
        // layout.
        ViewCompat$Api29Impl.writeInt(parcel, 4, this.apkCategory);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
