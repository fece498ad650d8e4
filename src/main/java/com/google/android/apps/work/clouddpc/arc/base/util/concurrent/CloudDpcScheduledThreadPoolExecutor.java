/*
 * With a core pool size of 1, scheduled tasks run one at a time on a single worker thread.
 * beforeExecute and afterExecute bracket each task on that same thread. Before a task, they lower
 * its OS priority and, when StrictMode is enabled, save the thread's policy and turn on the strict
 * canary. After the task, they restore that policy, so one task's StrictMode settings never leak
 * into the next.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent;

import android.os.Process;
import android.os.StrictMode;

import androidx.core.widget.EdgeEffectCompat$Api21Impl;

import com.google.android.apps.work.clouddpc.arc.base.util.strictmode.StrictCanaryHelper;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * A {@link ScheduledThreadPoolExecutor} implementation that supports StrictMode and sets the
 * priority of all threads it runs tasks on to {@link Process#THREAD_PRIORITY_BACKGROUND}.
 */
public final class CloudDpcScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {
    private final boolean strictModeEnabled;
    /**
     * Per-thread slot that carries the policy from beforeExecute to afterExecute of the same task.
     */
    private final ThreadLocal savedStrictModeThreadPolicy;

    public CloudDpcScheduledThreadPoolExecutor(boolean strictModeEnabled) {
        // The factory gives new threads Java priority 4, one below normal.
        super(1, new ThreadFactoryBuilder().setPriority(4).build());
        this.strictModeEnabled = strictModeEnabled;
        savedStrictModeThreadPolicy = new ThreadLocal();
    }

    @Override
    protected final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (strictModeEnabled) {
            // afterExecute also runs when the task threw, so the saved policy is restored either
            // way. remove() then clears the slot so no stale policy lingers on the thread.
            EdgeEffectCompat$Api21Impl.setThreadPolicy((StrictMode.ThreadPolicy) savedStrictModeThreadPolicy.get());
            savedStrictModeThreadPolicy.remove();
        }
    }

    @Override
    protected final void beforeExecute(Thread t, Runnable r) {
        // Reapplied before every task, so a task that changed the thread's priority does not pass
        // it on to the next task.
        Process.setThreadPriority(10);
        if (strictModeEnabled) {
            // The current policy must be saved before the canary changes it; otherwise
            // afterExecute would have nothing to restore.
            savedStrictModeThreadPolicy.set(StrictMode.getThreadPolicy());
            StrictCanaryHelper.turnOnStrictCanary();
        }
        super.beforeExecute(t, r);
    }
}
