/*
 * Gives callers a GoogleApi handle for the FacsCache service. CLIENT_BUILDER builds a
 * FacsCacheClientImpl for each connection from the context, looper, client settings and connection
 * listeners. API wraps that builder under the name "FacsCache.API". The constructor hands both to
 * the base class, together with the caller's FacsCache$FacsCacheOptions and the default settings.
 */
package com.google.android.gms.facs.cache;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$Settings;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.facs.cache.internal.FacsCacheClientImpl;
import com.google.android.libraries.phenotype.client.GservicesLoader;

public final class FacsCacheClient extends GoogleApi {
    /**
     * Static, so every FacsCacheClient shares one builder and one API descriptor.
     */
    private static final GoogleSignatureVerifier CLIENT_BUILDER = new GoogleSignatureVerifier() {
        @Override // com.google.android.gms.common.GoogleSignatureVerifier
        public final Api$Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener onConnectionFailedListener) {
            return new FacsCacheClientImpl(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }
    };
    private static final GservicesLoader API = new GservicesLoader("FacsCache.API", (Object) CLIENT_BUILDER, (char[]) null);

    public FacsCacheClient(Context context, FacsCache$FacsCacheOptions facsCacheOptions) {
        // Because FacsCache$FacsCacheOptions defines equals and hashCode by account alone, two
        // clients built for the same account pass equal options here.
        super(context, API, facsCacheOptions, GoogleApi$Settings.DEFAULT_SETTINGS);
    }
}
