/*
 * Stopwatch timer for network checks that, on stop, hands the elapsed milliseconds to the
 * subclass's logCheck. Unlike AbstractTimer, it is not a Timer and logs nothing itself.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

import com.google.common.android.base.AndroidTicker;
import com.google.common.base.Stopwatch;

import java.util.concurrent.TimeUnit;

/**
 * Timer class which relies on {@link NetworkTimer} subclasses for logging.
 */
public abstract class NetworkTimer {

    private final Stopwatch stopwatch;

    protected NetworkTimer() {
        stopwatch = new Stopwatch(AndroidTicker.SYSTEM_TICKER);
    }

    public final void start() {
        stopwatch.reset();
        stopwatch.start();
    }

    public final void stop() {
        // A stop with no running stopwatch is ignored, so logCheck runs at most once per start.
        if (!stopwatch.isRunning()) {
            return;
        }

        stopwatch.stop();
        logCheck(stopwatch.elapsed(TimeUnit.MILLISECONDS));
    }

    protected abstract void logCheck(long elapsedMillis);
}
