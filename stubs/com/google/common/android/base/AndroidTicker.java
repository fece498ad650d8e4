// Stand-in (stubs/) for the Android Ticker of Guava's Android extras: only the members this app calls.
package com.google.common.android.base;

import android.os.SystemClock;
import com.google.common.base.Ticker;

/** Reads the Android elapsed-realtime clock, which keeps counting in deep sleep. */
public final class AndroidTicker extends Ticker {
  public static final AndroidTicker SYSTEM_TICKER = new AndroidTicker();

  private AndroidTicker() {}

  @Override
  public long read() {
    return SystemClock.elapsedRealtimeNanos();
  }
}
