/*
 * Signals missing or unreadable policy state, with fixed messages for both constructors.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

public class InvalidPolicyStateException extends Exception {

  public InvalidPolicyStateException() {
    super("Policy pull required after CloudDPC update");
  }

  public InvalidPolicyStateException(final Throwable throwable) {
    super("Failed to get compliance rules from shared prefs", throwable);
  }
}
