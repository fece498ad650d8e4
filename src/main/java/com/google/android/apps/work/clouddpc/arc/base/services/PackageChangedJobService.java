/*
 * Runs package-change work on an injected ListeningExecutorService rather than on the thread that
 * starts the job. Fields are injected through injectJobService. onStartJob submits a
 * CallbackWrapper$1 that holds this service and the job parameters. onStopJob may cancel that
 * work. Both methods share jobFuture under the instance lock, so a stop cannot interleave with the
 * submit that sets it.
 */
package com.google.android.apps.work.clouddpc.arc.base.services;

import android.app.job.JobParameters;

import androidx.core.provider.CallbackWrapper$1;
import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PackageChangeHandler;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * This job handles package changes on a background executor.
 */
public final class PackageChangedJobService extends InjectableJobService {

  @Inject public ListeningExecutorService executorService;
  @Inject public PackageChangeHandler packageChangeHandler;

  /**
   * Future of the work submitted by the latest onStartJob. It is cleared only when onStopJob
   * cancels it.
   */
  private Future jobFuture;
  private BaseServiceComponent serviceComponent;

  @Override
  public void injectJobService() {
    serviceComponent().injectPackageChangedJobService(this);
  }

  @Override
  public synchronized boolean onStartJob(JobParameters jobParameters, boolean isJobValid) {
    if (!isJobValid) {
      // An invalid job returns false without submitting work or touching jobFuture.
      return false;
    }
    jobFuture = executorService.submit(new CallbackWrapper$1(
        this, jobParameters, 10));
    return true;
  }

  @Override
  public synchronized boolean onStopJob(JobParameters jobParameters, boolean jobCanceled) {
    // Cancels only when the stop is flagged as a cancellation and the future is live. The true
    // argument interrupts a running task. Any other stop leaves the submitted work running.
    if (jobCanceled && jobFuture != null && !jobFuture.isCancelled()) {
      jobFuture.cancel(true);
      jobFuture = null;
    }
    return true;
  }

  public synchronized BaseServiceComponent serviceComponent() {
    if (serviceComponent == null) {
      serviceComponent =
          (BaseServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, BaseServiceComponent.class);
    }
    return serviceComponent;
  }
}
