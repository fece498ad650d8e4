/*
 * Completion marker with one shared DONE instance, plus a future built once from that instance
 * that callers can hand back.
 */
package com.google.android.apps.gsa.taskgraph;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

public final class Done {
    public static final Done DONE = new Done();

    public static final ListenableFuture IMMEDIATE_FUTURE = GoogleSignatureVerifier.immediateFuture(DONE);

    protected Done() {
    }
}
