/*
 * Relays two Google account broadcasts, reauth required and bad device management, to the ARC app
 * launcher as a force-reauth broadcast. It is registered at runtime through getIntentFilter and
 * getReceiver, gets its dependencies through injectContext, and does its work in the
 * three-argument onReceive, where the enabled flag decides whether anything is sent.
 */
package com.google.android.apps.work.clouddpc.arc.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.InjectableBroadcastReceiver;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.RuntimeReceiver;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Listens for account reauth and bad device management broadcasts and asks the ARC app launcher
 * to force a reauth.
 */
public final class AccountStateReceiver extends InjectableBroadcastReceiver<BaseReceiverComponent>
    implements RuntimeReceiver {

  /**
   * Logger tagged with the class name, used here only to record each received action.
   */
  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"AccountStateReceiver"});

  public AccountStateReceiver() {
    super(BaseReceiverComponent.class);
  }

  @Override
  public final IntentFilter getIntentFilter() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.google.android.gms.auth.ACCOUNT_REAUTH_REQUIRED");
    intentFilter.addAction("com.google.android.gms.auth.BAD_DEVICE_MANAGEMENT");
    return intentFilter;
  }

  @Override
  public final BroadcastReceiver getReceiver() {
    return this;
  }

  @Override
  public final void injectContext(Context context) {
    receiverComponent(context).injectAccountStateReceiver();
  }

  @Override
  public final void onReceive(Context context, Intent intent, boolean isReceiverEnabled) {
    // Logging comes before the enabled check, so a disabled receiver still records the action but
    // sends nothing.
    logger.i("Received: " + intent.getAction());
    if (!isReceiverEnabled) {
      return;
    }
    Intent forceReauthIntent =
        new Intent("com.google.android.apps.work.clouddpc.arc.ACTION_FORCE_REAUTH");

    // Setting a package makes the intent explicit, so only receivers in that package get the
    // force-reauth action.
    forceReauthIntent.setPackage("org.chromium.arc.applauncher");
    context.sendBroadcast(forceReauthIntent);
  }
}
