/*
 * Holds the single daemon timer thread that every RetryingFuture uses to wait out retry delays;
 * the thread is created when this holder class is first initialized.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

final class RetryingFuture$DefaultScheduledExecutorServiceHolder
{
    /**
     * Threads are named RetryingFuture-Timer-0 and so on. They are daemons, so a pending retry
     * does not hold up JVM exit.
     */
    private static final ThreadFactory defaultThreadFactory = new ThreadFactoryBuilder().setNameFormat("RetryingFuture-Timer-%d").setDaemon(true).build();
    /**
     * One thread serves all instances, so tasks scheduled on it run one at a time.
     */
    static final ScheduledExecutorService defaultScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(defaultThreadFactory);
}
