// Stand-in (stubs/) for Play services' SignInResponse: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(19) reads.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new UpdateActivityControlsSettingsResultCreator(19);
    public int versionCode;
    public ConnectionResult connectionResult;
    public ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(int versionCode, ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.versionCode);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 2, this.connectionResult, flags);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 3, this.resolveAccountResponse, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
