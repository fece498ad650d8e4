/*
 * Refreshes a stored time difference through ViewCompat$Api28Impl.updateTimeDiff$ar$ds each time a
 * broadcast arrives while the receiver is enabled.
 */
package com.google.android.apps.work.clouddpc.arc.base.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.InjectableBroadcastReceiver;

/**
 * Broadcast receiver that updates the stored time difference when it is enabled.
 */
public class TimeChangeReceiver extends InjectableBroadcastReceiver<BaseReceiverComponent> {

  /**
   * Set by injectTimeChangeReceiver; onReceive does not read it.
   */
  public ViewCompat$Api20Impl clock;

  public TimeChangeReceiver() {
    super(BaseReceiverComponent.class);
  }

  @Override
  public final void injectContext(Context context) {
    receiverComponent(context).injectTimeChangeReceiver(this);
  }

  @Override
  public final void onReceive(Context context, Intent intent, boolean isReceiverEnabled) {
    // A disabled receiver ignores the broadcast and leaves the stored value unchanged.
    if (!isReceiverEnabled) {
      return;
    }
    ViewCompat$Api28Impl.updateTimeDiff$ar$ds(context);
  }
}
