/*
 * Base JobService that starts a background task in onCreate and makes job start and stop depend on
 * that task's Boolean result. onStartJob passes the pending future, a callback built from this
 * service and the parameters, and the shared executor to GoogleSignatureVerifier.addCallback.
 * onStopJob waits for the result and passes it to the two-argument hook that subclasses implement.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.inject;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.work.impl.WorkerWrapper$$ExternalSyntheticLambda1;

import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyReapplyJobServiceCallback;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.NonInjectionConcurrency$InstanceHolder;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public abstract class InjectableJobService extends JobService {
   public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"InjectableJobService"});
   private ListenableFuture injectedFuture;
   public boolean startJobResult;

   public abstract void injectJobService();

   @Override
   public final void onCreate() {
      super.onCreate();
      // The task runs on the shared executor, so onCreate does not wait for it. The framework
      // always calls onCreate before any job callback, so injectedFuture is set before it is read.
      this.injectedFuture = NonInjectionConcurrency$InstanceHolder.EXECUTOR.submit(new WorkerWrapper$$ExternalSyntheticLambda1(this, 9));
   }

   @Override
   public final boolean onStartJob(JobParameters parameters) {
      GoogleSignatureVerifier.addCallback(this.injectedFuture, new PolicyReapplyJobServiceCallback(this, parameters, 3), NonInjectionConcurrency$InstanceHolder.EXECUTOR);
      // Returning true tells the framework that the job is still running after this method
      // returns.
      return true;
   }

   public abstract boolean onStartJob(JobParameters parameters, boolean injected);

   @Override
   public final boolean onStopJob(JobParameters parameters) {
      boolean injected;
      try {
         // Blocks the calling thread until the task from onCreate finishes. If that task failed or
         // the wait was interrupted, the job is stopped with injected set to false instead of
         // throwing.
         injected = (Boolean)this.injectedFuture.get();
      } catch (ExecutionException | InterruptedException e) {
         logger.e("Stopping job with failed injection ".concat(String.valueOf(parameters)), e);
         injected = false;
      }

      return this.onStopJob(parameters, injected);
   }

   public abstract boolean onStopJob(JobParameters parameters, boolean injected);
}
