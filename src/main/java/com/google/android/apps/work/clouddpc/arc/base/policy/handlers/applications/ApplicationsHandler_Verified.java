/*
 * Entry point for the applications policy. It runs the admin-type and value-type checks, then
 * hands the value to ApplicationsHandler.apply. The method is synchronized on the handler
 * instance, so concurrent calls run one after another, including the whole inherited apply. If
 * either check throws, the parent never sees the value.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications;

import android.content.ComponentName;
import android.content.Context;

import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ApplicationsHandler_Verified extends ApplicationsHandler {
    public ApplicationsHandler_Verified(Context context, ComponentName componentName, DevicePolicyManagerHelper devicePolicyManagerHelper, AppPolicySubHandler appPolicySubHandler, MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport, ViewCompat$Api28Impl viewCompatApi28Impl, ApplicationsVisibilityController applicationsVisibilityController) {
        super(context, componentName, devicePolicyManagerHelper, appPolicySubHandler, mainThreadSupport, viewCompatApi28Impl, applicationsVisibilityController);
    }

    @Override
    public final synchronized void apply(String policyId, Object policyValue) throws PolicyHandlerException, BulkPolicyException {
        // The checks must come before super.apply, so that an unverified value never reaches the
        // inherited logic.
        verifier.verifyAdminType(policyId, 5);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyId, policyValue, 2);
        super.apply(policyId, policyValue);
    }
}
