/*
 * Connects to the FACS cache service through the GmsClient base class, which runs the connection
 * and calls the overrides here. The subclass supplies the service descriptor, the start action,
 * the identifier 202 and a minimum APK version. It turns the bound IBinder into an
 * IFacsCacheService$Stub$Proxy, and it declares that the client needs an account and uses client
 * telemetry.
 */
package com.google.android.gms.facs.cache.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class FacsCacheClientImpl extends GmsClient {
    public FacsCacheClientImpl(Context context, Looper looper, ClientSettings settings, GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 202, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override // com.google.android.gms.common.internal.GmsClient
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // A missing binder yields null rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        // The descriptor must match getServiceDescriptor. A local interface is returned only when
        // the service lives in this process.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.facs.cache.internal.IFacsCacheService");
        // An existing proxy instance is reused as-is. Any other local object, or none, leads to a
        // fresh proxy wrapping the raw binder.
        return queryLocalInterface instanceof IFacsCacheService$Stub$Proxy ? (IFacsCacheService$Stub$Proxy) queryLocalInterface : new IFacsCacheService$Stub$Proxy(iBinder);
    }

    @Override // com.google.android.gms.common.internal.GmsClient
    public final int getMinApkVersion() {
        return 19525000;
    }

    @Override // com.google.android.gms.common.internal.GmsClient
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.facs.cache.internal.IFacsCacheService";
    }

    @Override // com.google.android.gms.common.internal.GmsClient
    protected final String getStartServiceAction() {
        return "com.google.android.gms.facs.cache.service.START";
    }

    @Override // com.google.android.gms.common.internal.GmsClient
    public final boolean requiresAccount() {
        return true;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
