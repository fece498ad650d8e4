/*
 * Predicate over a throwable, implemented anonymously by SetupStepException to classify failures.
 */
package com.google.android.apps.work.clouddpc.arc.base.exception;

public interface ExceptionChecker {
    boolean check(Throwable throwable);
}
