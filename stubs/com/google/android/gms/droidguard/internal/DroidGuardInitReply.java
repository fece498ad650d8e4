// Stand-in (stubs/) for Play services' DroidGuardInitReply: only the members this app calls.
package com.google.android.gms.droidguard.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;

/** The reply that opens a DroidGuard handle: a descriptor and a second parcelable, both or neither. */
public class DroidGuardInitReply implements Parcelable {
    public static final Parcelable.Creator<DroidGuardInitReply> CREATOR = new LogVerifierResultParcelableCreator(17);
    public final ParcelFileDescriptor pfd;
    public final Parcelable object;

    public DroidGuardInitReply(ParcelFileDescriptor pfd, Parcelable object) {
        this.pfd = pfd;
        this.object = object;
    }

    @Override
    public int describeContents() {
        return pfd != null ? Parcelable.CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(pfd, flags);
        parcel.writeParcelable(object, flags);
    }
}
