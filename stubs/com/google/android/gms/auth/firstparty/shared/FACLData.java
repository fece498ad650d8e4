// Stand-in (stubs/) for Play services' FACLData: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(16) reads.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class FACLData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FACLData> CREATOR = new MultiTypeParcelableCreator(16);
    public int version;
    public FACLConfig faclConfig;
    public String activityText;
    public boolean isSpeedbumpNeeded;
    public String speedbumpText;

    public FACLData(int version, FACLConfig faclConfig, String activityText, boolean isSpeedbumpNeeded, String speedbumpText) {
        this.version = version;
        this.faclConfig = faclConfig;
        this.activityText = activityText;
        this.isSpeedbumpNeeded = isSpeedbumpNeeded;
        this.speedbumpText = speedbumpText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 2, this.faclConfig, flags);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.activityText);
        ViewCompat$Api29Impl.writeBoolean(parcel, 4, this.isSpeedbumpNeeded);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 5, this.speedbumpText);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
