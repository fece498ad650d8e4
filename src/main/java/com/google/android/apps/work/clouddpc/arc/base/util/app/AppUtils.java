/*
 * Reads this app's own versionName from PackageManager using the stored Context, and logs any
 * failure instead of throwing.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.app;

import android.content.Context;
import android.content.pm.PackageManager;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class AppUtils {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"AppUtils"});
    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    public final String getVersion() {
        try {
            PackageManager pm = context.getPackageManager();
            // Flags value 0 requests the basic PackageInfo with no optional sections.
            return pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            logger.e("Failed to get package version", e);
        }
        // Reached only when the lookup threw, so callers get an empty string in place of an
        // exception.
        return "";
    }
}
