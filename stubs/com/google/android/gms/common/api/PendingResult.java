// Stand-in (stubs/) for Play services' PendingResult: only the members this app calls.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/** A call's result that arrives later. */
public abstract class PendingResult {
    /** Told the status once the result is set. */
    public interface StatusListener {
        void onComplete(Status status);
    }

    public abstract Result await();

    public abstract Result await(long time, TimeUnit unit);

    public abstract void addStatusListener(StatusListener listener);
}
