// Stand-in (stubs/) for Play services' DataHolder: only the members this app calls.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Rows of named columns held in cursor windows; the creator fills the column and row indexes. */
public final class DataHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new LogVerifierResultParcelableCreator(7);
    public final int versionCode;
    public final String[] columns;
    public final CursorWindow[] windows;
    public final int statusCode;
    public final Bundle metadata;
    public Bundle mColumnBundle;
    public int[] mWindowRowOffsets;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for the column names (1); they are not written.
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 2, windows, flags);
        ViewCompat$Api29Impl.writeInt(parcel, 3, statusCode);
        ViewCompat$Api29Impl.writeBundle$ar$ds(parcel, 4, metadata);
        ViewCompat$Api29Impl.writeInt(parcel, 1000, versionCode);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
