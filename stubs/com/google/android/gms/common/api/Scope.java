// Stand-in (stubs/) for Play services' Scope: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(5) reads.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new LogVerifierResultParcelableCreator(5);
    public int versionCode;
    public String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.versionCode);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.scopeUri);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
