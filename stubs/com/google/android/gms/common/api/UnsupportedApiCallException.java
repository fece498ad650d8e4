// Stand-in (stubs/) for Play services' UnsupportedApiCallException: only the members this app calls.
package com.google.android.gms.common.api;

import com.google.android.gms.common.Feature;

/** A call needs a feature that the service does not offer. */
public final class UnsupportedApiCallException extends UnsupportedOperationException {
    public final Feature feature;

    public UnsupportedApiCallException(Feature feature) {
        super("Missing " + feature);
        this.feature = feature;
    }
}
