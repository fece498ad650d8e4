// Stand-in (stubs/) for the dpcsupport library's AndroidForWorkAccountSupport$1: only the members this
// app calls. An exception escaping the preparation thread fails the preparation (EXCEPTION, 23).
package com.google.android.apps.work.dpcsupport;

import android.os.Handler;
import android.util.Log;

import androidx.core.view.ViewCompat$Api28Impl;

public final class AndroidForWorkAccountSupport$1 implements Thread.UncaughtExceptionHandler {
    private final Handler mainHandler;
    private final ViewCompat$Api28Impl callback;

    public AndroidForWorkAccountSupport$1(Handler mainHandler, ViewCompat$Api28Impl callback) {
        this.mainHandler = mainHandler;
        this.callback = callback;
    }

    @Override
    public final void uncaughtException(Thread thread, final Throwable throwable) {
        Log.e("dpcsupport", "Uncaught exception while preparing the working environment", throwable);
        mainHandler.post(() -> callback.onFailure$ar$edu$dabdd50f_0(EnvironmentPreparer.ERROR_EXCEPTION, throwable));
        thread.interrupt();
    }
}
