/*
 * Holds the context that PrivateKeySelectionEnabledHandler_Verified uses to reach the policy
 * preferences; the constructor only passes the verifier to PolicyHandler and keeps the context.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Handles private key selection enabling and disabling. */
public class PrivateKeySelectionEnabledHandler extends PolicyHandler {

  /**
   * Needed for PolicySharedPref, where the setting is stored.
   */
  public final Context context;

  public PrivateKeySelectionEnabledHandler(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
    super(verifier);
    this.context = context;
  }

  @Override
  public void apply(String policyKey, Object value) throws PolicyHandlerException {
    throw null;
  }
}
