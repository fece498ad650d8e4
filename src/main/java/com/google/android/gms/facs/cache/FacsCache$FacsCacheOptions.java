/*
 * Holds the Account that a FacsCacheClient is bound to, as its API options. Equality, hashing and
 * the text form all depend on that one account, so two option objects for the same account are
 * interchangeable.
 */
package com.google.android.gms.facs.cache;

import android.accounts.Account;

import com.google.android.gms.common.api.Api$ApiOptions;

public final class FacsCache$FacsCacheOptions implements Api$ApiOptions {
    public final Account account;

    public FacsCache$FacsCacheOptions() {
        throw null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FacsCache$FacsCacheOptions)) {
            return false;
        }
        FacsCache$FacsCacheOptions other = (FacsCache$FacsCacheOptions) obj;
        // Only the accounts are compared. A null account on this side throws NullPointerException
        // because equals is called on it.
        return this.account.equals(other.account);
    }

    public final int hashCode() {
        return this.account.hashCode() ^ 1000003;
    }

    public final String toString() {
        String accountToString = this.account.toString();
        StringBuilder sb = new StringBuilder("FacsCacheOptions");
        sb.append("{account=");
        sb.append(accountToString);
        sb.append("}");
        return sb.toString();
    }

    public FacsCache$FacsCacheOptions(Account account) {
        this.account = account;
    }
}
