/*
 * Exposes one static CaptivePortalCheckTimer_Factory, built with the argument 6 and shared across
 * the process.
 */
package com.google.android.apps.work.clouddpc.arc.modules;

import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory;

/**
 * Holds the shared factory instance that provides the ARC setup service class.
 */
public final class ArcSetupServiceClassHolder {
  public static final CaptivePortalCheckTimer_Factory INSTANCE = new CaptivePortalCheckTimer_Factory(6);
}
