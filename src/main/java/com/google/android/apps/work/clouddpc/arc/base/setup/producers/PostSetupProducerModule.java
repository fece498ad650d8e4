/*
 * Holds one public static MainThreadSupport$AndroidHandlerMainThreadSupport named logger, built
 * once when the class loads with the single tag PostSetupProducer and shared by every user.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PostSetupProducerModule {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;

    static {
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"PostSetupProducer"});
    }

}
