// Stand-in (stubs/) for Play services' TokenData: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(6) reads.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

public class TokenData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenData> CREATOR = new MultiTypeParcelableCreator(6);
    public int versionCode;
    public String token;
    public Long expirationTimeSecs;
    public boolean isCached;
    public boolean isSnowballed;
    public List grantedScopes;
    public String scopeData;

    public TokenData(int versionCode, String token, Long expirationTimeSecs, boolean isCached, boolean isSnowballed, List grantedScopes, String scopeData) {
        this.versionCode = versionCode;
        this.token = token;
        this.expirationTimeSecs = expirationTimeSecs;
        this.isCached = isCached;
        this.isSnowballed = isSnowballed;
        this.grantedScopes = grantedScopes;
        this.scopeData = scopeData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for expirationTimeSecs (3), grantedScopes (6); those fields are not written.
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.versionCode);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.token);
        ViewCompat$Api29Impl.writeBoolean(parcel, 4, this.isCached);
        ViewCompat$Api29Impl.writeBoolean(parcel, 5, this.isSnowballed);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 7, this.scopeData);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
