/*
 * Runnable that, when run, calls fromServer(true) on the policy updater and binds the stored
 * SettableFuture to the future it returns, so the result completes or fails exactly as that update
 * does.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.common.util.concurrent.SettableFuture;

import j$.time.Duration;

public final class DelayedPolicyUpdate implements Runnable {
  public final SettableFuture resultFuture;
  public final PolicyUpdater policyUpdater;

  public DelayedPolicyUpdate(SettableFuture resultFuture, PolicyUpdater policyUpdater) {
    this.resultFuture = resultFuture;
    this.policyUpdater = policyUpdater;
  }

  @Override
  public void run() {
    Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
    PolicyUpdater policyUpdater = this.policyUpdater;
    resultFuture.setFuture(policyUpdater.fromServer(true));
  }
}
