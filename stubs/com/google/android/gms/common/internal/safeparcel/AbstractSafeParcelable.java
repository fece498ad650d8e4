// Stand-in (stubs/) for Play services' AbstractSafeParcelable: only the members this app calls.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/** Base of the safe-parcelable values; each subclass writes its own fields in writeToParcel. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
