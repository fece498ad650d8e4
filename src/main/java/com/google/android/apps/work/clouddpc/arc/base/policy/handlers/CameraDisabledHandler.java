/*
 * Holds the DevicePolicyManager and admin component as public final fields, which
 * CameraDisabledHandler_Verified reads directly to set the camera-disabled flag.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public class CameraDisabledHandler extends PolicyHandler {
    public final DevicePolicyManager devicePolicyManager;
    public final ComponentName adminComponentName;

    /**
     * Passes the last argument to PolicyHandler and stores the other two unchanged for use in the
     * subclass's apply.
     */
    public CameraDisabledHandler(DevicePolicyManager devicePolicyManager, ComponentName componentName, MainThreadSupport$AndroidHandlerMainThreadSupport defaultValue) {
        super(defaultValue);
        this.devicePolicyManager = devicePolicyManager;
        this.adminComponentName = componentName;
    }

    // The policy is applied by CameraDisabledHandler_Verified.
    @Override
    public void apply(String string, Object object) throws PolicyHandlerException {
        throw null;
    }
}
