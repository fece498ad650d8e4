// Stand-in (stubs/) for Play services' AppDescription: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(12) reads.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class AppDescription extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppDescription> CREATOR = new MultiTypeParcelableCreator(12);
    public int version;
    public int callingUid;
    public String sessionId;
    public String callingPackage;
    public String sessionSignature;
    public boolean isAccountManagerCall;

    public AppDescription(int version, int callingUid, String sessionId, String callingPackage, String sessionSignature, boolean isAccountManagerCall) {
        this.version = version;
        this.callingUid = callingUid;
        this.sessionId = sessionId;
        this.callingPackage = callingPackage;
        this.sessionSignature = sessionSignature;
        this.isAccountManagerCall = isAccountManagerCall;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.callingUid);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.sessionId);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 4, this.callingPackage);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 5, this.sessionSignature);
        ViewCompat$Api29Impl.writeBoolean(parcel, 6, this.isAccountManagerCall);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
