/*
 * Immediate retry strategy whose string form names it noDelay and reports tries as 5, the fixed
 * attempt count its parent always uses.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

import com.google.common.base.MoreObjects$ToStringHelper;

public final class NoDelayStrategy extends RetryStrategy$Immediate {
    @Override
    public final String toString() {
        MoreObjects$ToStringHelper stringHelper = new MoreObjects$ToStringHelper("noDelay");
        stringHelper.add("tries", 5);
        return stringHelper.toString();
    }
}
