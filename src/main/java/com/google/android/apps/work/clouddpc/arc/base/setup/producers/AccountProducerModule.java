/*
 * Holds the shared logger, tagged "AccountProducer", that the account-producing factory in this
 * package writes through.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class AccountProducerModule {

  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"AccountProducer"});
}
