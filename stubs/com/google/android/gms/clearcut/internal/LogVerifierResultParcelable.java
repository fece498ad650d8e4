// Stand-in (stubs/) for Play services' LogVerifierResultParcelable: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(0) reads.
package com.google.android.gms.clearcut.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class LogVerifierResultParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LogVerifierResultParcelable> CREATOR = new LogVerifierResultParcelableCreator(0);
    public boolean verifierResult;

    public LogVerifierResultParcelable(boolean verifierResult) {
        this.verifierResult = verifierResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeBoolean(parcel, 1, this.verifierResult);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
