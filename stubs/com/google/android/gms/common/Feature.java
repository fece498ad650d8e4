// Stand-in (stubs/) for Play services' Feature: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(4) reads.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new LogVerifierResultParcelableCreator(4);
    public String name;
    public int oldVersion;
    public long version;

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    /**
     * Prints the raw version field, while Play services' Feature prints getVersion(), which gives
     * oldVersion when version is -1.
     */
    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 1, this.name);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.oldVersion);
        ViewCompat$Api29Impl.writeLong(parcel, 3, this.version);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
