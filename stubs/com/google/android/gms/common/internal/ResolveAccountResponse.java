// Stand-in (stubs/) for Play services' ResolveAccountResponse: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(13) reads.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new LogVerifierResultParcelableCreator(13);
    public int version;
    public IBinder accountAccessorBinder;
    public ConnectionResult connectionResult;
    public boolean saveDefaultAccount;
    public boolean isFromCrossClientAuth;

    public ResolveAccountResponse(int version, IBinder accountAccessorBinder, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean isFromCrossClientAuth) {
        this.version = version;
        this.accountAccessorBinder = accountAccessorBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.isFromCrossClientAuth = isFromCrossClientAuth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeIBinder$ar$ds(parcel, 2, this.accountAccessorBinder);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 3, this.connectionResult, flags);
        ViewCompat$Api29Impl.writeBoolean(parcel, 4, this.saveDefaultAccount);
        ViewCompat$Api29Impl.writeBoolean(parcel, 5, this.isFromCrossClientAuth);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
