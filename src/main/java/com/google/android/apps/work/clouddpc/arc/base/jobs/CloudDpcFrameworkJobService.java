/*
 * Runs scheduled jobs when the platform starts this service. onStartJob reads the tag that
 * CloudDpcJobSchedulerImpl stored in the job extras, looks up the registered CloudDpcJob, and
 * tracks the returned future in runningFrameworkJobs until a callback on executorService finishes
 * the platform job. onStopJob uses the same tag to find and cancel that future; the cancellation
 * reaches the failure callback, which finishes the job without logging an error. injectJobService
 * must have filled the injected fields before either entry point runs.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import _COROUTINE._BOUNDARY;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class CloudDpcFrameworkJobService extends InjectableJobService {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(
            new String[] {"CloudDpcFrameworkJobService"});
    /**
     * Maps a job tag to the JobDescriptor of a run still in progress. It is a concurrent map
     * because entries are added on the start path and removed in callbacks on executorService. A
     * second run with the same tag replaces the earlier entry.
     */
    public final Map runningFrameworkJobs = new ConcurrentHashMap();
    private CloudDpcJobServiceComponent serviceComponent;

    /**
     * Registered jobs keyed by tag, each value a Provider whose get supplies the CloudDpcJob to
     * execute.
     */
    public Map cloudDpcJobs;

    public CloudDpcJobSchedulerCompat jobSchedulerCompat;

    public ListeningExecutorService executorService;

    public Context context;

    /**
     * Builds the service component only on the first call and reuses it afterwards, then has it
     * inject this service. onStartJob dereferences context, jobSchedulerCompat and cloudDpcJobs,
     * so this must have run first.
     */
    @Override
    public final void injectJobService() {
        if (this.serviceComponent == null) {
            this.serviceComponent = (CloudDpcJobServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this,
                    CloudDpcJobServiceComponent.class);
        }
        this.serviceComponent.injectCloudDpcFrameworkJobService(this);
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters, boolean isReady) {
        // When the service is not ready, nothing is started and false is returned, the same result
        // as every path that leaves no job running.
        if (!isReady) {
            return false;
        }
        final int jobId = jobParameters.getJobId();
        final String jobTag = jobParameters.getExtras().getString("CloudDpcJobTagExtra");

        logger.i("onStartJob: " + String.valueOf(jobTag));

        JobScheduler platformScheduler = (JobScheduler) this.context.getSystemService("jobscheduler");

        // A job that jobSchedulerCompat migrates is cancelled under its current id and is not run
        // in this call.
        if (this.jobSchedulerCompat.maybeMigrateJobToPlatform(new GservicesLoader(jobParameters))) {
            platformScheduler.cancel(jobId);
            return false;
        }

        ListenableFuture jobFuture = null;

        GservicesLoader gservicesLoader = new GservicesLoader(jobParameters);
        // Only a non-null value from GservicesLoader$ar$context leads to a lookup; a null one
        // leaves jobFuture null, so false is returned.
        if (gservicesLoader.GservicesLoader$ar$context != null) {
            Object jobTagObj = gservicesLoader.GservicesLoader$ar$context;
            // An unknown tag is logged as an InvalidJobException, and the platform job whose id
            // equals the tag's hashCode is cancelled; jobFuture stays null.
            if (!this.cloudDpcJobs.containsKey(jobTagObj)) {
                String jobTagStr = (String) jobTagObj;
                logger.f(new InvalidJobException(jobTagStr));
                logger.w(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(jobTagStr, "Job with tag [",
                        "] is not registered, cancel it now."));
                ((JobScheduler) this.context.getSystemService("jobscheduler")).cancel(((String) gservicesLoader.GservicesLoader$ar$context).hashCode());
                jobFuture = null;
            } else {
                // Gets the job from its Provider and executes it with a fresh GservicesLoader
                // built from the same parameters.
                CloudDpcJob registeredJob = (CloudDpcJob) ((Provider) this.cloudDpcJobs.get(gservicesLoader.GservicesLoader$ar$context)).get();
                jobFuture = registeredJob.execute(gservicesLoader);
            }
        }

        // A started future is tracked and timed, and true is returned because completion is
        // reported later through jobFinished in a callback.
        if (jobFuture != null) {
            JobDescriptor descriptor = new JobDescriptor(jobFuture);
            Timer jobDurationTimer = ViewCompat$Api20Impl.create$ar$ds$dfd7db18_0(jobTag);
            jobDurationTimer.start();
            // Stored before the callback is attached, so a future that is already done still finds
            // and removes its own entry.
            this.runningFrameworkJobs.put(jobTag, descriptor);
            ListenableFuture listenableFuture = jobFuture;
            // Both callbacks run on executorService and remove the tag's entry before calling
            // jobFinished, so runningFrameworkJobs holds only unfinished runs.
            GoogleSignatureVerifier.addCallback(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(listenableFuture), new FutureCallback() {
                @Override
                public final void onSuccess(Object jobResult) {
                    CloudDpcFrameworkJobService.this.runningFrameworkJobs.remove(jobTag);
                    Timer timer = jobDurationTimer;
                    if (timer.isRunning()) {
                        timer.stopAndReport(true);
                    }
                    logger.d("Job with tag [" + jobTag + "] finishes successfully");
                    // The job's result is passed as the reschedule flag, so the future must
                    // complete with a non-null Boolean; anything else throws here before
                    // jobFinished is reached.
                    jobFinished(jobParameters, ((Boolean) jobResult).booleanValue());
                }

                @Override
                public final void onFailure(Throwable error) {
                    CloudDpcFrameworkJobService.this.runningFrameworkJobs.remove(jobTag);
                    Timer timer = jobDurationTimer;
                    if (timer.isRunning()) {
                        timer.stopAndReport(false);
                    }
                    // Cancellation, including the cancel(true) issued by onStopJob, is not logged
                    // as a failure; any other root cause is logged with the tag.
                    if (!(Throwables.getRootCause(error) instanceof CancellationException)) {
                        logger.f(new FailedJobException(jobTag, error));
                    }
                    // Failed and cancelled runs both finish without asking for a reschedule.
                    jobFinished(jobParameters, false);
                }
            }, executorService);
            return true;
        }

        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters, boolean wasServiceInitialized) {
        // Before the service is initialized there is nothing to look up, so true is returned at
        // once.
        if (!wasServiceInitialized) {
            return true;
        }
        String jobTag = jobParameters.getExtras().getString("CloudDpcJobTagExtra");
        JobDescriptor jobDescriptor = (JobDescriptor) this.runningFrameworkJobs.get(jobTag);
        ListenableFuture jobFuture = (jobDescriptor == null) ? null : jobDescriptor.jobFuture;
        // Only a tracked, unfinished future is cancelled. cancel(true) may interrupt the running
        // job, and the failure callback then removes the entry and calls jobFinished.
        if (jobFuture != null && !jobFuture.isDone()) {
            logger.w(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(jobTag,
                    "onStopJob: job with tag [", "] – job is being cancelled."));
            jobFuture.cancel(true);
            return true;
        }
        logger.i(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(jobTag,
                "onStopJob: job with tag [", "] – job not found or already done."));
        // False is returned when the tag has no entry, either because its callback already removed
        // it or because the run was never tracked.
        return false;
    }
}
