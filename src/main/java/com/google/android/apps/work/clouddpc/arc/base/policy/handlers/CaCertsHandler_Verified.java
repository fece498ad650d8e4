/*
 * Runs the admin-type and value-type checks on the policy key and value, then calls
 * CaCertsHandler.apply, which casts the value to a JSONArray and syncs the certificates.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class CaCertsHandler_Verified extends CaCertsHandler {
    public CaCertsHandler_Verified(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName, final MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport$AndroidHandlerMainThreadSupport) {
        super(context, devicePolicyManager, componentName, mainThreadSupport$AndroidHandlerMainThreadSupport);
    }

    @Override
    public final void apply(final String s, final Object o) throws PolicyHandlerException, BulkPolicyException {
        // Uses the same admin-type code as the VPN handler but value-type code 2 where that
        // handler passes 1. The parent's cast to JSONArray comes after both checks.
        verifier.verifyAdminType(s, 1);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(s, o, 2);
        super.apply(s, o);
    }
}
