// Stand-in (stubs/) for Play services' PendingResultUtil$4: only the members this app calls. Mode 1
// takes whether the package was whitelisted out of a work-account whitelisting result; any other
// mode gives no value.
package com.google.android.gms.common.internal;

import com.google.android.gms.auth.account.internal.WorkAccountApiImpl$4;
import com.google.android.gms.common.api.Result;

public final class PendingResultUtil$4 implements PendingResultUtil.ResultConverter {
    private final int mode;

    public PendingResultUtil$4(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object convert(Result result) {
        if (mode == 1) {
            return ((WorkAccountApiImpl$4.WhitelistResult) result).whitelisted;
        }
        return null;
    }
}
