/*
 * Holds a shared log instance tagged BundleUtils, used when a Bundle extra cannot be copied into a
 * PersistableBundle.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

final class BundleUtils {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(
            new String[] {"BundleUtils"});
}
