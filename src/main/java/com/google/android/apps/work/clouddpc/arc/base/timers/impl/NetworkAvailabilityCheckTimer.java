/*
 * Logs how long the network availability check took once NetworkTimer.stop passes in the elapsed
 * milliseconds. Checks over three seconds become a warning.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Timer class for the network availability check.
 */
public final class NetworkAvailabilityCheckTimer extends NetworkTimer {

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"NetworkAvailabilityCheckTimer"});

    // Threshold used to warn if the network availability check takes too long, in milliseconds.
    private static final long NETWORK_AVAILABILITY_CHECK_WARNING_THRESHOLD_MS = 3_000;

    @Override
    protected final void logCheck(long elapsedMillis) {
        String valueOf = String.valueOf("Network availability check took ");
        // This is an initial capacity only; the builder grows if the digits and suffix need more.
        StringBuilder sb = new StringBuilder(valueOf.length() + 20);
        sb.append(valueOf);
        sb.append(elapsedMillis);
        sb.append("ms.");
        String sb2 = sb.toString();
        // The comparison is strict: 3000 ms stays quiet, while 4500 logs "Network availability
        // check took 4500ms." as a warning.
        if (elapsedMillis > NETWORK_AVAILABILITY_CHECK_WARNING_THRESHOLD_MS) {
            logger.w(sb2);
        } else {
            MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        }
    }
}
