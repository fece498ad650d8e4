// Stand-in (stubs/) for Play services' AuthAccountResult: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(16) reads.
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

/**
 * Unlike Play services, whose AuthAccountResult is also a Result with a status drawn from the
 * connection result code, this stub implements no Result.
 */
public class AuthAccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new UpdateActivityControlsSettingsResultCreator(16);
    public int versionCode;
    public int connectionResultCode;
    public Intent rawConnectionResultResolution;

    public AuthAccountResult(int versionCode, int connectionResultCode, Intent rawConnectionResultResolution) {
        this.versionCode = versionCode;
        this.connectionResultCode = connectionResultCode;
        this.rawConnectionResultResolution = rawConnectionResultResolution;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.versionCode);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.connectionResultCode);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 3, this.rawConnectionResultResolution, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
