// Stand-in (stubs/) for Play services' OnFailureCompletionListener$1 (merged by the shrinker with
// other listener bodies): only the members this app calls. Run as a future's listener, it logs the
// future's failure for the owner that the mode names.
package com.google.android.gms.tasks;

import android.util.Log;

import com.google.android.gms.common.GoogleSignatureVerifier;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class OnFailureCompletionListener$1 implements Runnable {
    private final Object owner;
    private final Future future;
    private final int mode;

    public OnFailureCompletionListener$1(Object owner, Future future, int mode) {
        this.owner = owner;
        this.future = future;
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            GoogleSignatureVerifier.getDone(future);
        } catch (ExecutionException e) {
            Log.w("FlagStore", (mode == 6 ? "Failed to register flag update listener for " : "Failed to update account store for ") + owner, e.getCause());
        } catch (CancellationException e) {
            Log.w("FlagStore", "Cancelled for " + owner);
        }
    }
}
