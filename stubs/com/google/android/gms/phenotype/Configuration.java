// Stand-in (stubs/) for Play services' Configuration: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(2) reads.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class Configuration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Configuration> CREATOR = new UpdateActivityControlsSettingsResultCreator(2);
    public int flagType;
    public Flag[] flags;
    public String[] deleteFlags;

    public Configuration(int flagType, Flag[] flags, String[] deleteFlags) {
        this.flagType = flagType;
        this.flags = flags;
        this.deleteFlags = deleteFlags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for deleteFlags (4); those fields are not written.
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.flagType);
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 3, this.flags, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
