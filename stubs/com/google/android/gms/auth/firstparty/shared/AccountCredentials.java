// Stand-in (stubs/) for Play services' AccountCredentials: only the members this app calls.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The credentials of an account to sign in: here an authorization code and its redirect URI. */
public class AccountCredentials extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountCredentials> CREATOR = new MultiTypeParcelableCreator(11);
    public int version;
    public boolean mIsBrowserAuth;
    public String mAccountName;
    public String mPassword;
    public String mAuthorizationCode;
    public String mRedirectUri;
    public String mLongLivedLoginToken;
    public String mVerifier;
    public String mAccountType;

    public AccountCredentials(int version, boolean isBrowserAuth, String accountName, String password, String authorizationCode,
            String redirectUri, String longLivedLoginToken, String verifier, String accountType) {
        this.version = version;
        this.mIsBrowserAuth = isBrowserAuth;
        this.mAccountName = accountName;
        this.mPassword = password;
        this.mAuthorizationCode = authorizationCode;
        this.mRedirectUri = redirectUri;
        this.mLongLivedLoginToken = longLivedLoginToken;
        this.mVerifier = verifier;
        this.mAccountType = accountType;
    }

    public AccountCredentials(String accountType) {
        this(2, false, null, null, null, null, null, null, accountType);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, version);
        ViewCompat$Api29Impl.writeBoolean(parcel, 2, mIsBrowserAuth);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, mAccountName);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 4, mPassword);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 5, mAuthorizationCode);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 6, mRedirectUri);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 7, mLongLivedLoginToken);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 8, mVerifier);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 9, mAccountType);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
