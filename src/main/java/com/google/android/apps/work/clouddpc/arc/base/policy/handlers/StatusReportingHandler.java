/*
 * Keeps the context and a caller-supplied set of allowed reporting fields for status reporting
 * policies; the verifier goes to PolicyHandler.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Handles status reporting policies. */
public class StatusReportingHandler extends PolicyHandler {

  public final Context context;
  /**
   * Stored by reference, not copied, so later changes the caller makes to the set are visible
   * through this field.
   */
  public final Set allowedReportingFields;

  public StatusReportingHandler(Context context, Set allowedReportingFields, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
    super(verifier);
    this.context = context;
    this.allowedReportingFields = allowedReportingFields;
  }

  @Override
  public void apply(String policyKey, Object value) throws PolicyHandlerException {
    throw null;
  }
}
