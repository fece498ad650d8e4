// Stand-in (stubs/) for Play services' GenericDimension: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(9) reads.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class GenericDimension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new UpdateActivityControlsSettingsResultCreator(9);
    public int key;
    public int value;

    public GenericDimension(int key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.key);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.value);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
