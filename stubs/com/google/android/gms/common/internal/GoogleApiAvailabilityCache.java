// Stand-in (stubs/) for Play services' GoogleApiAvailabilityCache (merged by the shrinker with the
// setup helper's state): only the members this app calls.
package com.google.android.gms.common.internal;

public final class GoogleApiAvailabilityCache {
    /** The setup parameters read by the setup helper. */
    public Object GoogleApiAvailabilityCache$ar$apiAvailability;
    /** The application component the cache was made for. */
    public final Object GoogleApiAvailabilityCache$ar$apiAvailabilityCache;

    public GoogleApiAvailabilityCache(Object component) {
        this.GoogleApiAvailabilityCache$ar$apiAvailabilityCache = component;
    }
}
