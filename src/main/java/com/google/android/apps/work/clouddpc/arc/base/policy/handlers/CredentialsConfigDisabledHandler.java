/*
 * Base type for the credentials config disabled policy. It keeps the context, device policy
 * manager, helper and admin component that CredentialsConfigDisabledHandler_Verified reads in its
 * apply, and passes the verifier to PolicyHandler, which the subclass reaches as this.verifier for
 * its admin and value type checks.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Defines the behavior that is carried out when switching the credentials config disabled policy
 * on or off. If the value of this policy is set on, the user is restricted to configure
 * credentials. Also, all trusted credentials that have not been installed by the admin should be
 * removed. If the policy is set to off, the user restriction should be removed.
 */
public class CredentialsConfigDisabledHandler extends PolicyHandler {

    /**
     * Used by the subclass only to read the set of CA certificates that the policy itself
     * recorded.
     */
    public final Context context;
    /**
     * Lists the admin's installed CA certificates and uninstalls the ones that the policy did not
     * record.
     */
    public final DevicePolicyManager devicePolicyManager;
    /**
     * Adds or clears the no_config_credentials user restriction, depending on the policy value.
     */
    public final DevicePolicyManagerHelper dpmHelper;
    /**
     * Identifies the admin for every DevicePolicyManager call, so all certificate listing and
     * removal acts on behalf of this component.
     */
    public final ComponentName adminComponentName;

    public CredentialsConfigDisabledHandler(Context context,
                                     DevicePolicyManager devicePolicyManager,
                                     DevicePolicyManagerHelper dpmHelper,
                                     ComponentName adminComponentName,
                                     MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
        super(verifier);

        this.context = context;
        this.devicePolicyManager = devicePolicyManager;
        this.dpmHelper = dpmHelper;
        this.adminComponentName = adminComponentName;
    }

    @Override
    public void apply(String policyKey, Object policyValue)
            throws BulkPolicyException, PolicyHandlerException {
        throw null; // Overridden by the verified subclass.
    }
}
