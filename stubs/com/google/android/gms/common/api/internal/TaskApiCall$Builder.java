// Stand-in (stubs/) for Play services' TaskApiCall$Builder: only the members this app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public final class TaskApiCall$Builder {
    public RemoteCall execute;
    public Feature[] features;
    public boolean autoResolveMissingFeatures = true;
    public int methodKey;

    /**
     * Always clears the flag, whereas the Play services setter sets it to its boolean argument.
     */
    public final void setAutoResolveMissingFeatures$ar$ds() {
        this.autoResolveMissingFeatures = false;
    }

    public final TaskApiCall build() {
        if (execute == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new TaskApiCall(execute, features, autoResolveMissingFeatures, methodKey);
    }
}
