/*
 * Supplies one round of waiting for the device to leave quarantine. When the device mode is not 2
 * it returns a completed future; otherwise it returns a future that resolves after a policy pull
 * broadcast or a retry-strategy timeout, followed by a policy fetch from the server. The shared
 * attempts counter grows on each waiting call, so successive rounds use the delays for attempts 0,
 * 1, 2 and so on.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.content.Context;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryStrategy;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.SettableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import j$.time.Duration;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class QuarantineWaitSupplier implements Supplier {
  public final RetryStrategy strategy;
  /**
   * Single-element array that acts as a counter shared with the creator; only attempts[0] is used.
   */
  public final int[] attempts;
  public final SchedulerImpl timeoutScheduler;
  public final MainThreadSupport$AndroidHandlerMainThreadSupport support;
  public final SchedulerImpl executorScheduler;
  public final PolicyUpdater updater;
  public final Context context;

  public QuarantineWaitSupplier(Context context, RetryStrategy strategy,
      int[] attempts, SchedulerImpl timeoutScheduler, MainThreadSupport$AndroidHandlerMainThreadSupport support,
      SchedulerImpl executorScheduler,
      PolicyUpdater updater) {
    this.context = context;
    this.strategy = strategy;
    this.attempts = attempts;
    this.timeoutScheduler = timeoutScheduler;
    this.support = support;
    this.executorScheduler = executorScheduler;
    this.updater = updater;
  }

  @Override
  public Object get() {
    Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
    Context context = this.context;
    boolean isQuarantined = AppPreferences.getDeviceMode(context) == 2;

    if (!isQuarantined) {
      PolicyProducerModule.logger.i("Device no longer quarantined");
      return Done.IMMEDIATE_FUTURE;
    }

    PolicyUpdater updater = this.updater;
    SchedulerImpl executorScheduler = this.executorScheduler;

    PolicyProducerModule.logger.i("Waiting to be unquarantined.");
    SettableFuture policyUpdatePending = new SettableFuture();
    int[] attempts = this.attempts;
    strategy.getDelayMillis(attempts[0]);
    MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
    // Reads attempts[0] for the delay and then increments it; for example, at 0 the wait is
    // bounded by the attempt-0 delay and the counter becomes 1. The listener runs whether the
    // broadcast arrives or the timeout fires, and the update's outcome completes
    // policyUpdatePending.
    timeoutScheduler.timeout(new PolicyPullReceiverProducer(support,
        executorScheduler), strategy.getDelayMillis(attempts[0]++), TimeUnit.MILLISECONDS)
        .addListener(new DelayedPolicyUpdate(policyUpdatePending, updater), DirectExecutor.INSTANCE);
    return policyUpdatePending;
  }
}
