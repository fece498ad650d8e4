/*
 * Holds only a shared static logger tagged "UserFacingMessagingUtil". The class has no methods.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class UserFacingMessageUtil {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] { "UserFacingMessagingUtil" });
}
