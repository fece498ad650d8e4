// Stand-in (stubs/) for Play services' SafetyNetClientImpl: only the members this app calls.
package com.google.android.gms.safetynet.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** The client of the SafetyNet service. */
public final class SafetyNetClientImpl extends GmsClient {
    public SafetyNetClientImpl(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 45, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ISafetyNetService$Stub$Proxy.DESCRIPTOR);
        return local instanceof ISafetyNetService$Stub$Proxy ? local : new ISafetyNetService$Stub$Proxy(binder);
    }

    @Override
    protected final String getServiceDescriptor() {
        return ISafetyNetService$Stub$Proxy.DESCRIPTOR;
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.safetynet.service.START";
    }
}
