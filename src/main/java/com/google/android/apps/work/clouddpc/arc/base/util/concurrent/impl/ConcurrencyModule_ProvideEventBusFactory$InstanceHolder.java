/*
 * Holds one shared CaptivePortalCheckTimer_Factory built with the argument 5, created when this
 * holder class first initializes.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl;

import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory;

public final class ConcurrencyModule_ProvideEventBusFactory$InstanceHolder {
  public static final CaptivePortalCheckTimer_Factory INSTANCE = new CaptivePortalCheckTimer_Factory(5);
}
