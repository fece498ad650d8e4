/*
 * Keeps the context, the DevicePolicyManager and the admin ComponentName for support message
 * policies, and passes the verifier to PolicyHandler; nothing else happens at construction.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Handles support message policies. */
public class SupportMessageHandler extends PolicyHandler {

  public final Context context;
  /**
   * The admin component on whose behalf DevicePolicyManager calls are made.
   */
  public final ComponentName adminComponentName;
  /**
   * Given by the caller rather than fetched from the context, unlike the PackageManager in
   * PlayStoreModeHandler.
   */
  public final DevicePolicyManager devicePolicyManager;

  public SupportMessageHandler(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminComponentName, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
    super(verifier);
    this.devicePolicyManager = devicePolicyManager;
    this.adminComponentName = adminComponentName;
    this.context = context;
  }

  @Override
  public void apply(String policyKey, Object value) throws PolicyHandlerException {
    throw null;
  }
}
