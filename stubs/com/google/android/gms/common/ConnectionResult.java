// Stand-in (stubs/) for Play services' ConnectionResult: only the members this app calls.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The outcome of connecting to a Play services API: 0 is success. */
public final class ConnectionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new LogVerifierResultParcelableCreator(3);
    public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(0);
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String errorMessage;

    public ConnectionResult(int versionCode, int statusCode, PendingIntent resolution, String errorMessage) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.errorMessage = errorMessage;
    }

    public ConnectionResult(int statusCode) {
        this(1, statusCode, null, null);
    }

    public final boolean isSuccess() {
        return statusCode == 0;
    }

    public final int getErrorCode() {
        return statusCode;
    }

    @Override
    public final String toString() {
        // Prints the numeric status code and leaves out the resolution, while Play services'
        // ConnectionResult prints the status as its constant name (such as SUCCESS) and includes
        // the resolution.
        return "ConnectionResult{statusCode=" + statusCode + ", message=" + errorMessage + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, versionCode);
        ViewCompat$Api29Impl.writeInt(parcel, 2, statusCode);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 3, resolution, flags);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 4, errorMessage);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
