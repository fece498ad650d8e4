/*
 * Timer contract: start, then stop and report success or failure; isRunning tells whether timing
 * is under way.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers;

/**
 * A simple timer that provides methods for timing various operations.
 */
public interface Timer {

    void start();

    void stopAndReport(boolean success);

    void stopAndReportFailure();

    boolean isRunning();
}
