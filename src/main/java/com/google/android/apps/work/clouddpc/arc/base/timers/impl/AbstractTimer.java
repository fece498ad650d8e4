/*
 * Times an operation with a Guava Stopwatch driven by the Android system ticker and logs the
 * result through a logger that the subclass supplies. start resets and restarts the stopwatch.
 * Every stop path ends in stopAndReport(boolean, Bundle), which stops the stopwatch and logs the
 * subclass's text followed by the stopwatch's formatted elapsed time.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

import android.os.Bundle;

import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.common.android.base.AndroidTicker;
import com.google.common.base.Stopwatch;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * An abstract implementation of {@link Timer} interface that provides a mechanism to time different
 * operations.
 */
public abstract class AbstractTimer implements Timer {
    protected final Stopwatch stopwatch;
    public final String name;

    public AbstractTimer(String name) {
        stopwatch = new Stopwatch(AndroidTicker.SYSTEM_TICKER);
        this.name = name;
    }

    protected final long getElapsedTime(TimeUnit timeUnit) {
        return stopwatch.elapsed(timeUnit);
    }

    @Override
    public final boolean isRunning() {
        return stopwatch.isRunning();
    }

    @Override
    public final void start() {
        getLogger().i("Starting ".concat(name));
        // Resetting first makes a restart measure only the new run instead of adding to time
        // already elapsed.
        stopwatch.reset();
        stopwatch.start();
    }

    @Override
    public final void stopAndReport(boolean success) {
        stopAndReport(success, null);
    }

    @Override
    public void stopAndReportFailure() {
        stopAndReport(false);
    }

    // Note: Subclasses can override to report time through mojo.
    public void stopAndReport(boolean success, Bundle thisIsAReportOfFailure) {
        // A stop before start, or a second stop, only warns. The Bundle argument is not read here.
        if (!isRunning()) {
            getLogger().w("Stopwatch is not running. Not reporting metrics.");
            return;
        }

        stopwatch.stop();
        // For example, SimpleTimer "installApps" gives "installApps success - " followed by the
        // stopwatch's own formatting of the elapsed time.
        getLogger().i(getLoggingText(success) + " - " + stopwatch.toString());
    }

    protected abstract MainThreadSupport$AndroidHandlerMainThreadSupport getLogger();

    // Note: Subclasses can override to provide custom formats.
    protected abstract String getLoggingText(boolean success);
}
