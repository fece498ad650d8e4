// Stand-in (stubs/) for Play services' MethodInvocation: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(11) reads.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class MethodInvocation extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new LogVerifierResultParcelableCreator(11);
    public int methodKey;
    public int resultStatusCode;
    public int connectionResultStatusCode;
    public long startTimeMillis;
    public long endTimeMillis;
    public String callingModuleId;
    public String callingEntryPoint;
    public int serviceId;
    public int latencyMillis;

    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.methodKey);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.resultStatusCode);
        ViewCompat$Api29Impl.writeInt(parcel, 3, this.connectionResultStatusCode);
        ViewCompat$Api29Impl.writeLong(parcel, 4, this.startTimeMillis);
        ViewCompat$Api29Impl.writeLong(parcel, 5, this.endTimeMillis);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 6, this.callingModuleId);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 7, this.callingEntryPoint);
        ViewCompat$Api29Impl.writeInt(parcel, 8, this.serviceId);
        ViewCompat$Api29Impl.writeInt(parcel, 9, this.latencyMillis);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
