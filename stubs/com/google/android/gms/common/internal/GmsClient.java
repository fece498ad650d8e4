// Stand-in (stubs/) for Play services' GmsClient: only the members this app calls. Connecting binds
// the in-process service of the subclass's descriptor (see PlayServicesHost).
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;

/**
 * Connects synchronously: connect() binds the host's service on the calling thread and calls
 * onConnected or onConnectionFailed before it returns, while Play services' GmsClient binds
 * asynchronously and reports through its looper, which this stub stores but never uses.
 */
public abstract class GmsClient implements Api$Client {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings clientSettings;
    private final GoogleApiClient$ConnectionCallbacks connectionCallbacks;
    private final GoogleApiClient$OnConnectionFailedListener connectionFailedListener;
    private IInterface service;

    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    public int getMinApkVersion() {
        return 0;
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    @Override
    public synchronized void connect() {
        if (service != null) {
            return;
        }
        IBinder binder = PlayServicesHost.get(context).bind(getServiceDescriptor());
        if (binder == null) {
            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(new ConnectionResult(1, 16, null, "No service for " + getStartServiceAction()));
            }
            return;
        }
        service = createServiceInterface(binder);
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnected(new Bundle());
        }
    }

    @Override
    public synchronized void disconnect(String reason) {
        service = null;
    }

    @Override
    public synchronized boolean isConnected() {
        return service != null;
    }

    /** The service interface of a connected client. */
    public final synchronized IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
