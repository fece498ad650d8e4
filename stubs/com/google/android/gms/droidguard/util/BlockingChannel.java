// Stand-in (stubs/) for Play services' DroidGuard BlockingChannel: only the members this app calls.
package com.google.android.gms.droidguard.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Hands one value from the thread that produces it to the one that waits for it. */
public final class BlockingChannel<T> {
    private final LinkedBlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();

    public final void offer(T value) {
        queue.offer(new Object[] {value});
    }

    @SuppressWarnings("unchecked")
    public final T poll(long timeout, TimeUnit unit) throws InterruptedException {
        Object[] box = queue.poll(timeout, unit);
        return box == null ? null : (T) box[0];
    }
}
