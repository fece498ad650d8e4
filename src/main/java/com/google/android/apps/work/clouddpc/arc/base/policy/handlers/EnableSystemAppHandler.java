/*
 * Base type for the enable system app policy. It keeps the context, admin component and device
 * policy manager that EnableSystemAppHandler_Verified uses, and hands the verifier to
 * PolicyHandler for the subclass's admin and value type checks.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Defines the behavior performed when affecting the enable system app policy. Wraps
 * {@link DevicePolicyManager#enableSystemApp} to enable given packages.
 */
public class EnableSystemAppHandler extends PolicyHandler {

    static {
        // Constructed for its side effects only; the instance is not kept.
        new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"EnableSystemAppHandler"});
    }

    /**
     * Read by the subclass to look up blocked apps and to check whether a package that failed is
     * installed.
     */
    public final Context context;
    /**
     * The admin on whose behalf enableSystemApp is called.
     */
    public final ComponentName adminComponentName;
    /**
     * Performs the enableSystemApp call for each listed package.
     */
    public final DevicePolicyManager devicePolicyManager;

    public EnableSystemAppHandler(Context context,
                           ComponentName adminComponentName,
                           DevicePolicyManager devicePolicyManager,
                           MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
        super(verifier);

        this.context = context;
        this.adminComponentName = adminComponentName;
        this.devicePolicyManager = devicePolicyManager;
    }

    @Override
    public void apply(String policyKey, Object policyValue)
            throws BulkPolicyException, PolicyHandlerException {
        throw null; // Overridden by the verified subclass.
    }
}
