// Stand-in (stubs/) for protobuf's util.Timestamps: only the members this app calls.
package com.google.protobuf.util;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Timestamp;

public final class Timestamps {
    /** 0001-01-01T00:00:00Z and 9999-12-31T23:59:59Z, the range a Timestamp may hold. */
    private static final long MIN_SECONDS = -62135596800L;
    private static final long MAX_SECONDS = 253402300799L;
    private static final int NANOS_PER_SECOND = 1_000_000_000;

    private Timestamps() {}

    public static Timestamp fromMillis(long milliseconds) {
        return normalizedTimestamp(milliseconds / 1000, (int) (milliseconds % 1000 * 1_000_000));
    }

    /** Milliseconds since the epoch, rounded down to the millisecond. */
    public static long toMillis(Timestamp timestamp) {
        checkValid(timestamp.seconds_, timestamp.nanos_);
        return Math.addExact(Math.multiplyExact(timestamp.seconds_, 1000L), timestamp.nanos_ / 1_000_000);
    }

    /** Moves whole seconds out of nanos and makes nanos non-negative, then checks the range. */
    public static Timestamp normalizedTimestamp(long seconds, int nanos) {
        if (nanos <= -NANOS_PER_SECOND || nanos >= NANOS_PER_SECOND) {
            seconds = Math.addExact(seconds, nanos / NANOS_PER_SECOND);
            nanos %= NANOS_PER_SECOND;
        }
        if (nanos < 0) {
            nanos += NANOS_PER_SECOND;
            seconds = Math.subtractExact(seconds, 1);
        }
        checkValid(seconds, nanos);
        GeneratedMessageLite$Builder builder = Timestamp.DEFAULT_INSTANCE.createBuilder();
        Timestamp timestamp = (Timestamp) builder.instance;
        timestamp.seconds_ = seconds;
        timestamp.nanos_ = nanos;
        return (Timestamp) builder.build();
    }

    private static void checkValid(long seconds, int nanos) {
        if (seconds < MIN_SECONDS || seconds > MAX_SECONDS || nanos < 0 || nanos >= NANOS_PER_SECOND) {
            throw new IllegalArgumentException(String.format(
                    "Timestamp is not valid. Seconds (%s) must be in range [-62,135,596,800, +253,402,300,799]. Nanos (%s) must be in range [0, +999,999,999].",
                    seconds, nanos));
        }
    }
}
