package com.google.android.apps.work.clouddpc.arc.modules;

import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory;

/**
 * Holds the shared factory instance that provides the captive portal check URL.
 */
public final class CaptivePortalCheckUrlHolder {
  /**
   * Exposes one static CaptivePortalCheckTimer_Factory, built with the argument 7 and shared
   * across the process.
   */
  public static final CaptivePortalCheckTimer_Factory INSTANCE = new CaptivePortalCheckTimer_Factory(7);
}
