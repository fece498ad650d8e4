// Stand-in (stubs/) for Play services' DroidGuardResultsRequest: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(16) reads.
package com.google.android.gms.droidguard;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class DroidGuardResultsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DroidGuardResultsRequest> CREATOR = new LogVerifierResultParcelableCreator(16);
    public Bundle bundle;

    public DroidGuardResultsRequest(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeBundle$ar$ds(parcel, 2, this.bundle);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
