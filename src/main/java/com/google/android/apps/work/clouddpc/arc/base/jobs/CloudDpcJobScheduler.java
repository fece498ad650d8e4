/*
 * Declares scheduling of a job from its configuration object.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

public interface CloudDpcJobScheduler {
    void schedule(CloudDpcJobConfig cloudDpcJobConfig);
}
