/*
 * Executor whose dispatch is fixed by executorType at construction. Type 0 posts to the shared
 * main-thread handler, type 1 hands work to the ArchTaskExecutor disk-IO executor and type 2 runs
 * it inline on the caller's thread. Any other type runs it on a fresh thread.
 */
package com.google.android.apps.work.clouddpc.arc.base.producer;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

import java.util.concurrent.Executor;

public final class CloudDpcTaskGraphExecutor implements Executor {
    // 0: main thread, 1: disk IO, 2: direct, otherwise a one-shot handler thread.
    private final int executorType;

    public CloudDpcTaskGraphExecutor(int value) {
        this.executorType = value;
    }

    @Override  // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch (this.executorType) {
            case 0:
                CloudDpcTaskGraphModule.mainThreadHandler.post(command);
                return;
            case 1:
                ((DefaultTaskExecutor) ArchTaskExecutor.getInstance().mDelegate).mDiskIO.execute(command);
                return;
            case 2:
                command.run();
                return;
            default:
                // Any other type, for example 3, starts a new HandlerThread named after the
                // command's class for each command. Calling quitSafely right after the post still
                // lets the queued command run, and then the thread exits.
                if (command == null) {
                    throw new NullPointerException("Runnable cannot be null");
                }
                HandlerThread thread = new HandlerThread(command.getClass().getName());
                thread.start();
                new Handler(thread.getLooper()).post(command);
                thread.quitSafely();
                return;
        }
    }
}
