/*
 * Base type for the permission grants policy. It keeps the context whose permissionGrants shared
 * preferences PermissionGrantsHandler_Verified clears and refills, and passes the verifier to
 * PolicyHandler for the type checks.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Defines the behavior that is carried out when enforcing the permission grants policy. The
 * stored grants are cleared and each grant parsed from the policy is saved locally.
 */
public class PermissionGrantsHandler extends PolicyHandler {

    /**
     * Passed to the grant parser in the subclass, and also the source of the permissionGrants
     * preferences.
     */
    public final Context context;

    public PermissionGrantsHandler(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
        super(verifier);

        this.context = context;
    }

    @Override
    public void apply(String policyKey, Object policyValue)
            throws BulkPolicyException, PolicyHandlerException {
        throw null; // Overridden by the verified subclass.
    }
}
