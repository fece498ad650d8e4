// Stand-in (stubs/) for Play services' RuntimeExecutionException: only the members this app calls.
package com.google.android.gms.tasks;

/** Thrown by getResult for a task that failed, carrying its exception as the cause. */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
