/*
 * Checked exception carrying a caller-supplied message when whitelisting for work account handling
 * fails.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account;

/**
 * Exception thrown when whitelisting for work account handling fails.
 *
 */
public final class WhitelistWorkAccountHandlingFailure extends Exception {
  public WhitelistWorkAccountHandlingFailure(String message) {
    super(message);
  }
}
