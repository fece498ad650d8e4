// Stand-in (stubs/) for Play services' GoogleApiClient: only the members this app calls.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Runs pending-result API methods for a GoogleApi, in process. */
public class GoogleApiClient {
    public final Context context;
    public final GoogleApi api;

    public GoogleApiClient(Context context, GoogleApi api) {
        this.context = context;
        this.api = api;
    }

    public final BasePendingResult execute$ar$ds(BasePendingResult method) {
        method.run(this);
        return method;
    }
}
