/*
 * Shared FutureCallback that turns a future's outcome into a job or scheduler action, chosen by
 * callbackType. Owner and params are stored as Object and cast per type. Types 0 to 3 treat params
 * as JobParameters and call jobFinished on a job service. Any other type treats owner as an
 * ArcProvisioningReceiver and params as a CloudDpcJobConfig to reschedule. Callers must pair each
 * type with a matching owner and params, or the casts throw ClassCastException.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.services;

import android.app.job.JobParameters;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobConfig;
import com.google.android.apps.work.clouddpc.arc.base.services.HealthCheckJobService;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcProvisioningReceiver;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

public final class PolicyReapplyJobServiceCallback implements FutureCallback {
    final Object params;
    final Object owner;
    // Selects which kind of owner this callback reports to.
    private final int callbackType;

    public PolicyReapplyJobServiceCallback(Object policyJobService, Object policyPayload, int i) {
        this.callbackType = i;
        this.params = policyPayload;
        this.owner = policyJobService;
    }

    @Override
    public final void onSuccess(Object objPolicy) {
        switch (this.callbackType) {
            // Type 0, used by PolicyReapplyJobService: on success the job finishes without a
            // reschedule.
            case 0:
                Done done = (Done) objPolicy;
                ((PolicyReapplyJobService) this.owner).jobFinished((JobParameters) this.params, false);
                return;
            case 1:
                Done result2 = (Done) objPolicy;
                ((PolicyJobService) this.owner).jobFinished((JobParameters) this.params, false);
                return;
            case 2:
                // For health checks the Boolean result only decides whether the success message is
                // logged; the job finishes either way.
                boolean isUninstalled = ((Boolean) objPolicy);
                if (!isUninstalled) {
                    HealthCheckJobService.logger.d("HealthCheckJob finished successfully");
                }
                ((HealthCheckJobService) this.owner).jobFinished((JobParameters) this.params, false);
                return;
            case 3:
                // Type 3 defers a start: the Boolean result becomes shouldStart for the owner's
                // onStartJob. A false return finishes the job here, because no async work is left
                // to do it.
                boolean param = (Boolean) objPolicy;
                ((InjectableJobService) this.owner).startJobResult = ((InjectableJobService) this.owner).onStartJob((JobParameters) this.params, param);
                if (!((InjectableJobService) this.owner).startJobResult) {
                    ((InjectableJobService) this.owner).jobFinished((JobParameters) this.params, false);
                }
                return;
            default:
                // Only a true result reschedules the provisioning config; a false result does
                // nothing.
                if (((Boolean) objPolicy).booleanValue()) {
                    ArcProvisioningReceiver.logger.w("Provisioning task needs to be rescheduled");
                    ((ArcProvisioningReceiver) this.owner).scheduler.schedule((CloudDpcJobConfig) this.params);
                }
                return;
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        switch (this.callbackType) {
            case 0:
                // A failed reapply finishes with reschedule set to true, so JobScheduler retries
                // it with the job's backoff criteria.
                PolicyReapplyJobService.logger.e("Failed to complete policy re-application", throwable);
                ((PolicyReapplyJobService) this.owner).jobFinished((JobParameters) this.params, true);
                return;
            // Type 1 finishes its job without a reschedule on failure as well as on success.
            case 1:
                ((PolicyJobService) this.owner).jobFinished((JobParameters) this.params, false);
                return;
            case 2:
                // getRootCause unwraps nested causes first, so a cancellation wrapped in another
                // exception still gets the cancelled message.
                if (!(Throwables.getRootCause(throwable) instanceof CancellationException)) {
                    HealthCheckJobService.logger.f(throwable);
                } else {
                    HealthCheckJobService.logger.d("HealthCheckJob is cancelled");
                }
                ((HealthCheckJobService) this.owner).jobFinished((JobParameters) this.params, false);
                return;
            case 3:
                InjectableJobService.logger.e("Failed to start job " + this.params, throwable);
                ((InjectableJobService) this.owner).jobFinished((JobParameters) this.params, false);
                return;
            default:
                // A failed provisioning task is always rescheduled, while a successful one is
                // rescheduled only when its result is true.
                ArcProvisioningReceiver.logger.e("Provisioning task failed. Rescheduling...", throwable);
                ((ArcProvisioningReceiver) this.owner).scheduler.schedule((CloudDpcJobConfig) this.params);
                return;
        }
    }
}
