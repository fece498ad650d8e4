/*
 * Declares the single operation for fetching policies, which returns a PolicyWrapper or fails with
 * PolicyPullException.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.puller;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyPullException;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyWrapper;

public interface PolicyPuller {
    PolicyWrapper pullPolicies() throws PolicyPullException;
}
