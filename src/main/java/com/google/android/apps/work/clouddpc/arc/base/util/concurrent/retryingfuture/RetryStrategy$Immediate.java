/*
 * Retry schedule with a fixed limit of five attempts, each with zero delay, so iteration yields 0
 * five times, for attempts 0 to 4, and then ends.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

class RetryStrategy$Immediate extends RetryStrategy {
    final int numAttempts;

    public RetryStrategy$Immediate() {
        checkPositive(5);
        this.numAttempts = 5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RetryStrategy$Immediate)) {
            return false;
        }
        // Every instance stores 5, so any two instances are equal, matching the constant hash code
        // 5.
        if (5 == ((RetryStrategy$Immediate) obj).numAttempts) {
            return true;
        }
        return false;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryStrategy
    public final int getDelayMillis(int i) {
        if (tryAgain(i)) {
            return 0;
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        return 5;
    }

    @Override
    public final boolean tryAgain(int attemptCount) {
        checkNotNegative(attemptCount);
        return attemptCount < 5;
    }
}
