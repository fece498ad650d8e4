// Stand-in (stubs/) for Play services' CaptchaSolution: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(14) reads.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class CaptchaSolution extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CaptchaSolution> CREATOR = new MultiTypeParcelableCreator(14);
    public int version;
    public String token;
    public String answer;

    public CaptchaSolution(int version, String token, String answer) {
        this.version = version;
        this.token = token;
        this.answer = answer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.token);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.answer);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
