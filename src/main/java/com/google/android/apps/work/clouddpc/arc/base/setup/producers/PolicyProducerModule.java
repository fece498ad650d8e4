/*
 * Holds constants shared by the setup producers: a logger tagged "PolicyProducer", a two-second
 * initial delay for policy updates and a one-minute timeout for app installs during initial setup.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import j$.time.Duration;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyProducerModule {
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"PolicyProducer"});

  public static final Duration POLICY_UPDATE_INITIAL_DELAY = Duration.ofSeconds(2);

  public static final Duration INITIAL_SETUP_APP_INSTALL_TIMEOUT = Duration.ofMinutes(1);

}
