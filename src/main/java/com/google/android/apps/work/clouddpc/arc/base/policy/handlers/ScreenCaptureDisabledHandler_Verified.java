/*
 * Applies the screen capture policy directly to the system. After the admin and value checks, the
 * Boolean goes to DevicePolicyManager.setScreenCaptureDisabled: true disables capture and false
 * allows it. Nothing is written to the policy preferences, so the system holds the only copy of
 * the setting.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Handles enabling and disabling of screen capture according to policy. */
public final class ScreenCaptureDisabledHandler_Verified extends ScreenCaptureDisabledHandler {

  public ScreenCaptureDisabledHandler_Verified(DevicePolicyManager devicePolicyManager, ComponentName adminComponentName, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
    super(devicePolicyManager, adminComponentName, verifier);
  }

  @Override
  public final void apply(String policyKey, Object value) throws PolicyHandlerException {
    verifier.verifyAdminType$ar$ds(policyKey, 1);
    MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, value, 32);
    // The cast and unboxing throw on a non-Boolean or null value that gets past the checks.
    boolean value_boolean = (Boolean)value;
    devicePolicyManager.setScreenCaptureDisabled(adminComponentName, value_boolean);
  }
}
