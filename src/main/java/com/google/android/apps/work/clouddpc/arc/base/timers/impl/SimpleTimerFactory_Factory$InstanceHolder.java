/*
 * Holds one shared switching factory with id 3, whose get returns a new ViewCompat$Api20Impl.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

/**
 * Holds the shared factory instance.
 */
public final class SimpleTimerFactory_Factory$InstanceHolder {
    public static final CaptivePortalCheckTimer_Factory INSTANCE = new CaptivePortalCheckTimer_Factory(3);
}
