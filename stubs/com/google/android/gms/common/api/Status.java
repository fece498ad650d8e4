// Stand-in (stubs/) for Play services' Status: only the members this app calls.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The outcome of a Play services call: a status code (0 or less is success) and a message. */
public final class Status extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<Status> CREATOR = new LogVerifierResultParcelableCreator(6);
    public static final Status RESULT_SUCCESS = new Status(0, null, null, null);
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    public Status(int statusCode) {
        this(statusCode, null, null, null);
    }

    @Override
    public final Status getStatus() {
        return this;
    }

    public final boolean isSuccess() {
        return statusCode <= 0;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Equality and the hash below look only at the code and the message; Play services' Status
     * also compares the pending intent and the connection result.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Status)) {
            return false;
        }
        Status other = (Status) o;
        return statusCode == other.statusCode && java.util.Objects.equals(statusMessage, other.statusMessage);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(statusCode, statusMessage);
    }

    @Override
    public final String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, statusCode);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, statusMessage);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 3, pendingIntent, flags);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 4, connectionResult, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
