// Stand-in (stubs/) for Play services' BasePendingResult: only the members this app calls. An API
// method whose result is set once, when the method runs or when it is failed.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BasePendingResult extends PendingResult {
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<PendingResult.StatusListener> listeners = new ArrayList<>();
    private Result result;

    /** The result that stands for a failure with the given status. */
    protected abstract Result createFailedResult(Status status);

    /** Runs the method for the client and sets its result. */
    public abstract void run(GoogleApiClient client);

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    /**
     * A second result is silently dropped here; Play services throws IllegalStateException when
     * results are set twice, except after a forced failure or a cancel.
     */
    public final void setResult(Result value) {
        List<PendingResult.StatusListener> toNotify;
        synchronized (this) {
            if (isReady()) {
                return;
            }
            result = value;
            latch.countDown();
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (PendingResult.StatusListener listener : toNotify) {
            listener.onComplete(value.getStatus());
        }
    }

    public final void forceFailureUnlessReady(Status status) {
        if (!isReady()) {
            setResult(createFailedResult(status));
        }
    }

    /**
     * Unlike Play services, this stub neither rejects a call from the main thread nor refuses to
     * await a result that was already consumed.
     */
    @Override
    public final Result await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            forceFailureUnlessReady(new Status(14, "Interrupted"));
        }
        return result;
    }

    @Override
    public final Result await(long time, TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) {
                forceFailureUnlessReady(new Status(15, "Timed out"));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            forceFailureUnlessReady(new Status(14, "Interrupted"));
        }
        return result;
    }

    @Override
    public final void addStatusListener(PendingResult.StatusListener listener) {
        synchronized (this) {
            if (!isReady()) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(result.getStatus());
    }
}
