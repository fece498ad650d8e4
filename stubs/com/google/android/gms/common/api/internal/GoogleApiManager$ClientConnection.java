// Stand-in (stubs/) for Play services' GoogleApiManager$ClientConnection: only the members this app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$Client;

import java.util.ArrayList;
import java.util.List;

/** A client's connection: work queued before it connects runs once it is connected. */
public final class GoogleApiManager$ClientConnection implements SignInCoordinator.Callback {
    public final Api$Client client;
    private final List<Runnable> queued = new ArrayList<>();
    public ConnectionResult lastFailure;

    public GoogleApiManager$ClientConnection(Api$Client client) {
        this.client = client;
    }

    public final synchronized void run(Runnable call) {
        if (client.isConnected()) {
            call.run();
        } else {
            queued.add(call);
            client.connect();
            if (client.isConnected()) {
                onConnectedInternal();
            }
        }
    }

    public final void onConnectedInternal() {
        List<Runnable> calls;
        synchronized (this) {
            calls = new ArrayList<>(queued);
            queued.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }

    @Override
    public final void onSignInFailed(ConnectionResult result) {
        lastFailure = result;
        client.disconnect("Sign-in failed: " + result);
    }
}
