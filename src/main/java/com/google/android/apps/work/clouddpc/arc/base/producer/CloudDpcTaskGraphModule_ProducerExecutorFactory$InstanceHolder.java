/*
 * Holds one shared CaptivePortalCheckTimer_Factory built with argument 1; the JVM creates it once,
 * when INSTANCE is first read.
 */
package com.google.android.apps.work.clouddpc.arc.base.producer;

import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory;

public final class CloudDpcTaskGraphModule_ProducerExecutorFactory$InstanceHolder {
    public static final CaptivePortalCheckTimer_Factory INSTANCE = new CaptivePortalCheckTimer_Factory(1);
}
