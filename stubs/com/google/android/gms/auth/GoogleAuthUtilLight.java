// Stand-in (stubs/) for Play services' GoogleAuthUtilLight: only the members this app calls.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public final class GoogleAuthUtilLight {
    private GoogleAuthUtilLight() {
    }

    /** Removes the account from the device; "booleanResult" tells whether it was removed. */
    public static Bundle removeAccount(Context context, Account account) throws GoogleAuthException, IOException {
        if (account == null) {
            throw new GoogleAuthException("Account cannot be null");
        }
        boolean removed = AccountManager.get(context).removeAccountExplicitly(account);
        Bundle result = new Bundle();
        result.putBoolean("booleanResult", removed);
        return result;
    }
}
