/*
 * Checks the admin type and the value type, then turns the policy's boolean into one
 * setCameraDisabled call for the admin component. This replaces the parent's apply entirely
 * instead of calling it.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class CameraDisabledHandler_Verified extends CameraDisabledHandler {
    public CameraDisabledHandler_Verified(DevicePolicyManager devicePolicyManager, ComponentName componentName, MainThreadSupport$AndroidHandlerMainThreadSupport defaultValue) {
        super(devicePolicyManager, componentName, defaultValue);
    }

    @Override
    public final void apply(String string, Object object) throws PolicyHandlerException {
        verifier.verifyAdminType(string, 5);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(string, object, 32);
        // The value is cast to Boolean and unboxed only after the checks. True disables the camera
        // for this admin, and false lifts this admin's restriction.
        boolean booleanValue = (Boolean) object;
        devicePolicyManager.setCameraDisabled(adminComponentName, booleanValue);
    }
}
