/*
 * Supplies a job's scheduling details and decides whether it may be scheduled, with a readable
 * reason.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

public interface CloudDpcJobConfig {
    CloudDpcJobInfo newJobInfo();
    boolean shouldSchedule();
    String describeLastShouldScheduleDecision();
}
