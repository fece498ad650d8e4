/*
 * Contract for preparing the managed-account working environment asynchronously and for turning
 * off the managed configurations proxy. Callers learn the outcome of preparation only through the
 * returned future.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport;

import com.google.android.apps.work.dpcsupport.WorkingEnvironmentOptions;
import com.google.common.util.concurrent.ListenableFuture;

public interface DpcSupport {
    /**
     * Makes sure the managed Google account working environment is ready or attempts to prepare it.
     *
     * On failure the returned future fails with a DpcSupportWorkEnvironmentException carrying the
     * error that most likely caused the failure.
     */
    ListenableFuture ensureWorkingEnvironment(WorkingEnvironmentOptions options);

    /**
     * Disables the managed configurations proxy of the dpcsupport library.
     */
    void updateMcmProxyConfigurations();
}
