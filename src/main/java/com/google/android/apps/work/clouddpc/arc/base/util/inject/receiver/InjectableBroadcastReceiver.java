/*
 * Runs every broadcast off the main thread and gives subclasses a lazily fetched dependency
 * component. The final onReceive hands the broadcast to a shared executor and keeps it pending
 * until that task completes. Subclasses supply the three-argument onReceive and injectContext.
 * receiverComponent asks the application, which must implement ReceiverComponentProvider, for a
 * component, checks it against the class given to the constructor, and caches it per receiver
 * instance under the instance lock.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;
import androidx.work.WorkerKt$$ExternalSyntheticLambda1;

import com.google.android.apps.work.clouddpc.arc.base.inject.ReceiverComponent;
import com.google.android.apps.work.clouddpc.arc.base.inject.ReceiverComponentProvider;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.NonInjectionConcurrency$InstanceHolder;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture$$ExternalSyntheticLambda3;
import com.google.common.util.concurrent.DirectExecutor;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Broadcast receiver that supports dependency injection. */
public abstract class InjectableBroadcastReceiver<T extends ReceiverComponent>
    extends BroadcastReceiver {
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(
          new String[] {"InjectableBroadcastReceiver"});

  private ReceiverComponent receiverComponent;
  /**
   * Expected component type; receiverComponent checks the provided component against it with
   * isInstance before casting.
   */
  private final Class receiverComponentClass;

  public InjectableBroadcastReceiver(Class receiverComponentClass) {
    this.receiverComponentClass = receiverComponentClass;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // goAsync has to be called here, before onReceive returns, so the broadcast is not treated as
    // finished while the executor task is still running.
    PendingResult pendingResult = goAsync();
    // Handle the broadcast on a background executor; the pending result is released once the
    // work is done.
    NonInjectionConcurrency$InstanceHolder.EXECUTOR.submit(new WorkerKt$$ExternalSyntheticLambda1(this, context, intent, 5)).addListener(new RetryingFuture$$ExternalSyntheticLambda3(pendingResult, 2), DirectExecutor.INSTANCE);
  }

  public abstract void onReceive(Context context, Intent intent, boolean asyncCall);

  public abstract void injectContext(Context context);

  public final synchronized T receiverComponent(Context context) {
    // The field is assigned only after both checkState calls pass, so a failed lookup caches
    // nothing and a later call tries again.
    if (receiverComponent == null) {
      Class componentClass = this.receiverComponentClass;
      Application application = (Application) context.getApplicationContext();
      EdgeEffectCompat$Api31Impl.checkState(application instanceof ReceiverComponentProvider);
      ReceiverComponent component =
          ((ReceiverComponentProvider) application).provideReceiverComponent();
      EdgeEffectCompat$Api31Impl.checkState(componentClass.isInstance(component));
      receiverComponent = (ReceiverComponent) componentClass.cast(component);
    }
    return (T) receiverComponent;
  }
}
