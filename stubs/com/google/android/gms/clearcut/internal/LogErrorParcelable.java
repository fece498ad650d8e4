// Stand-in (stubs/) for Play services' LogErrorParcelable: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(1) reads.
package com.google.android.gms.clearcut.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class LogErrorParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LogErrorParcelable> CREATOR = new LogVerifierResultParcelableCreator(1);
    public String errorMessage;
    public int errorCode;
    public int errorType;

    public LogErrorParcelable(String errorMessage, int errorCode, int errorType) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.errorType = errorType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 1, this.errorMessage);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.errorCode);
        ViewCompat$Api29Impl.writeInt(parcel, 3, this.errorType);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
