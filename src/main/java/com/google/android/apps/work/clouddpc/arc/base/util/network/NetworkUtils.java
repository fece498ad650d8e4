/*
 * Declares a connectivity check that takes a Context and returns a boolean, plus two checked
 * exceptions with fixed messages for a failed network check and a failed network recovery.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.network;

import android.content.Context;

public interface NetworkUtils {

  /**
   * Checks the network connectivity, including whether a captive portal is present.
   */
  boolean isConnectedToNetwork(Context context);

  /** Thrown when a network check fails. */
  final class NetworkCheckFailedException extends Exception {

    public NetworkCheckFailedException() {
      super("Network check failed");
    }
  }

  /** This class represents a failure to recover a network connection. */
  final class NetworkRecoveryFailedException extends Exception {
    public NetworkRecoveryFailedException() {
      super("Network recovery failed");
    }
  }
}
