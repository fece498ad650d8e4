// Stand-in (stubs/) for the dpcsupport library's AndroidForWorkAccountSupport$2: only the members this
// app calls. Relays the preparation's outcome to the callback on the main thread.
package com.google.android.apps.work.dpcsupport;

import android.os.Handler;

import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.impl.DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture$$ExternalSyntheticLambda3;

public final class AndroidForWorkAccountSupport$2 {
    private final Handler mainHandler;
    private final ViewCompat$Api28Impl callback;

    public AndroidForWorkAccountSupport$2(Handler mainHandler, ViewCompat$Api28Impl callback) {
        this.mainHandler = mainHandler;
        this.callback = callback;
    }

    public final void onSuccess() {
        if (callback instanceof DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter) {
            // Mode 5 sets the adapter's future to done.
            mainHandler.post(new RetryingFuture$$ExternalSyntheticLambda3(callback, 5));
        }
    }

    public final void onFailure(final int error, final Throwable cause) {
        mainHandler.post(() -> callback.onFailure$ar$edu$dabdd50f_0(error, cause));
    }
}
