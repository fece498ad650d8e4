// Stand-in (stubs/) for Play services' RootTelemetryConfiguration: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(14) reads.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Carries five telemetry settings and writes them under ids one to five; here the fields are
 * public and settable, while the Play services class exposes them only through getters.
 */
public class RootTelemetryConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new LogVerifierResultParcelableCreator(14);
    public int version;
    public boolean methodInvocationTelemetryEnabled;
    public boolean methodTimingTelemetryEnabled;
    public int batchPeriodMillis;
    public int maxMethodInvocationsInBatch;

    public RootTelemetryConfiguration(int version, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeBoolean(parcel, 2, this.methodInvocationTelemetryEnabled);
        ViewCompat$Api29Impl.writeBoolean(parcel, 3, this.methodTimingTelemetryEnabled);
        ViewCompat$Api29Impl.writeInt(parcel, 4, this.batchPeriodMillis);
        ViewCompat$Api29Impl.writeInt(parcel, 5, this.maxMethodInvocationsInBatch);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
