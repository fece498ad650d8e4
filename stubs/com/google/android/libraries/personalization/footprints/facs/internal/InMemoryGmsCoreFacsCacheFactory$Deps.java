// Stand-in (stubs/) for the footprints library's InMemoryGmsCoreFacsCacheFactory$Deps: only the
// members this app calls. What the in-memory FACS caches are made from.
package com.google.android.libraries.personalization.footprints.facs.internal;

import android.content.Context;

import androidx.core.view.ViewCompat$Api30Impl;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class InMemoryGmsCoreFacsCacheFactory$Deps {
    public final Context context;
    public final String instanceId;
    public final ViewCompat$Api30Impl clock;
    public final MainThreadSupport$AndroidHandlerMainThreadSupport loggerFactory;
    public final ViewCompat$Api30Impl executors;
    public final MainThreadSupport$AndroidHandlerMainThreadSupport flags;

    public InMemoryGmsCoreFacsCacheFactory$Deps(Context context, String instanceId, ViewCompat$Api30Impl clock,
            MainThreadSupport$AndroidHandlerMainThreadSupport loggerFactory, ViewCompat$Api30Impl executors,
            MainThreadSupport$AndroidHandlerMainThreadSupport flags) {
        this.context = context;
        this.instanceId = instanceId;
        this.clock = clock;
        this.loggerFactory = loggerFactory;
        this.executors = executors;
        this.flags = flags;
    }
}
