/*
 * Unwraps the ExecutionException layers that futures put around a failure.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent;

import com.google.common.base.Absent;
import com.google.common.base.Optional;

import java.util.concurrent.ExecutionException;

public final class ExecutionExceptions {
    private ExecutionExceptions() {}

    /** The first cause that is not an ExecutionException, or absent when the chain ends first. */
    public static Optional<Throwable> unwrapExecutionExceptions(Throwable throwable) {
        Throwable cause = throwable;
        int depth = 0;
        while (cause instanceof ExecutionException && depth++ < 100) {
            cause = cause.getCause();
        }
        return cause == null ? (Optional<Throwable>) (Optional) Absent.INSTANCE : Optional.of(cause);
    }
}
