/*
 * Holds the application context, a fixed layer name and a loaded flag for one override layer, with
 * one logger tagged "OverrideLayer" shared by the class.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.override;

import android.content.Context;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public class OverrideLayer {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    public boolean loaded;
    public final String name;
    public final Context context;

    static {
        String[] tags = {"OverrideLayer"};
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(tags);
    }

    protected OverrideLayer(Context context) {
        // Keeps the application context instead of the one passed in, so the layer does not hold a
        // short-lived component such as an activity.
        this.context = context.getApplicationContext();
        this.name = "gservices";
    }
}
