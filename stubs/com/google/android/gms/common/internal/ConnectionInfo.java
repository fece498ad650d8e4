// Stand-in (stubs/) for Play services' ConnectionInfo: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(8) reads.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new LogVerifierResultParcelableCreator(8);
    public Bundle connectionParams;
    public Feature[] availableFeatures;
    public int version;
    public ConnectionTelemetryConfiguration connectionTelemetryConfiguration;

    public ConnectionInfo(Bundle connectionParams, Feature[] availableFeatures, int version, ConnectionTelemetryConfiguration connectionTelemetryConfiguration) {
        this.connectionParams = connectionParams;
        this.availableFeatures = availableFeatures;
        this.version = version;
        this.connectionTelemetryConfiguration = connectionTelemetryConfiguration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeBundle$ar$ds(parcel, 1, this.connectionParams);
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 2, this.availableFeatures, flags);
        ViewCompat$Api29Impl.writeInt(parcel, 3, this.version);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 4, this.connectionTelemetryConfiguration, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
