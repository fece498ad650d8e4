/*
 * Declares two ways to turn a Supplier into a ListenableFuture, each given a Timer and a
 * SchedulerImpl. retryWithNetworkCheck also takes a RetryStrategy.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent;

import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryStrategy;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

public interface ProducerFutureHelper {
  ListenableFuture retryWithNetworkCheck(Supplier supplier, RetryStrategy retryStrategy, Timer timer, SchedulerImpl schedulerImpl);
  ListenableFuture measureTime(Supplier supplier, Timer timer, SchedulerImpl schedulerImpl);
}
