/*
 * Holds the shared logger, tagged "ArcAccountProducer", that the account-adding producer node uses
 * to record its steps.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcAccountProducerModule {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcAccountProducer"});
}
