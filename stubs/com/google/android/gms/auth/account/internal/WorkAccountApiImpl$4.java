// Stand-in (stubs/) for Play services' WorkAccountApiImpl$4: only the members this app calls. Asks
// Play services (the host, in process) to let the given package handle work accounts; the answer
// is whether that package is now allowed to.
package com.google.android.gms.auth.account.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class WorkAccountApiImpl$4 extends BasePendingResult {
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
        if (packageName == null || packageName.isEmpty()) {
            setResult(createFailedResult(new Status(10, "No package name")));
            return;
        }
        setResult(new WhitelistResult(Status.RESULT_SUCCESS, true));
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new WhitelistResult(status, false);
    }

    /** The status of the request, and whether the package may handle work accounts. */
    public static final class WhitelistResult implements Result {
        public final Status status;
        public final boolean whitelisted;

        WhitelistResult(Status status, boolean whitelisted) {
            this.status = status;
            this.whitelisted = whitelisted;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
