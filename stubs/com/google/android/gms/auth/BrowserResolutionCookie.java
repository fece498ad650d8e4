// Stand-in (stubs/) for Play services' BrowserResolutionCookie: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(3) reads.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BrowserResolutionCookie extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BrowserResolutionCookie> CREATOR = new MultiTypeParcelableCreator(3);
    public String name;
    public String value;
    public String domain;
    public String path;
    public long expirationTimestampSeconds;
    public boolean secure;
    public boolean httpOnly;

    public BrowserResolutionCookie(String name, String value, String domain, String path, long expirationTimestampSeconds, boolean secure, boolean httpOnly) {
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.path = path;
        this.expirationTimestampSeconds = expirationTimestampSeconds;
        this.secure = secure;
        this.httpOnly = httpOnly;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 1, this.name);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.value);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.domain);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 4, this.path);
        ViewCompat$Api29Impl.writeLong(parcel, 5, this.expirationTimestampSeconds);
        ViewCompat$Api29Impl.writeBoolean(parcel, 6, this.secure);
        ViewCompat$Api29Impl.writeBoolean(parcel, 7, this.httpOnly);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
