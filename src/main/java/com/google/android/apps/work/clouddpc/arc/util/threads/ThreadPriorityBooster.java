/*
 * Holds a thread's previous and boosted priorities and, on close, sets the calling thread back to
 * the previous one. It never applies the boosted priority itself, so it must be closed on the
 * thread that was boosted.
 */
package com.google.android.apps.work.clouddpc.arc.util.threads;

import android.os.Process;

import java.io.Closeable;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ThreadPriorityBooster implements Closeable {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ThreadPriorityBooster"});
    private final int newPriority;
    private final int oldPriority;

    public ThreadPriorityBooster(int oldPriority, int newPriority) {
        this.oldPriority = oldPriority;
        this.newPriority = newPriority;
    }

    @Override
    public final void close() {
        int newPriority = this.newPriority;
        int oldPriority = this.oldPriority;
        // Lower numbers mean higher priority, so only a real boost is undone: old 10 and new -2
        // resets to 10, while old 0 and new 10 does nothing.
        if (newPriority < oldPriority) {
            Process.setThreadPriority(oldPriority);
        }
    }
}
