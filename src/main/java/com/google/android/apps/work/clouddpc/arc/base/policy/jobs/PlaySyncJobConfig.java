/*
 * Describes the next PlaySyncJob run: a one-shot job after a given delay that carries the extras
 * bundle holding the retry count. It is gated by whether a Play sync is still required.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.jobs;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobConfig;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobInfo;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobInfoBuilder;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PlaySyncUtils;

public final class PlaySyncJobConfig implements CloudDpcJobConfig {

    private final Context context;
    private final Bundle extras;
    private final long delay;
    /**
     * Starts empty and is set only when shouldSchedule declines. After a true result it still
     * holds "" or an earlier refusal message.
     */
    private String lastShouldScheduleDescription;

    public PlaySyncJobConfig(Context context, Bundle extras, long delay) {
        this.context = context;
        this.extras = extras;
        this.delay = delay;
        this.lastShouldScheduleDescription = "";
    }

    @Override
    public String describeLastShouldScheduleDecision() {
        return this.lastShouldScheduleDescription;
    }

    @Override
    public CloudDpcJobInfo newJobInfo() {
        CloudDpcJobInfoBuilder builder =
                CloudDpcJobInfo.newNonRecurringJobInfoBuilder("PlaySyncJob", this.delay);
        builder.setNetworkType(1);
        builder.setLifetime(0);
        builder.setDefaultRetryPolicy(1);

        Bundle bundle = this.extras;
        // A null bundle is replaced with an empty one, so the job info never carries null extras.
        if (bundle == null) {
            bundle = new Bundle();
        }
        builder.setExtras(bundle);
        return builder.build();
    }

    @Override
    public boolean shouldSchedule() {
        // Evaluated on every call rather than at construction, so the answer follows the current
        // sync state.
        if (!PlaySyncUtils.isSyncRequired(this.context)) {
            this.lastShouldScheduleDescription = "The job shouldn't be scheduled: sync not required.";
            return false;
        }
        return true;
    }
}
