/*
 * Exception logged when a started job's tag has no entry in the registered job map.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import _COROUTINE._BOUNDARY;

final class InvalidJobException extends Exception {
    public InvalidJobException(String jobTag) {
        super(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(jobTag,
                "Tag `", "` has no registered job."));
    }
}
