/*
 * Adds the admin-type and value-type checks in front of RequiredKeyPairsHandler.apply, whose
 * JSONArray cast has no check of its own; the key pair work itself is inherited unchanged.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class RequiredKeyPairsHandler_Verified extends RequiredKeyPairsHandler {

  public RequiredKeyPairsHandler_Verified(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminComponentName, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
    super(context, devicePolicyManager, adminComponentName, verifier);
  }

  @Override
  public final void apply(String policyKey, Object value) throws PolicyHandlerException, BulkPolicyException {
    verifier.verifyAdminType$ar$ds(policyKey, 1);
    MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, value, 2);
    // Reached only after both checks, so the parent's cast runs on a value that has passed them.
    super.apply(policyKey, value);
  }
}
