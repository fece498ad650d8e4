// Stand-in (stubs/) for Play services' Configurations: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(3) reads.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

/**
 * Carries a set of flag configurations with their two tokens, a delta marker and a version, and
 * writes all six fields under ids two to seven inside one object header.
 */
public class Configurations extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Configurations> CREATOR = new UpdateActivityControlsSettingsResultCreator(3);
    public String snapshotToken;
    public String serverToken;
    public Configuration[] configurations;
    public boolean isDelta;
    public byte[] experimentToken;
    public long configurationVersion;

    public Configurations(String snapshotToken, String serverToken, Configuration[] configurations, boolean isDelta, byte[] experimentToken, long configurationVersion) {
        this.snapshotToken = snapshotToken;
        this.serverToken = serverToken;
        this.configurations = configurations;
        this.isDelta = isDelta;
        this.experimentToken = experimentToken;
        this.configurationVersion = configurationVersion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.snapshotToken);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.serverToken);
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 4, this.configurations, flags);
        ViewCompat$Api29Impl.writeBoolean(parcel, 5, this.isDelta);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 6, this.experimentToken);
        ViewCompat$Api29Impl.writeLong(parcel, 7, this.configurationVersion);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
