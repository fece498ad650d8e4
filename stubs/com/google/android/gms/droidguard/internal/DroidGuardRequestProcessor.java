// Stand-in (stubs/) for Play services' DroidGuardRequestProcessor: only the members this app calls.
package com.google.android.gms.droidguard.internal;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/** Counts a context's open DroidGuard handles; the connection goes when none is left. */
public final class DroidGuardRequestProcessor {
    private static final Map<Context, DroidGuardRequestProcessor> INSTANCES = new WeakHashMap<>();
    public final Context context;
    public int openHandles;
    public boolean connected;

    private DroidGuardRequestProcessor(Context context) {
        this.context = context;
    }

    public static synchronized DroidGuardRequestProcessor getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return INSTANCES.computeIfAbsent(app, DroidGuardRequestProcessor::new);
    }

    public final synchronized void checkDisconnect() {
        if (openHandles <= 0) {
            openHandles = 0;
            connected = false;
        }
    }
}
