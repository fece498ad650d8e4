/*
 * Turns a Play services Task into a Guava ListenableFuture. A SettableFuture is completed by the
 * task's success or failure listener. That future is then passed to
 * GoogleSignatureVerifier.withTimeout together with the 30-second limit in milliseconds and the
 * injected scheduler.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import j$.time.Duration;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskAdapter {
    private final ScheduledExecutorService scheduledExecutorService;
    /**
     * Thirty seconds, handed on as 30000 milliseconds.
     */
    static final Duration GMS_CORE_TASK_DEFAULT_TIMEOUT = Duration.ofSeconds(30);

    public TaskAdapter(ScheduledExecutorService scheduledExecutorService) {
        this.scheduledExecutorService = scheduledExecutorService;
    }

    public final ListenableFuture taskToFuture(Task task) {
        long toMillis;
        toMillis = GMS_CORE_TASK_DEFAULT_TIMEOUT.toMillis();
        SettableFuture settableFuture = new SettableFuture();
        // A SettableFuture accepts only its first completion, so whichever listener fires first
        // decides the outcome.
        task.addOnSuccessListener$ar$ds(settableFuture::set);
        OnFailureListener listener = settableFuture::setException;
        // Failure callbacks run on the main-thread executor, while the success listener is
        // registered without an explicit executor.
        Executor executor = TaskExecutors.MAIN_THREAD;
        ((TaskImpl) task).addOnFailureListener$ar$ds(executor, listener);
        return GoogleSignatureVerifier.withTimeout(settableFuture, toMillis, TimeUnit.MILLISECONDS, scheduledExecutorService);
    }
}
