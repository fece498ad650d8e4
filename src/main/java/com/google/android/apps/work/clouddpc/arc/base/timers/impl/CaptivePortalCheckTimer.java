/*
 * Logs how long the captive portal check took once NetworkTimer.stop passes in the elapsed
 * milliseconds. Slow checks are logged as a warning.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Timer class for the captive portal network check.
 */
public final class CaptivePortalCheckTimer extends NetworkTimer {

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"CaptivePortalCheckTimer"});

    // Threshold used to warn if the captive portal check takes too long, in milliseconds.
    private static final long CAPTIVE_PORTAL_CHECK_WARNING_THRESHOLD_MS = 3_000;

    @Override
    protected final void logCheck(long elapsedMillis) {
        String valueOf = String.valueOf("Confirmed network connectivity without presence of any captive portal. Took: ");
        String valueOf2 = String.valueOf("ms.");
        // The 22 extra characters leave room for any long, whose longest form, with its sign, is
        // 20 characters.
        StringBuilder sb = new StringBuilder(valueOf.length() + 22 + valueOf2.length());
        sb.append(valueOf);
        sb.append(elapsedMillis);
        sb.append(valueOf2);
        String sb2 = sb.toString();
        // The comparison is strict, so exactly 3000 ms is not warned. For example, 3001 logs
        // "...Took: 3001ms." at warn level.
        if (elapsedMillis > CAPTIVE_PORTAL_CHECK_WARNING_THRESHOLD_MS) {
            logger.w(sb2);
        } else {
            // Checks at or under the threshold go to this static call, which takes no arguments.
            MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        }
    }
}
