/*
 * Holds a GoogleApi client and waits on Play services Tasks for up to five seconds, logging
 * failures instead of throwing them.
 */
package com.google.android.apps.work.dpcsupport;

import android.accounts.AccountManager;
import android.content.Context;
import android.util.Log;

import androidx.core.view.ViewCompat$Api29Impl;
import androidx.core.view.ViewCompat$Api30Impl;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks$AwaitListener;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class WorkAccountApiHelper {
    public static final long RETRY_WAIT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1L);
    public final GoogleApi client;

    public WorkAccountApiHelper(Context context) {
        this.client = new GoogleApi(context);
        AccountManager.get(context);
    }

    /**
     * Blocks the calling thread until the task completes or five seconds pass; a task that is
     * already complete is read at once, with no listener. Execution errors, interruption and
     * timeouts are only logged, so a caller cannot tell success from failure through this method.
     */
    public static final void awaitTask(Task task) {
        try {
            TimeUnit unit = TimeUnit.SECONDS;
            ViewCompat$Api29Impl.checkNotMainThread();
            ViewCompat$Api29Impl.checkNotGoogleApiHandlerThread();
            ViewCompat$Api29Impl.checkNotNull$ar$ds$4e7b8cd1_1(unit, "TimeUnit must not be null");

            if (task.isComplete()) {
                ViewCompat$Api30Impl.getResultOrThrowExecutionException(task);
                return;
            }

            Tasks$AwaitListener awaitListener = new Tasks$AwaitListener();
            ViewCompat$Api30Impl.addListener$ar$class_merging$33f29cd9_0(task, awaitListener);
            if (!awaitListener.latch.await(5L, unit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
            ViewCompat$Api30Impl.getResultOrThrowExecutionException(task);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            Exception e2 = e;
            if (e2 instanceof InterruptedException) {
                // Restores the interrupt flag that await cleared, so code further up the thread
                // still sees the interruption.
                Thread.currentThread().interrupt();
            }
            Log.e("dpcsupport", "Attempt failed with ", e2);
        }
    }
}
