// Stand-in (stubs/) for the stitch library's ThreadUtil: only the members this app calls.
package com.google.android.libraries.stitch.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    private static Handler mainHandler;

    private ThreadUtil() {
    }

    public static synchronized void postOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
