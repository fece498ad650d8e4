/*
 * Holds the shared logger, tagged "CloudDpsProducer", that the DM-token producer factories in this
 * package log through.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class CloudDpsRegistrationTaskProducerModule {

  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"CloudDpsProducer"});
}
