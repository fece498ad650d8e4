/*
 * Base for per-key policy handlers that BasePolicyApplicator obtains from providers and calls with
 * a key and its JSON value; apply signals one failure or several, in bulk.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.base;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public abstract class PolicyHandler {
    public abstract void apply(String key, Object value) throws PolicyHandlerException, BulkPolicyException;
    /**
     * Set once by the constructor and kept for subclasses.
     */
    public final MainThreadSupport$AndroidHandlerMainThreadSupport verifier;

    public PolicyHandler(MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
        this.verifier = verifier;
    }
}
