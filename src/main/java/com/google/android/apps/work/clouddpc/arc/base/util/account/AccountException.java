/*
 * Checked exception for failures while setting up an Android account, carrying an integer detail
 * code next to the message for callers to inspect.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account;

/**
 * Exception that indicates an error that was the result of an action related to (setting) an
 * Android account.
 *
 */
public final class AccountException extends Exception {

  /**
   * Extra detail explaining the specifics of this exception, where applicable.
   */
  public final int exceptionDetail;

  public AccountException(String message, int exceptionDetail) {
    super(message);
    this.exceptionDetail = exceptionDetail;
  }
}
