// Stand-in (stubs/) for Play services' ComplianceSocsData: only the members this app calls.
package com.google.android.gms.clearcut;

import com.google.identity.signedoutstate.v1.MobileSignedOutConsent;

/** The signed-out state that goes with log events: a token and the consent state. */
public final class ComplianceSocsData {
    private final String zwiebackToken;
    private final MobileSignedOutConsent mobileSignedOutConsentState;

    public ComplianceSocsData(String zwiebackToken, MobileSignedOutConsent mobileSignedOutConsentState) {
        this.zwiebackToken = zwiebackToken;
        this.mobileSignedOutConsentState = mobileSignedOutConsentState;
    }

    public final String getZwiebackToken() {
        return zwiebackToken;
    }

    public final MobileSignedOutConsent getMobileSignedOutConsentState() {
        return mobileSignedOutConsentState;
    }
}
