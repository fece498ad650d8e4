// Stand-in (stubs/) for Play services' WorkAccountApiImpl$4: only the members this app calls. Adds
// a work account of the given name to Android's AccountManager (as the Play services host would).
package com.google.android.gms.auth.account.internal;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class WorkAccountApiImpl$4 extends BasePendingResult {
    public static final String WORK_ACCOUNT_TYPE = "com.google.work";
    public final GoogleApiClient client;
    public final String packageName;
    public final String accountName;

    public WorkAccountApiImpl$4(GoogleApiClient client, String packageName, String accountName) {
        this.client = client;
        this.packageName = packageName;
        this.accountName = accountName;
    }

    @Override
    public final void run(GoogleApiClient apiClient) {
        if (accountName == null || accountName.isEmpty()) {
            setResult(createFailedResult(new Status(10, "No account name")));
            return;
        }
        AccountManager accountManager = AccountManager.get(apiClient.context);
        Account account = new Account(accountName, WORK_ACCOUNT_TYPE);
        for (Account existing : accountManager.getAccountsByType(WORK_ACCOUNT_TYPE)) {
            if (existing.equals(account)) {
                setResult(new AddAccountResult(Status.RESULT_SUCCESS, account));
                return;
            }
        }
        if (accountManager.addAccountExplicitly(account, null, null)) {
            setResult(new AddAccountResult(Status.RESULT_SUCCESS, account));
        } else {
            setResult(createFailedResult(new Status(13, "AccountManager refused " + accountName)));
        }
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new AddAccountResult(status, null);
    }

    /** The status of adding the account, and the account added. */
    public static final class AddAccountResult implements Result {
        public final Status status;
        public final Account account;

        AddAccountResult(Status status, Account account) {
            this.status = status;
            this.account = account;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
