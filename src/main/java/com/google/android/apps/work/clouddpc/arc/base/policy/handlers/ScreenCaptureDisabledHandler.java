/*
 * Keeps the DevicePolicyManager and the admin ComponentName that
 * ScreenCaptureDisabledHandler_Verified needs to set the screen capture restriction; the
 * constructor passes the verifier up to PolicyHandler.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Handles enabling and disabling of screen capture according to policy. */
public class ScreenCaptureDisabledHandler extends PolicyHandler {

  /**
   * Supplied by the caller rather than looked up, so an instance stays bound to the manager it was
   * built with.
   */
  public final DevicePolicyManager devicePolicyManager;
  /**
   * The admin on whose behalf setScreenCaptureDisabled is called.
   */
  public final ComponentName adminComponentName;

  public ScreenCaptureDisabledHandler(DevicePolicyManager devicePolicyManager, ComponentName adminComponentName, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
    super(verifier);
    this.devicePolicyManager = devicePolicyManager;
    this.adminComponentName = adminComponentName;
  }

  @Override
  public void apply(String policyKey, Object value) throws PolicyHandlerException {
    throw null;
  }
}
