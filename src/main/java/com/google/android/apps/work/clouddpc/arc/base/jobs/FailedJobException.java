/*
 * Wraps a job's failure cause in a message naming the job tag, logged when a job future fails.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import _COROUTINE._BOUNDARY;

final class FailedJobException extends Exception {
    public FailedJobException(String jobTag, Throwable cause) {
        super(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(jobTag,
                "Job with tag [", "] failed."), cause);
    }
}
