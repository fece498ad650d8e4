/*
 * Holds one Handler bound to the main looper, created at class load and shared by the type-0
 * executor and the execution-context factory.
 */
package com.google.android.apps.work.clouddpc.arc.base.producer;

import android.os.Handler;
import android.os.Looper;

public final class CloudDpcTaskGraphModule {
    public static final Handler mainThreadHandler;

    static {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public CloudDpcTaskGraphModule() {
        super();
    }
}
