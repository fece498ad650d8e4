/*
 * SimpleTimer that, after the base class logs on stop, also sends the elapsed milliseconds to
 * MojoEnterpriseReportingService. The report is sent only when the operation name is a key in
 * OP_ENUM_MAP. The constructor's operation string serves both as the logged name and as the lookup
 * key. Names that are not in the map are logged but never reported.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

import android.os.Bundle;

import com.google.android.apps.work.clouddpc.arc.reporting.MojoEnterpriseReportingService;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMap$Builder;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A timer that reports transaction time to {@link MojoEnterpriseReportingService}.
 */
public final class TransactionTimer extends SimpleTimer {
    final MojoEnterpriseReportingService mojoEnterpriseReportingService;

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"TransactionTimer"});

    /**
     * Maps an operation name to the integer id sent with its report; for example, "installApps"
     * maps to 10. Keys must match the name exactly, including case, and buildOrThrow rejects
     * duplicate keys when the class loads.
     */
    private static final ImmutableMap OP_ENUM_MAP;
    static {
        ImmutableMap$Builder builder = new ImmutableMap$Builder();
        builder.put(("pullAndApplyPolicies"), 6);
        builder.put(("addAccount"), 9);
        builder.put(("installApps"), 10);
        builder.put(("ManagedProvisioning"), 1);
        OP_ENUM_MAP = builder.buildOrThrow();
    }

    public TransactionTimer(MojoEnterpriseReportingService mojoEnterpriseReportingService, String operation) {
        super(operation);
        this.mojoEnterpriseReportingService = mojoEnterpriseReportingService;
    }

    private final void mojoReportTime(boolean success) {
        try {
            long elapsed = getElapsedTime(TimeUnit.MILLISECONDS);
            // The lookup returns null for an unmapped name, which skips the report.
            Integer operationEnumId = (Integer) OP_ENUM_MAP.get(this.name);
            if (operationEnumId != null) {
                this.mojoEnterpriseReportingService.reportCloudDpcOperationTime(elapsed, operationEnumId, success);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | CancellationException e) {
            logger.e("Failed to report time through mojo", e);
        }
    }

    @Override
    protected final MainThreadSupport$AndroidHandlerMainThreadSupport getLogger() {
        return logger;
    }

    @Override
    public final void stopAndReport(boolean success, Bundle value) {
        super.stopAndReport(success, value);
        // Runs whether or not super logged. After an earlier stop, the stopwatch keeps its elapsed
        // value, so a repeat stop sends the same time again.
        mojoReportTime(success);
    }

    @Override
    public final void stopAndReportFailure() {
        // Passes an empty Bundle instead of null. Neither stopAndReport path reads it, so the
        // result matches stopAndReport(false).
        stopAndReport(false, new Bundle());
    }
}
