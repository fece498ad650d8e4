// Stand-in (stubs/) for Play services' GoogleSignInAccount: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(7) reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

public class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new MultiTypeParcelableCreator(7);
    public String id;
    public String idToken;
    public String email;
    public String displayName;
    public Uri photoUrl;
    public String serverAuthCode;
    public long expirationTimeSecs;
    public String obfuscatedIdentifier;
    public List grantedScopes;
    public String givenName;
    public String familyName;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List grantedScopes, String givenName, String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nothing is written under id 1 in this stub, which begins at id 2, unlike the Play
        // services GoogleSignInAccount, which also carries a version code under id 1.
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for grantedScopes (10); those fields are not written.
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.id);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.idToken);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 4, this.email);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 5, this.displayName);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 6, this.photoUrl, flags);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 7, this.serverAuthCode);
        ViewCompat$Api29Impl.writeLong(parcel, 8, this.expirationTimeSecs);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 9, this.obfuscatedIdentifier);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 11, this.givenName);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 12, this.familyName);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
