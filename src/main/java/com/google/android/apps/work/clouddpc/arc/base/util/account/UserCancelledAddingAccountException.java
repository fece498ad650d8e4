/*
 * Checked exception signalling that the user cancelled adding an account; its message never
 * varies.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account;

/**
 * Exception to indicate the user cancelled adding an account.
 *
 */
public final class UserCancelledAddingAccountException extends Exception {
  public UserCancelledAddingAccountException() {
    super("User cancelled adding account");
  }
}
