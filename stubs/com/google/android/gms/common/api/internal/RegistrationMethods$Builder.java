// Stand-in (stubs/) for Play services' RegistrationMethods$Builder: only the members this app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

/** The register and unregister calls of a listener, with the features they need. */
public final class RegistrationMethods$Builder {
    public RemoteCall register;
    public RemoteCall unregister;
    public ListenerHolder holder;
    public Feature[] features;
    public boolean shouldAutoResolveMissingFeatures = true;
    public Runnable onConnectionSuspended;
}
