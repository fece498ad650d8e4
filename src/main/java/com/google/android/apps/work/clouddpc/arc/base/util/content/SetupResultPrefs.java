/*
 * Holds one shared constant, androidId, built from the one-element name array {"androidId"}.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.content;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class SetupResultPrefs {
   public static final MainThreadSupport$AndroidHandlerMainThreadSupport androidId = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"androidId"});
}
