/*
 * Holds the one logger, tagged "PreSetupProducer", that the pre-setup producers in this package
 * log through.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PreSetupProducerModule {
   public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"PreSetupProducer"});
}
