/*
 * Runs an admin-type check and a value-type check on the policy key and value, then hands both to
 * AlwaysOnVpnPackageHandler.apply, which casts the value to a JSONObject.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class AlwaysOnVpnPackageHandler_Verified extends AlwaysOnVpnPackageHandler {

    public AlwaysOnVpnPackageHandler_Verified(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName, MainThreadSupport$AndroidHandlerMainThreadSupport defaultValue) {
        super(context, devicePolicyManager, componentName, defaultValue);
    }

    @Override
    public final void apply(String string, Object object) throws PolicyHandlerException {
        // Both checks run before super.apply, so the parent's cast, its preference write and its
        // DevicePolicyManager call come only after the checks return.
        verifier.verifyAdminType(string, 1);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(string, object, 1);
        super.apply(string, object);
    }
}
