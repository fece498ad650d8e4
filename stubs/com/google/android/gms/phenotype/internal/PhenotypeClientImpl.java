// Stand-in (stubs/) for Play services' PhenotypeClientImpl: only the members this app calls.
package com.google.android.gms.phenotype.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** The client of the Phenotype service. */
public final class PhenotypeClientImpl extends GmsClient {
    public PhenotypeClientImpl(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 51, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(IPhenotypeService$Stub$Proxy.DESCRIPTOR);
        return local instanceof IPhenotypeService$Stub$Proxy ? local : new IPhenotypeService$Stub$Proxy(binder);
    }

    @Override
    protected final String getServiceDescriptor() {
        return IPhenotypeService$Stub$Proxy.DESCRIPTOR;
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }
}
