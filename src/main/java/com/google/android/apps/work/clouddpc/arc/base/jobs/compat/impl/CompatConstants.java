package com.google.android.apps.work.clouddpc.arc.base.jobs.compat.impl;

import com.google.common.collect.ImmutableSet;

/**
 * Constants for {@link CloudDpcJobSchedulerCompatImpl}.
 */
public final class CompatConstants {

    /**
     * Tags of the jobs handled by {@link CloudDpcJobSchedulerCompatImpl}.
     */
    public static final ImmutableSet COMPAT_ENABLED_JOB_TAGS = ImmutableSet.of(
        "PolicyUpdateFromCacheJob",
        "PolicyUpdateFromServerJob",
        "PeriodicPolicyUpdateOnUnmeteredNetworkJob",
        "PeriodicPolicyUpdateOnAnyNetworkJob",
        "PeriodicPolicyUpdateFromCacheJob",
        "PlaySyncJob",
        "PERIODICAL_HEALTH_CHECK_JOB",
        "IMMEDIATE_HEALTH_CHECK_JOB");
}
