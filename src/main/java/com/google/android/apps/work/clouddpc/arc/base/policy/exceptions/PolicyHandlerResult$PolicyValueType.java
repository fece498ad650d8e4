/*
 * Names the kinds of policy value; the unspecified constant is the only one.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

public enum PolicyHandlerResult$PolicyValueType {
    POLICY_VALUE_UNSPECIFIED;
}
