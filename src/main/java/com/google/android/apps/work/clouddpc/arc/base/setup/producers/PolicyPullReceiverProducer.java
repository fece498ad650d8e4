/*
 * Waits for one local broadcast of the setup policy pull action: get() registers a receiver that
 * completes a SettableFuture, and returns that future. Registration goes straight into
 * LocalBroadcastManager's mReceivers and mActions maps under the mReceivers lock. Once the future
 * completes, a callback holding the support object and the receiver runs on the scheduler's
 * executor.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.provider.CallbackWrapper$1;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager$ReceiverRecord;

import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.BroadcastUtilImpl$1;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyPullReceiverProducer implements Producer {
  public final MainThreadSupport$AndroidHandlerMainThreadSupport support;
  public final SchedulerImpl executorScheduler;

  public PolicyPullReceiverProducer(MainThreadSupport$AndroidHandlerMainThreadSupport support,
      SchedulerImpl executorScheduler) {
    this.support = support;
    this.executorScheduler = executorScheduler;
  }

  @Override
  public ListenableFuture get() {
    IntentFilter intentFilter =
        new IntentFilter("com.google.android.apps.work.clouddpc.ACTION_SETUP_POLICY_PULL");
    Executor executor = executorScheduler.toExecutor();
    SettableFuture future = new SettableFuture();
    BroadcastUtilImpl$1 anonymousClass1 =
        new BroadcastUtilImpl$1(intentFilter, future);
    MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport = this.support;
    // The support object's field named MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper
    // must hold a Context here, or this cast throws.
    Context context = (Context) mainThreadSupport.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
    LocalBroadcastManager localBroadcastManager =
        LocalBroadcastManager.getInstance(context);
    // Both maps change while holding mReceivers, which broadcast delivery also takes, so the
    // receiver never appears in one map without the other.
    synchronized (localBroadcastManager.mReceivers) {
      LocalBroadcastManager$ReceiverRecord receiverRecord =
          new LocalBroadcastManager$ReceiverRecord(intentFilter, anonymousClass1);
      ArrayList arrayList =
          (ArrayList) localBroadcastManager.mReceivers.get(anonymousClass1);
      // Each get() makes a new receiver object, so this lookup normally finds nothing and creates
      // a one-slot list.
      if (arrayList == null) {
        arrayList = new ArrayList(1);
        localBroadcastManager.mReceivers.put(anonymousClass1, arrayList);
      }
      arrayList.add(receiverRecord);
      // The record is indexed under every action of the filter; with the single action here, one
      // list gains one record.
      for (int i = 0; i < intentFilter.countActions(); i++) {
        java.lang.String action = intentFilter.getAction(i);
        ArrayList arrayList2 =
            (ArrayList) localBroadcastManager.mActions.get(action);
        if (arrayList2 == null) {
          arrayList2 = new ArrayList(1);
          localBroadcastManager.mActions.put(action, arrayList2);
        }
        arrayList2.add(receiverRecord);
      }
    }

    future.addListener(new CallbackWrapper$1(mainThreadSupport,
        anonymousClass1, 11), executor);
    return future;
  }
}
