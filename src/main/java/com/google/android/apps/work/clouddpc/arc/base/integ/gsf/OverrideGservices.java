/*
 * Holds the override state for Gservices values, mainly a JSON object that GservicesWrapperImpl
 * fills in lazily, plus a logger for override events.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.gsf;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.util.override.OverrideLayer;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONObject;

public final class OverrideGservices extends OverrideLayer {
    /**
     * Stays null until a load succeeds. GservicesWrapperImpl writes and reads it directly.
     */
    public JSONObject overrides;
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;

    static {
        String[] strArr = {"OverrideGservices"};
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(strArr);
    }

    public OverrideGservices(Context context) {
        super(context);
    }
}
