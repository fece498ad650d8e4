// Stand-in (stubs/) for Play services' ClientSettings: only the members this app calls.
package com.google.android.gms.common.internal;

import android.accounts.Account;

/** The account and package an API client acts for. */
public final class ClientSettings {
    public final Account account;
    public final String realClientPackageName;

    public ClientSettings(Account account, String realClientPackageName) {
        this.account = account;
        this.realClientPackageName = realClientPackageName;
    }
}
