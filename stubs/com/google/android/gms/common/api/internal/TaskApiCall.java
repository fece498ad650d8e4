// Stand-in (stubs/) for Play services' TaskApiCall: only the members this app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

/** A call whose result completes a task: the remote call, the features it needs and its method key. */
public final class TaskApiCall {
    public final RemoteCall execute;
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    TaskApiCall(RemoteCall execute, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.execute = execute;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
