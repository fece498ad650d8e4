/*
 * AbstractTimer for a setup run named by its mode. On stop it logs "<mode> setup success" or
 * "<mode> setup failed". Separately, mojoReportTime sends the elapsed time to
 * MojoEnterpriseReportingService. stopAndReport never calls it, so callers must invoke it
 * themselves. It reads the stopwatch as it stands, so a call while timing is still running sends
 * the time so far.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

import com.google.android.apps.work.clouddpc.arc.reporting.MojoEnterpriseReportingService;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A timer that reports setup time to {@link MojoEnterpriseReportingService}.
 */
public final class SetupTimer extends AbstractTimer {

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"SetupTimer"});
    private final MojoEnterpriseReportingService mojoEnterpriseReportingService;
    /**
     * This is the same string passed to super as name, kept again for the log text.
     */
    private final String mode;

    public SetupTimer(MojoEnterpriseReportingService mojoEnterpriseReportingService, String mode) {
        super(mode);
        this.mode = mode;
        this.mojoEnterpriseReportingService = mojoEnterpriseReportingService;
    }

    @Override
    protected final MainThreadSupport$AndroidHandlerMainThreadSupport getLogger() {
        return logger;
    }

    @Override
    protected final String getLoggingText(boolean success) {
        return this.mode + " setup " + (success ? "success" : "failed");
    }

    public final void mojoReportTime(boolean success) {
        try {
            long elapsed = getElapsedTime(TimeUnit.MILLISECONDS);
            // Every setup reports with operation id 2. Failures in the reporting call are logged
            // and never rethrown.
            this.mojoEnterpriseReportingService.reportCloudDpcOperationTime(elapsed, 2, success);
        } catch (InterruptedException | ExecutionException | TimeoutException | CancellationException e) {
            logger.e("Failed to report time through mojo", e);
        }
    }
}
