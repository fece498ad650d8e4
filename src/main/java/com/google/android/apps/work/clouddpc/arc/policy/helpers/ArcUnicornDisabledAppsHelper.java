/*
 * Its static initializer builds a MainThreadSupport$AndroidHandlerMainThreadSupport from a
 * one-name array and keeps no reference to it.
 */
package com.google.android.apps.work.clouddpc.arc.policy.helpers;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A helper class for disabled apps in ARC Unicorn.
 */
public final class ArcUnicornDisabledAppsHelper {
  static {
    new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcUnicornDisabledAppsHelper"});
  }
}
