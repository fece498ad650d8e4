// Stand-in (stubs/) for EventBus's PendingPostQueue: only the members this app calls. A FIFO of
// pending deliveries; the app also hands instances around as file-opener behaviors.
package org.greenrobot.eventbus;

import java.util.ArrayDeque;

public final class PendingPostQueue {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public PendingPostQueue() {
    }

    synchronized void enqueue(Runnable pendingPost) {
        queue.addLast(pendingPost);
    }

    synchronized Runnable poll() {
        return queue.pollFirst();
    }
}
