/*
 * Exponential backoff strategy that adds a readable string form listing first delay, multiplier
 * and tries. Equality and hashing stay inherited, so it equals a plain backoff built from the same
 * three values. The multiplier is added as text, for example 2.0.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

import com.google.common.base.MoreObjects$ToStringHelper;

public final class DescribedExponentialBackoffStrategy extends RetryStrategy$ExponentialBackoff {
    public DescribedExponentialBackoffStrategy(int firstDelayMs, double multiplier, int numAttempts) {
        super(firstDelayMs, multiplier, numAttempts);
    }

    @Override
    public final String toString() {
        MoreObjects$ToStringHelper stringHelper = new MoreObjects$ToStringHelper("exponentialBackoff");
        stringHelper.add("firstDelayMs", this.firstDelayMs);
        stringHelper.addUnconditionalHolder("multiplier", String.valueOf(this.multiplier));
        stringHelper.add("tries", this.numAttempts);
        return stringHelper.toString();
    }
}
