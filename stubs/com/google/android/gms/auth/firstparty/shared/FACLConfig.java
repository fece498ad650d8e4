// Stand-in (stubs/) for Play services' FACLConfig: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(15) reads.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class FACLConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FACLConfig> CREATOR = new MultiTypeParcelableCreator(15);
    public int version;
    public boolean allCirclesVisible;
    public String visibleEdges;
    public boolean allContactsVisible;
    public boolean showCircles;
    public boolean showContacts;
    public boolean hasShowCircles;

    public FACLConfig(int version, boolean allCirclesVisible, String visibleEdges, boolean allContactsVisible, boolean showCircles, boolean showContacts, boolean hasShowCircles) {
        this.version = version;
        this.allCirclesVisible = allCirclesVisible;
        this.visibleEdges = visibleEdges;
        this.allContactsVisible = allContactsVisible;
        this.showCircles = showCircles;
        this.showContacts = showContacts;
        this.hasShowCircles = hasShowCircles;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeBoolean(parcel, 2, this.allCirclesVisible);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.visibleEdges);
        ViewCompat$Api29Impl.writeBoolean(parcel, 4, this.allContactsVisible);
        ViewCompat$Api29Impl.writeBoolean(parcel, 5, this.showCircles);
        ViewCompat$Api29Impl.writeBoolean(parcel, 6, this.showContacts);
        ViewCompat$Api29Impl.writeBoolean(parcel, 7, this.hasShowCircles);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
