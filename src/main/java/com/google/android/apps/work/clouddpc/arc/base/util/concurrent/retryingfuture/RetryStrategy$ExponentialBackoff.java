/*
 * Retry schedule whose first attempt runs at once. Each later attempt waits firstDelayMs times
 * multiplier raised to one less than the attempt number, up to numAttempts attempts. Equality and
 * the hash both use the three fields, and the instanceof test lets subclasses compare equal to
 * this class.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.gms.common.GoogleSignatureVerifier;

import java.util.Arrays;

class RetryStrategy$ExponentialBackoff extends RetryStrategy {
    final int numAttempts;
    final int firstDelayMs;
    final double multiplier;

    /**
     * numAttempts and firstDelayMs must be above zero and multiplier above 0.0. A multiplier below
     * 1 is accepted and makes the delays shrink.
     */
    public RetryStrategy$ExponentialBackoff(int firstDelayMs, double multiplier, int numAttempts) {
        checkPositive(numAttempts);
        this.numAttempts = numAttempts;
        checkPositive(firstDelayMs);
        this.firstDelayMs = firstDelayMs;
        EdgeEffectCompat$Api31Impl.checkArgument(multiplier > 0.0d);
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RetryStrategy$ExponentialBackoff) {
            RetryStrategy$ExponentialBackoff minimumJitteredExponentialDelayStrategy = (RetryStrategy$ExponentialBackoff) obj;
            return this.firstDelayMs == minimumJitteredExponentialDelayStrategy.firstDelayMs && this.multiplier == minimumJitteredExponentialDelayStrategy.multiplier && this.numAttempts == minimumJitteredExponentialDelayStrategy.numAttempts;
        }
        return false;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryStrategy
    public final int getDelayMillis(int i) {
        if (i == 0) {
            return 0;
        }
        if (!tryAgain(i)) {
            return -1;
        }
        // Example with firstDelayMs 100 and multiplier 1.5: attempt 2 waits 150 and attempt 3
        // waits 225. The long cast drops any fraction before saturatedCast turns the value into an
        // int.
        return GoogleSignatureVerifier.saturatedCast((long) (((double) this.firstDelayMs) * Math.pow(this.multiplier, (double) (i - 1))));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.numAttempts), Integer.valueOf(this.firstDelayMs), Double.valueOf(this.multiplier)});
    }

    @Override
    public final boolean tryAgain(int attemptCount) {
        checkNotNegative(attemptCount);
        return attemptCount < this.numAttempts;
    }
}
