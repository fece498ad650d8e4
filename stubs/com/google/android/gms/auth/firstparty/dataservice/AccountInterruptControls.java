// Stand-in (stubs/) for Play services' AccountInterruptControls: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(8) reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class AccountInterruptControls extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInterruptControls> CREATOR = new MultiTypeParcelableCreator(8);
    public boolean enabled;

    public AccountInterruptControls(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeBoolean(parcel, 1, this.enabled);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
