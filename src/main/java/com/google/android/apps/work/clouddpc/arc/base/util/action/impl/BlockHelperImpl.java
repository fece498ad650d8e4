/*
 * Stores an application Context and an ApplicationsVisibilityController in public final fields and
 * defines no methods of its own. BlockHelperImpl_Factory builds it from injected providers.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.action.impl;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.util.action.BlockHelper;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class BlockHelperImpl implements BlockHelper {
    /**
     * Static and shared by every instance; it is built from a single tag string that names this
     * class.
     */
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"BlockHelperImpl"});
    public final Context context;
    public final ApplicationsVisibilityController applicationsVisibilityController;

    public BlockHelperImpl(Context context, ApplicationsVisibilityController applicationsVisibilityController) {
        this.context = context;
        this.applicationsVisibilityController = applicationsVisibilityController;
    }
}
