/*
 * Runs the inherited admin-type check and a value-type check on the policy, then hands it to
 * ArcStatusReportingHandler to parse and store.
 */
package com.google.android.apps.work.clouddpc.arc.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A verified version of {@link ArcStatusReportingHandler}.
 */
public final class ArcStatusReportingHandler_Verified extends
        ArcStatusReportingHandler {

    public ArcStatusReportingHandler_Verified(Context context,
            MainThreadSupport$AndroidHandlerMainThreadSupport support) {
        super(context, support);
    }

    @Override
    public void apply(String policyName, Object policyValue)
            throws PolicyHandlerException {
        verifier.verifyAdminType$ar$ds(policyName, 1);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyName, policyValue,
                1);
        // Called last, so nothing is stored if either check throws.
        super.apply(policyName, policyValue);
    }
}
