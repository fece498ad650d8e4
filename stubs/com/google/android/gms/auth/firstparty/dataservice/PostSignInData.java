// Stand-in (stubs/) for Play services' PostSignInData: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(10) reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PostSignInData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PostSignInData> CREATOR = new MultiTypeParcelableCreator(10);
    public int version;
    public Intent intent;
    public PendingIntent pendingIntent;

    public PostSignInData(int version, Intent intent, PendingIntent pendingIntent) {
        this.version = version;
        this.intent = intent;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 2, this.intent, flags);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 3, this.pendingIntent, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
