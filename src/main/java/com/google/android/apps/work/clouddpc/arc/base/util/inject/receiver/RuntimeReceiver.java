package com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Wrap a BroadcastReceiver with the intent filter to filter on.
 */
public interface RuntimeReceiver {
  /** Provides a receiver that should be called for certain intents. */
  BroadcastReceiver getReceiver();

  /** Provides an IntentFilter to filter which intent should trigger the broadcast receiver. */
  IntentFilter getIntentFilter();
}
