/*
 * Records the privateKeySelectionEnabled policy. After the admin and value-type checks it unboxes
 * the value and writes it to the policy preferences, and does nothing else with it.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Handles private key selection enabling and disabling. */
public final class PrivateKeySelectionEnabledHandler_Verified extends PrivateKeySelectionEnabledHandler {

  public PrivateKeySelectionEnabledHandler_Verified(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
    super(context, verifier);
  }

  @Override
  public final void apply(String policyKey, Object value) throws PolicyHandlerException {
    verifier.verifyAdminType$ar$ds(policyKey, 1);
    MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, value, 32);
    // The cast and unboxing throw ClassCastException or NullPointerException if a non-Boolean or
    // null value gets past the checks above.
    boolean value_boolean = (Boolean)value;
    PolicySharedPref.getSharedPreferences(context).edit().putBoolean("privateKeySelectionEnabled", value_boolean).apply();
  }
}
