// Stand-in (stubs/) for Play services' ConnectionTelemetryConfiguration: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(9) reads.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new LogVerifierResultParcelableCreator(9);
    public RootTelemetryConfiguration rootTelemetryConfiguration;
    public boolean methodInvocationTelemetryEnabled;
    public boolean methodTimingTelemetryEnabled;
    public int[] methodInvocationMethodKeyAllowlist;
    public int maxMethodInvocationsLogged;
    public int[] methodInvocationMethodKeyDisallowlist;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration rootTelemetryConfiguration, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist, int maxMethodInvocationsLogged, int[] methodInvocationMethodKeyDisallowlist) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for methodInvocationMethodKeyAllowlist (4), methodInvocationMethodKeyDisallowlist (6); those fields are not written.
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 1, this.rootTelemetryConfiguration, flags);
        ViewCompat$Api29Impl.writeBoolean(parcel, 2, this.methodInvocationTelemetryEnabled);
        ViewCompat$Api29Impl.writeBoolean(parcel, 3, this.methodTimingTelemetryEnabled);
        ViewCompat$Api29Impl.writeInt(parcel, 5, this.maxMethodInvocationsLogged);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
