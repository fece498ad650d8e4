/*
 * Summarizes a harmful-app scan: the last scan time in milliseconds, the flagged HarmfulAppsData
 * entries, an hour count, and whether such apps exist in other profiles. The constructor ties the
 * hour count to that flag, and writeToParcel writes the four values as fields 2 through 5.
 */
package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class HarmfulAppsInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HarmfulAppsInfo> CREATOR = new UpdateActivityControlsSettingsResultCreator(12);
    public final long lastScanTimeMs;
    public final HarmfulAppsData[] harmfulAppsList;
    public final boolean phasExistInOtherProfiles;
    public final int hoursSinceLastScanWithPha;

    /**
     * The arguments come in a different order from the fields: the hour count precedes the flag.
     * For example, (t, apps, 5, false) stores -1, while (t, apps, 5, true) stores 5.
     */
    public HarmfulAppsInfo(long lastScanTimeMs, HarmfulAppsData[] harmfulAppsList, int hoursSinceLastScanWithPha, boolean phasExistInOtherProfiles) {
        this.lastScanTimeMs = lastScanTimeMs;
        this.harmfulAppsList = harmfulAppsList;
        this.phasExistInOtherProfiles = phasExistInOtherProfiles;
        // The hour count is only kept when harmful apps exist in other profiles.
        this.hoursSinceLastScanWithPha = phasExistInOtherProfiles ? hoursSinceLastScanWithPha : -1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeLong(parcel, 2, this.lastScanTimeMs);
        // The flags i received here are passed on for writing the array's elements.
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 3, this.harmfulAppsList, i);
        ViewCompat$Api29Impl.writeInt(parcel, 4, this.hoursSinceLastScanWithPha);
        ViewCompat$Api29Impl.writeBoolean(parcel, 5, this.phasExistInOtherProfiles);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
