/*
 * Adapter whose failure callback fails the wrapped future with a
 * DpcSupportWorkEnvironmentException holding the error code and cause.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.impl;

import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupportWorkEnvironmentException;
import com.google.common.util.concurrent.SettableFuture;

public final class DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter extends ViewCompat$Api28Impl {
    public final SettableFuture future;

    public DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter(SettableFuture future) {
        this.future = future;
    }

    @Override
    public final void onFailure$ar$edu$dabdd50f_0(int errorCode, Throwable cause) {
        // setException has no effect if the future is already done, so only the first outcome
        // counts.
        future.setException(new DpcSupportWorkEnvironmentException(errorCode, cause));
    }
}
