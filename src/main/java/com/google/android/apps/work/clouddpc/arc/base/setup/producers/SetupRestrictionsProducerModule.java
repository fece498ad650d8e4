/*
 * Holds the shared logger, tagged "SetupRestrictions", that the setup-restriction producers in
 * this package use for their log lines.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class SetupRestrictionsProducerModule {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"SetupRestrictions"});
}
