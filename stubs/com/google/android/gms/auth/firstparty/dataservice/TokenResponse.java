// Stand-in (stubs/) for Play services' TokenResponse: only the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

/** The answer to a sign-in request: a Gaia status and, on success, the account signed in. */
public class TokenResponse implements Parcelable {
    public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel parcel) {
            String code = parcel.readString();
            Account account = parcel.readInt() != 0 ? Account.CREATOR.createFromParcel(parcel) : null;
            return new TokenResponse(code, account);
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };
    public final GaiaStatus status;
    public final Account account;

    public TokenResponse(String gaiaErrorCode, Account account) {
        this.status = new GaiaStatus(gaiaErrorCode);
        this.account = account;
    }

    public final GaiaStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(status.gaiaErrorCode);
        if (account == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            account.writeToParcel(parcel, flags);
        }
    }

    /** A Gaia status, named by its error code ("Ok" on success). */
    public static final class GaiaStatus {
        public final String gaiaErrorCode;

        GaiaStatus(String gaiaErrorCode) {
            this.gaiaErrorCode = gaiaErrorCode;
        }

        @Override
        public String toString() {
            return gaiaErrorCode;
        }
    }
}
