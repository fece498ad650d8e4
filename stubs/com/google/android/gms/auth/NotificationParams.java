// Stand-in (stubs/) for Play services' NotificationParams: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(4) reads.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class NotificationParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NotificationParams> CREATOR = new MultiTypeParcelableCreator(4);
    public String title;
    public String body;
    public boolean enabled;

    public NotificationParams(String title, String body, boolean enabled) {
        this.title = title;
        this.body = body;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 1, this.title);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.body);
        ViewCompat$Api29Impl.writeBoolean(parcel, 3, this.enabled);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
