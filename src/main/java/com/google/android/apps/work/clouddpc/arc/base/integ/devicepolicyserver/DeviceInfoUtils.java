/*
 * Holds one shared static instance, built once at class load with the single tag
 * "DeviceInfoUtils"; the class declares nothing else.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class DeviceInfoUtils {

    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"DeviceInfoUtils"});
}
