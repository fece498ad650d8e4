/*
 * Reports whether an account authenticator of type com.google.work is registered, and defines a
 * wait interval and a timeout in milliseconds.
 */
package com.google.android.apps.work.dpcsupport;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Context;

import java.util.concurrent.TimeUnit;

final class WorkAccountAuthenticatorEnabler {

    private static final String WORK_ACCOUNT_AUTHENTICATOR_TYPE = "com.google.work";

    /**
     * One second and four minutes give 1,000 and 240,000 ms, both well within int range.
     */
    static final int ENABLE_WORK_AUTHENTICATOR_WAIT_INTERVAL_MS =
        (int) TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS);
    static final int ENABLE_WORK_AUTHENTICATOR_TIMEOUT_MS =
        (int) TimeUnit.MILLISECONDS.convert(4, TimeUnit.MINUTES);

    static final boolean isWorkAccountAuthenticatorEnabled(Context context) {
        AuthenticatorDescription[] result =
            AccountManager.get(context).getAuthenticatorTypes();
        // Scans every registered type; an empty array yields false.
        for (AuthenticatorDescription description : result) {
            if (WORK_ACCOUNT_AUTHENTICATOR_TYPE.equals(description.type)) {
                return true;
            }
        }
        return false;
    }
}
