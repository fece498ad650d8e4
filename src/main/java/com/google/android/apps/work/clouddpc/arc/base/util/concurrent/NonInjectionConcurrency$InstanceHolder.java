/*
 * Shared executor held in a static field, so it is created once, when this holder class is first
 * initialized.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds a common {@link ListeningExecutorService} instance to reuse.
 */
public final class NonInjectionConcurrency$InstanceHolder {
    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue with no capacity mean each
     * task goes to an idle thread or a new one. Threads idle for 60 seconds exit. The factory sets
     * normal priority 5.
     */
    public static final ListeningExecutorService EXECUTOR = GoogleSignatureVerifier.listeningDecorator(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, (BlockingQueue) new SynchronousQueue(), new ThreadFactoryBuilder().setPriority(5).build()));
}
