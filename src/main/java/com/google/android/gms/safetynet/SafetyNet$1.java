/*
 * Supplies the client factory that SafetyNet registers; each buildClient call creates a new
 * SafetyNetClientImpl from the given context, looper, client settings and connection callbacks.
 */
package com.google.android.gms.safetynet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Api$ApiOptions$NoOptions;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.safetynet.internal.SafetyNetClientImpl;

final class SafetyNet$1 extends GoogleSignatureVerifier {
    public SafetyNet$1() {
    }

    /**
     * The options argument must be Api$ApiOptions$NoOptions, because any other type makes the cast
     * throw ClassCastException before a client is built. No options are passed to the client
     * itself.
     */
    @Override
    public final Api$Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener connectionFailedListener) {
        Api$ApiOptions$NoOptions noOptions = (Api$ApiOptions$NoOptions) apiOptions;
        return new SafetyNetClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
