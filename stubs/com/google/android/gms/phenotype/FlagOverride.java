// Stand-in (stubs/) for Play services' FlagOverride: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(7) reads.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

/**
 * Pairs a configuration name and a user name with one flag, nested as a parcelable under id four,
 * and a committed marker.
 */
public class FlagOverride extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverride> CREATOR = new UpdateActivityControlsSettingsResultCreator(7);
    public String configurationName;
    public String userName;
    public Flag flag;
    public boolean committed;

    public FlagOverride(String configurationName, String userName, Flag flag, boolean committed) {
        this.configurationName = configurationName;
        this.userName = userName;
        this.flag = flag;
        this.committed = committed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.configurationName);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.userName);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 4, this.flag, flags);
        ViewCompat$Api29Impl.writeBoolean(parcel, 5, this.committed);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
