/*
 * Declares the operations for keeping the device's packages in step with Play. They read the set
 * of apps to install, sync that set with the server on a given executor, uninstall forbidden
 * packages, store per-app state, and derive a retry delay from app state and an initial delay.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.packages;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import j$.time.Duration;

import java.util.Map;
import java.util.Set;

/**
 * Helper for dealing with play sync.
 */
public interface PlaySyncHelper {

    /**
     * Both constants are Durations. Two hours is 7,200 seconds against 30 seconds on the error
     * side, so the error delay is 240 times shorter.
     */
    Duration SYNC_SUCCESS_INITIAL_DELAY = Duration.ofHours(2);
    Duration SYNC_ERROR_INITIAL_DELAY = Duration.ofSeconds(30);

    /**
     * @return the packages that CloudDPC has been asked to install on the device.
     */
    Set getAppsToInstall();

    /**
     * Synchronizes allowed app packages with play.
     */
    ListenableFuture syncWithServer(ListeningExecutorService executorForSync, Set appsToInstallAfterSync);

    /**
     * Uninstalls packages forbidden by the policy.
     */
    void uninstallLocally(Set appsToUninstall);

    /**
     * Updates the stored application state.
     */
    void updateAppState(Map appsToState);

    /**
     * @return the delay for retry based on the app state and the retry count.
     */
    long getRetryDelay(Map appState, Set appsToInstall, int retryCount);
}
