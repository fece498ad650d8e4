// Stand-in (stubs/) for Play services' ClearcutLoggerApiImpl: only the members this app calls.
package com.google.android.gms.clearcut.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

/** The log-event API; its writes run through the wrapper client, in process. */
public final class ClearcutLoggerApiImpl extends GoogleApi {
    public ClearcutLoggerApiImpl(Context context) {
        super(context);
    }
}
