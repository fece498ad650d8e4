/*
 * Holds the logger tagged "ParametersProducer" and a checked exception for setup that cannot
 * continue because the provisioning mode is not recognised.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class SetupParametersProducerModule {
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ParametersProducer"});

  public static final class UnknownProvisioningModeException extends Exception {
    /**
     * The exception carries only a fixed message and no cause.
     */
    public UnknownProvisioningModeException() {
      super("Unknown provisioning mode, cannot continue setup");
    }
  }
}
