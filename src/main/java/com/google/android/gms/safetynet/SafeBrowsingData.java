/*
 * Bundles safe-browsing data for transfer: a metadata string, a DataHolder of lists, a file
 * descriptor, a last-update time in milliseconds and a state byte array. Unlike the other value
 * classes, its fields are mutable. Writing it also has a side effect: the descriptor field is
 * cleared afterwards, so a second write would pass null as field 4.
 */
package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class SafeBrowsingData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SafeBrowsingData> CREATOR = new UpdateActivityControlsSettingsResultCreator(15);
    public String metadata;
    public DataHolder listsDataHolder;
    public ParcelFileDescriptor fileDescriptor;
    public long lastUpdateTimeMs;
    public byte[] state;

    public SafeBrowsingData(String metadata, DataHolder listsDataHolder, ParcelFileDescriptor fileDescriptor, long lastUpdateTimeMs, byte[] state) {
        this.metadata = metadata;
        this.listsDataHolder = listsDataHolder;
        this.fileDescriptor = fileDescriptor;
        this.lastUpdateTimeMs = lastUpdateTimeMs;
        this.state = state;
    }

    /**
     * The no-argument form leaves every reference null and sets the time to 0.
     */
    public SafeBrowsingData() {
        this((String) null, (DataHolder) null, (ParcelFileDescriptor) null, 0L, (byte[]) null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.metadata);
        // Both parcelable fields receive the caller's flags i.
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 3, this.listsDataHolder, i);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 4, this.fileDescriptor, i);
        ViewCompat$Api29Impl.writeLong(parcel, 5, this.lastUpdateTimeMs);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 6, this.state);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
        // The descriptor reference is dropped once it has been written.
        this.fileDescriptor = null;
    }
}
