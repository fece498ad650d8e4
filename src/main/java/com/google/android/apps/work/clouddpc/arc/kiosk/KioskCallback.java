/*
 * Gives the ARC host a KioskInstance whose init, close and connection-error handling all come from
 * MojoCallback, acting on the given service.
 */
package com.google.android.apps.work.clouddpc.arc.kiosk;

import com.google.android.apps.work.clouddpc.arc.mojo.MojoCallback;

import org.chromium.arc.mojom.KioskInstance;

/** Callback implementation passed to ARC host. */
final class KioskCallback extends MojoCallback implements KioskInstance {

  /**
   * Constructs a KioskCallback.
   */
  public KioskCallback(MojoKioskSessionService mojoService) {
    super(mojoService);
  }
}
