// Stand-in (stubs/) for Play services' Flag: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(6) reads.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

/**
 * Carries one named flag with a slot for each value type, plus its value type, storage type and
 * priority, and writes eight of its nine fields under ids two to ten.
 */
public class Flag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Flag> CREATOR = new UpdateActivityControlsSettingsResultCreator(6);
    public String name;
    public long longValue;
    public boolean booleanValue;
    public double doubleValue;
    public String stringValue;
    public byte[] bytesValue;
    public int flagValueType;
    public int flagStorageType;
    public int flagPriority;

    public Flag(String name, long longValue, boolean booleanValue, double doubleValue, String stringValue, byte[] bytesValue, int flagValueType, int flagStorageType, int flagPriority) {
        this.name = name;
        this.longValue = longValue;
        this.booleanValue = booleanValue;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.bytesValue = bytesValue;
        this.flagValueType = flagValueType;
        this.flagStorageType = flagStorageType;
        this.flagPriority = flagPriority;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for doubleValue (5); those fields are not written.
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.name);
        ViewCompat$Api29Impl.writeLong(parcel, 3, this.longValue);
        ViewCompat$Api29Impl.writeBoolean(parcel, 4, this.booleanValue);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 6, this.stringValue);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 7, this.bytesValue);
        ViewCompat$Api29Impl.writeInt(parcel, 8, this.flagValueType);
        ViewCompat$Api29Impl.writeInt(parcel, 9, this.flagStorageType);
        ViewCompat$Api29Impl.writeInt(parcel, 10, this.flagPriority);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
