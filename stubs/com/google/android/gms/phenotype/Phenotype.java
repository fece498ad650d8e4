// Stand-in (stubs/) for Play services' Phenotype: only the members this app calls.
package com.google.android.gms.phenotype;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.phenotype.internal.PhenotypeClientImpl;
import com.google.android.libraries.phenotype.client.GservicesLoader;

public final class Phenotype {
    private static final GoogleSignatureVerifier CLIENT_BUILDER = new GoogleSignatureVerifier() {
        @Override
        public Api$Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
                GoogleApiClient$ConnectionCallbacks connectionCallbacks, GoogleApiClient$OnConnectionFailedListener connectionFailedListener) {
            return new PhenotypeClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
        }
    };

    /** The Phenotype API: its name in the observer slot, its client builder in the context slot. */
    public static final GservicesLoader API$ar$class_merging$ar$class_merging$ar$class_merging =
            new GservicesLoader("Phenotype.API", (Object) CLIENT_BUILDER, (char[]) null);

    private Phenotype() {
    }
}
