/*
 * Builds the SafetyNet API entry point once, when the class loads: a SafetyNet$1 client builder is
 * kept in CLIENT_BUILDER and also wrapped in the deprecated API object under the name
 * "SafetyNet.API".
 */
package com.google.android.gms.safetynet;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.safetynet.internal.SafetyNetApiImpl;
import com.google.android.libraries.phenotype.client.GservicesLoader;

public final class SafetyNet {
    @Deprecated
    public static final GservicesLoader API;
    public static final GoogleSignatureVerifier CLIENT_BUILDER;

    static {
        GoogleSignatureVerifier clientBuilder = new SafetyNet$1();
        CLIENT_BUILDER = clientBuilder;
        // Both fields share this one builder instance.
        API = new GservicesLoader("SafetyNet.API", (Object) clientBuilder, (char[]) null);
        // Reading this field makes sure SafetyNetApiImpl is initialized.
        int noOp = SafetyNetApiImpl.SafetyNetApiImpl$ar$NoOp;
    }
}
