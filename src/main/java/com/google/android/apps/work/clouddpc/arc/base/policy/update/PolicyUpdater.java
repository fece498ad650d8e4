/*
 * Applies policy either from cache, optionally limited to pending keys, or from the server; both
 * calls return futures.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.update;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

public interface PolicyUpdater {
    ListenableFuture fromCache(Set pendingKeys, boolean isDroidGuardRetry);

    ListenableFuture fromServer(boolean isRetry);
}
