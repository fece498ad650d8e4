/*
 * Turns a CloudDpcJobConfig into a platform JobInfo and hands it to JobScheduler, with
 * CloudDpcFrameworkJobService as the component that runs it. The config first decides whether
 * scheduling happens at all. Then extras, backoff, timing, network type and persistence are copied
 * from the CloudDpcJobInfo. The tag goes into the extras under CloudDpcJobTagExtra, which the
 * service reads back to find the job to execute.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import _COROUTINE._BOUNDARY;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import j$.time.Duration;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class CloudDpcJobSchedulerImpl implements CloudDpcJobScheduler {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(
            new String[] {"CloudDpcJobSchedulerImpl"});
    private final Context context;

    public CloudDpcJobSchedulerImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void schedule(CloudDpcJobConfig jobConfig) {
        CloudDpcJobInfo info = jobConfig.newJobInfo();
        logger.i(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_6(info,
                "Scheduling [", "]"));
        // A refused config is logged with its reason, and nothing is scheduled or cancelled.
        if (!jobConfig.shouldSchedule()) {
            logger.w("[" + info.tag + "] shouldn't be scheduled, ignoring the request");
            logger.d("[" + info.tag + "] shouldn't be scheduled: " + jobConfig.describeLastShouldScheduleDecision());
            return;
        }
        PersistableBundle persistableBundle;
        Context context = this.context;
        ComponentName jobServiceName = new ComponentName(context, CloudDpcFrameworkJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(info.getJobId(), jobServiceName);
        Bundle inputExtras = info.extras;
        String jobTagExtra = info.tag;
        Set keys = inputExtras.keySet();
        // Only value types a PersistableBundle accepts are copied, one branch per type; any other
        // value is logged and dropped, so the job starts without that key.
        persistableBundle = new PersistableBundle();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Object extra = inputExtras.get(key);
            if (extra instanceof Boolean) {
                persistableBundle.putBoolean(key, (Boolean) extra);
            } else if (extra instanceof boolean[]) {
                persistableBundle.putBooleanArray(key, (boolean[]) extra);
            } else if (extra instanceof Integer) {
                persistableBundle.putInt(key, (Integer) extra);
            } else if (extra instanceof int[]) {
                persistableBundle.putIntArray(key, (int[]) extra);
            } else if (extra instanceof Double) {
                persistableBundle.putDouble(key, (Double) extra);
            } else if (extra instanceof double[]) {
                persistableBundle.putDoubleArray(key, (double[]) extra);
            } else if (extra instanceof Long) {
                persistableBundle.putLong(key, (Long) extra);
            } else if (extra instanceof long[]) {
                persistableBundle.putLongArray(key, (long[]) extra);
            } else if (extra instanceof String) {
                persistableBundle.putString(key, (String) extra);
            } else if (extra instanceof String[]) {
                persistableBundle.putStringArray(key, (String[]) extra);
            } else {
                // A null value matches no branch and is logged and dropped like any other
                // unsupported value.
                BundleUtils.logger.w("Given key " + key + " can't be stored in PersistableBundle because it's of type " + (extra == null ? "null" : extra.getClass().getSimpleName()) + " which is incompatible with a PersistableBundle");
            }
        }
        // Written after the copy loop so it overrides any caller extra with the same key;
        // onStartJob depends on this key to find the job.
        persistableBundle.putString("CloudDpcJobTagExtra", jobTagExtra);
        builder.setExtras(persistableBundle);
        // The backoff is converted from seconds to milliseconds, so 30 seconds becomes 30000.
        // retryPolicy 0 maps to the platform's linear policy (0), and every other value maps to
        // exponential (1).
        builder.setBackoffCriteria(Duration.ofSeconds(info.initialBackoffInSeconds).toMillis(),
                (info.retryPolicy == 0) ? 0 : 1);
        // The same intervalInSeconds is the period for recurring jobs and the minimum delay before
        // a one-off run; 900 becomes 900000 ms in either case.
        if (info.recurring) {
            builder.setPeriodic(Duration.ofSeconds(info.intervalInSeconds).toMillis());
        } else {
            builder.setMinimumLatency(Duration.ofSeconds(info.intervalInSeconds).toMillis());
        }

        // Values 0, 1 and 2 pass through unchanged as the platform's none, any and unmetered
        // network types; any other value keeps the builder's default.
        switch (info.networkType) {
            case 1:
                builder.setRequiredNetworkType(1);
                break;
            case 2:
                builder.setRequiredNetworkType(2);
                break;
            case 0:
                builder.setRequiredNetworkType(0);
                break;
        }

        // Lifetime 0 keeps the job across reboots and 1 does not; other values keep the builder's
        // default.
        switch (info.lifetime) {
            case 1:
                builder.setPersisted(false);
                break;
            case 0:
                builder.setPersisted(true);
                break;
        }

        JobInfo frameworkJobInfo = builder.build();
        JobScheduler scheduler = (JobScheduler) this.context.getSystemService("jobscheduler");
        // With replaceCurrent set, a pending job with the same id is cancelled first; the scan
        // stops at the first match.
        if (info.replaceCurrent) {
            List<JobInfo> pendingJobs = scheduler.getAllPendingJobs();
            boolean shouldCancelCurrent = false;
            Iterator<JobInfo> iterator3 = pendingJobs.iterator();
            while (true) {
                if (iterator3.hasNext()) {
                    if (iterator3.next().getId() == info.getJobId()) {
                        shouldCancelCurrent = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (shouldCancelCurrent) {
                scheduler.cancel(info.getJobId());
            }
        }

        // Runs whether or not a cancel happened; the platform scheduler replaces any job already
        // holding this id.
        scheduler.schedule(frameworkJobInfo);
    }
}
