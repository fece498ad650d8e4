/*
 * Completes a SettableFuture with the first received intent whose action is listed in the captured
 * IntentFilter.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.common.util.concurrent.SettableFuture;

public final class BroadcastUtilImpl$1 extends BroadcastReceiver {
  final IntentFilter intentFilter;
  final SettableFuture intentFuture;

  public BroadcastUtilImpl$1(IntentFilter intentFilter, SettableFuture intentFuture) {
    this.intentFilter = intentFilter;
    this.intentFuture = intentFuture;
  }

  @Override // android.content.BroadcastReceiver
  public final void onReceive(Context context, Intent intent) {
    // Intents with other actions are ignored and leave the future pending. Later matches have no
    // effect, because setting an already completed SettableFuture returns false.
    if (intentFilter.hasAction(intent.getAction())) {
      intentFuture.set(intent);
    }
  }
}
