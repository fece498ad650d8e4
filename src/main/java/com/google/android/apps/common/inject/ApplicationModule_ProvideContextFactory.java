/*
 * Dagger factory that supplies a Context by reading a field of the module object it was built
 * with. get reads and casts that field on every call and caches nothing.
 */
package com.google.android.apps.common.inject;

import android.content.Context;

import dagger.internal.Factory;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ApplicationModule_ProvideContextFactory implements Factory {
    private final MainThreadSupport$AndroidHandlerMainThreadSupport module;

    public ApplicationModule_ProvideContextFactory(MainThreadSupport$AndroidHandlerMainThreadSupport module) {
        this.module = module;
    }

    @Override
    public final Context get() {
        return (Context) this.module.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
    }
}
