// Stand-in (stubs/) for Play services' ApiException: only the members this app calls.
package com.google.android.gms.common.api;

/** A failed API call, carrying its status. */
public class ApiException extends Exception {
    public final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public final Status getStatus() {
        return mStatus;
    }

    public final int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
