/*
 * Re-applies cached policy as a JobScheduler job, optionally limited to chosen policy keys.
 * scheduleReapply stores the keys in the job extras. When the job runs, onStartJob reads the keys
 * back, gets an updater from policyUpdaterFactory and starts fromCache. A type-0
 * PolicyReapplyJobServiceCallback then finishes the job on executorService. The injected fields
 * must be set through injectJobService before onStartJob reads them.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyReapplyJobService extends InjectableJobService {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    /**
     * Initial backoff in milliseconds; with the linear policy set in scheduleReapply, repeated
     * failures wait 60 s, then 120 s, and so on.
     */
    private static final long BACKOFF_DELAY;
    public ListeningExecutorService executorService;
    public ArcPolicyUpdaterFactoryImpl policyUpdaterFactory;
    private PolicyServiceComponent serviceComponent;

    static {
        String[] tags = new String[1];
        tags[0] = "PolicyReapplyJobService";
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(tags);
        BACKOFF_DELAY = 60000;
    }

    /**
     * Synchronized on the class, so concurrent callers submit one at a time. Every call uses job
     * id 14, so a newer call replaces a pending job and its keys instead of merging them:
     * scheduling "a" and then "b" before the job runs leaves only "b".
     */
    public static synchronized void scheduleReapply(Context context, String... policyKeys)
    {
        // Before setup has finished, only a warning is logged and the keys are dropped.
        if (AppPreferences.hasSetupFinished(context)) {
            // The job persists across reboots, has zero latency and zero deadline so it runs as
            // soon as possible, needs no network (type 0) and carries the keys under
            // pendingApplyPolicyKeys.
            PersistableBundle extras = new PersistableBundle();
            extras.putStringArray("pendingApplyPolicyKeys", policyKeys);
            ((JobScheduler) context.getSystemService("jobscheduler")).schedule(new JobInfo.Builder(14, new ComponentName(context, PolicyReapplyJobService.class)).setPersisted(true).setMinimumLatency(0).setOverrideDeadline(0).setRequiredNetworkType(0).setExtras(extras).setBackoffCriteria(BACKOFF_DELAY, 0).build());
            logger.i("Scheduling policy reapply job");
        } else {
            logger.w("PolicyReapplyJobService not scheduled, setup not finished");
        }
    }

    @Override
    public final void injectJobService()
    {
        if (this.serviceComponent == null) {
            this.serviceComponent = ((PolicyServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, PolicyServiceComponent.class));
        }
        this.serviceComponent.injectPolicyReapplyJobService(this);
    }

    @Override
    public final boolean onStartJob(JobParameters params, boolean shouldStart)
    {
        // Returning false makes the type-3 callback path in InjectableJobService call jobFinished
        // at once, with no reschedule.
        if (!shouldStart) {
            return false;
        }
        boolean isDroidGuardRetry;
        // Only job id 34 sets the retry flag passed to fromCache; any other id, including the 14
        // used by scheduleReapply, is a normal run.
        if (params.getJobId() == 34) {
            logger.i("DroidGuard retry started and updating policy from cache...");
            isDroidGuardRetry = true;
        } else {
            logger.i("Job started and updating policy from cache...");
            isDroidGuardRetry = false;
        }
        // Missing keys give the updater an empty immutable set; otherwise the array becomes a hash
        // set, so repeated keys collapse into one.
        Set pendingKeys = RegularImmutableSet.EMPTY;
        if (params.getExtras().getStringArray("pendingApplyPolicyKeys") != null) {
            pendingKeys = ApplicationsVisibilityChangedEvent.newHashSet(params.getExtras().getStringArray("pendingApplyPolicyKeys"));
        }
        PolicyUpdater updater = this.policyUpdaterFactory.create(AppPreferences.getTokenKey(this));
        // A null updater means the stored token key was rejected; returning false ends the job
        // without a retry.
        if (updater == null) {
            logger.w("Policy updater is not available (bad token key)");
            return false;
        }
        // Returning true keeps the job open until the callback calls jobFinished, which
        // reschedules only on failure.
        GoogleSignatureVerifier.addCallback(updater.fromCache(pendingKeys, isDroidGuardRetry), new PolicyReapplyJobServiceCallback(this, params, 0), this.executorService);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params, boolean shouldStart)
    {
        // Returning true asks JobScheduler to reschedule a job that is stopped before it finishes.
        return true;
    }
}
