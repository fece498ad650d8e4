// Stand-in (stubs/) for Play services' FlagOverrides: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(8) reads.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;
import java.util.List;

public class FlagOverrides extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new UpdateActivityControlsSettingsResultCreator(8);
    public List overrides;

    public FlagOverrides(List overrides) {
        this.overrides = overrides;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for overrides (2); those fields are not written.

        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
