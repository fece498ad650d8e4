// Stand-in (stubs/) for Play services' ResolveAccountRequest: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(12) reads.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new LogVerifierResultParcelableCreator(12);
    public int version;
    public Account account;
    public int sessionId;
    public GoogleSignInAccount signInAccountHint;

    public ResolveAccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 2, this.account, flags);
        ViewCompat$Api29Impl.writeInt(parcel, 3, this.sessionId);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 4, this.signInAccountHint, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
