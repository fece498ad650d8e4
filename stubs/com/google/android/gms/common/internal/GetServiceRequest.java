// Stand-in (stubs/) for Play services' GetServiceRequest: only the members this app calls.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** What a client asks for when it binds a Play services API. */
public class GetServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new LogVerifierResultParcelableCreator(10);
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final Feature[] EMPTY_FEATURES = new Feature[0];
    public final int version;
    public final int serviceId;
    public final int clientLibraryVersion;
    public String callingPackage;
    public IBinder accountAccessorBinder;
    public Scope[] scopes;
    public Bundle extraArgs;
    public Account clientRequestedAccount;
    public Feature[] clientRequiredFeatures;
    public Feature[] clientApiFeatures;
    public final boolean requestingConnectionInfo;
    public final int binderPropagationProtocol;
    public boolean requestingTelemetryConfiguration;
    public final String attributionTag;

    public GetServiceRequest(int version, int serviceId, int clientLibraryVersion, String callingPackage, IBinder accountAccessorBinder,
            Scope[] scopes, Bundle extraArgs, Account clientRequestedAccount, Feature[] clientRequiredFeatures, Feature[] clientApiFeatures,
            boolean requestingConnectionInfo, int binderPropagationProtocol, boolean requestingTelemetryConfiguration, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientLibraryVersion = clientLibraryVersion;
        this.callingPackage = callingPackage;
        this.accountAccessorBinder = accountAccessorBinder;
        this.scopes = scopes == null ? EMPTY_SCOPES : scopes;
        this.extraArgs = extraArgs == null ? new Bundle() : extraArgs;
        this.clientRequestedAccount = clientRequestedAccount;
        this.clientRequiredFeatures = clientRequiredFeatures == null ? EMPTY_FEATURES : clientRequiredFeatures;
        this.clientApiFeatures = clientApiFeatures == null ? EMPTY_FEATURES : clientApiFeatures;
        this.requestingConnectionInfo = requestingConnectionInfo;
        this.binderPropagationProtocol = binderPropagationProtocol;
        this.requestingTelemetryConfiguration = requestingTelemetryConfiguration;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        LogVerifierResultParcelableCreator.writeToParcel(this, parcel, flags);
    }
}
