/*
 * Describes a retry schedule as an iterable of per-attempt delays in milliseconds. Subclasses
 * supply tryAgain, which decides whether an attempt number is still allowed, and
 * getDelayMillis(int), which gives that attempt's delay. The final two-argument getDelayMillis
 * combines them and turns a refusal into -1. Each iterator keeps its own attempt counter, starting
 * at 0, and a started stopwatch whose elapsed time is passed in. Iteration ends at the first
 * negative delay.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.common.android.base.AndroidTicker;
import com.google.common.base.Stopwatch;
import com.google.common.collect.AbstractIterator;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public abstract class RetryStrategy implements Iterable, Serializable {
    public static void checkNotNegative(int attempts) {
        EdgeEffectCompat$Api31Impl.checkArgument(attempts >= 0);
    }

    public static void checkPositive(int arg) {
        boolean z = true;
        if (arg <= 0) {
            z = false;
        }
        EdgeEffectCompat$Api31Impl.checkArgument(z);
    }

    public abstract int getDelayMillis(int i);

    public boolean tryAgain(int attemptCount) {
        throw null;
    }

    protected final int getDelayMillis(int attemptCount, long elapsedMillis) {
        EdgeEffectCompat$Api31Impl.checkArgument(elapsedMillis >= 0);
        if (!tryAgain(attemptCount)) {
            return -1;
        }
        return getDelayMillis(attemptCount);
    }

    @Override
    public final Iterator iterator() {
        return new AbstractIterator() {
            private int attempts = 0;
            private final Stopwatch stopwatch = Stopwatch.createStarted(AndroidTicker.SYSTEM_TICKER);

            @Override // com.google.common.collect.AbstractIterator
            protected final Object computeNext() {
                Integer valueOf;
                int i = this.attempts;
                Stopwatch stopwatch = this.stopwatch;
                long elapsed = stopwatch.elapsed(TimeUnit.MILLISECONDS);
                int delayMillis = RetryStrategy.this.getDelayMillis(i, elapsed);
                // Example with exponential backoff of first delay 100, multiplier 2 and 3
                // attempts: attempts 0, 1 and 2 give 0, 100 and 200, and attempt 3 gives -1. The
                // iteration therefore yields exactly three delays, and the counter only advances
                // when a delay is returned.
                if (delayMillis < 0) {
                    valueOf = null;
                    endOfData();
                } else {
                    valueOf = Integer.valueOf(delayMillis);
                    this.attempts++;
                }
                return valueOf;
            }
        };
    }
}
