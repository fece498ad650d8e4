/*
 * Checked exception raised when the device's Android ID cannot be found; its message is always
 * fixed.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account;

/**
 * Exception that indicates the Android ID for this device is not found.
 *
 */
public final class AndroidIdMissingException extends Exception {

  public AndroidIdMissingException() {
    super("Android ID not found");
  }
}
