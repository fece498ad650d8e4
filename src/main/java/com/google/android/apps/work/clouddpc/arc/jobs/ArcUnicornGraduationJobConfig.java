/*
 * Configures a one-off job named ArcUnicornGraduationJob that is always scheduled.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobConfig;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobInfo;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobInfoBuilder;

public final class ArcUnicornGraduationJobConfig implements CloudDpcJobConfig {
    @Override // com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobConfig
    public final String describeLastShouldScheduleDecision() {
        // This text must stay true to shouldSchedule, which returns true unconditionally.
        return "the job should always be scheduled";
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobConfig
    public final CloudDpcJobInfo newJobInfo() {
        // Non-recurring, so each JobInfo built here describes a single run rather than a periodic
        // one.
        CloudDpcJobInfoBuilder newNonRecurringJobInfoBuilder = CloudDpcJobInfo.newNonRecurringJobInfoBuilder("ArcUnicornGraduationJob", 0L);
        newNonRecurringJobInfoBuilder.setDefaultRetryPolicy(0);
        return newNonRecurringJobInfoBuilder.build();
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobConfig
    public final boolean shouldSchedule() {
        return true;
    }
}
