// Stand-in (stubs/) for Play services' AuthzenBeginTxData: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(2) reads.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class AuthzenBeginTxData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthzenBeginTxData> CREATOR = new MultiTypeParcelableCreator(2);
    public int version;
    public int txType;
    public byte[] txData;

    public AuthzenBeginTxData(int version, int txType, byte[] txData) {
        this.version = version;
        this.txType = txType;
        this.txData = txData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.txType);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 3, this.txData);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
