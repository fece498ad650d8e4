/*
 * A thread pool whose sizing and work queue are chosen by the caller. When StrictMode is enabled,
 * each task runs with the strict canary turned on. The thread's prior policy is restored
 * afterwards, using a ThreadLocal that beforeExecute fills and afterExecute empties on the same
 * worker thread. Unlike the scheduled variant, it leaves OS thread priority alone per task. Worker
 * threads are created at Java priority 4.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent;

import android.os.StrictMode;

import androidx.core.widget.EdgeEffectCompat$Api21Impl;

import com.google.android.apps.work.clouddpc.arc.base.util.strictmode.StrictCanaryHelper;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ThreadPoolExecutor} implementation that supports StrictMode.
 */
public final class CloudDpcThreadPoolExecutor extends ThreadPoolExecutor {
    private final boolean strictModeEnabled;
    /**
     * Holds the policy saved by beforeExecute until afterExecute of the same task on the same
     * thread.
     */
    private final ThreadLocal savedStrictModeThreadPolicy;

    public CloudDpcThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue, boolean strictModeEnabled) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new ThreadFactoryBuilder().setPriority(4).build());
        this.strictModeEnabled = strictModeEnabled;
        savedStrictModeThreadPolicy = new ThreadLocal();
    }

    @Override
    protected final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (strictModeEnabled) {
            // Runs even if the task threw. remove() clears the slot so a reused worker starts the
            // next task with nothing saved.
            EdgeEffectCompat$Api21Impl.setThreadPolicy((StrictMode.ThreadPolicy) savedStrictModeThreadPolicy.get());
            savedStrictModeThreadPolicy.remove();
        }
    }

    @Override
    protected final void beforeExecute(Thread t, Runnable r) {
        if (strictModeEnabled) {
            // The policy is captured before the canary alters it, which is what lets afterExecute
            // undo the change.
            savedStrictModeThreadPolicy.set(StrictMode.getThreadPolicy());
            StrictCanaryHelper.turnOnStrictCanary();
        }
        super.beforeExecute(t, r);
    }
}
