// Stand-in (stubs/) for Play services' RecordConsentByConsentResultResponse: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(17) reads.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;
import java.util.List;

public class RecordConsentByConsentResultResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RecordConsentByConsentResultResponse> CREATOR = new UpdateActivityControlsSettingsResultCreator(17);
    public List grantedScopes;
    public String token;

    public RecordConsentByConsentResultResponse(List grantedScopes, String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for grantedScopes (1); those fields are not written.
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.token);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
