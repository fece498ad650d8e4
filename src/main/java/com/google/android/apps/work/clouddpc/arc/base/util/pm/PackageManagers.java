/*
 * Holds only a logger tagged "PackageManagers", shared by the class; the class declares no other
 * members.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.pm;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PackageManagers {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;

    static {
        String[] tags = {"PackageManagers"};
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(tags);
    }
}
