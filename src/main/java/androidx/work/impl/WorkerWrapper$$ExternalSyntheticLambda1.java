/*
 * Merged task under this name: one captured value and an int that picks what the task does when
 * an executor calls it. The cases are the ones its callers submit:
 * 4  DevicePolicyManagerHelperImpl: grant this app every dangerous permission it requests;
 * 5  PolicyUpdaterImpl: the policy update task, draining the pending policy keys;
 * 6  HealthCheckJobService: run the health check and yield its Boolean;
 * 7  AccountUtilImpl: combine the removals of the unmanaged accounts once all have succeeded;
 * 8  AccountUtilImpl: the account name that the work-account chain starts from;
 * 9  InjectableJobService: inject the job service, yielding whether that worked;
 * 10 ArcUnicornGraduationJob: the graduation step after the policy update;
 * 11 MojoCallback: the pre-init callback run before the Mojo instance counts as ready.
 */
package androidx.work.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.impl.DevicePolicyManagerHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.impl.PolicyUpdaterImpl;
import com.google.android.apps.work.clouddpc.arc.base.services.HealthCheckJobService;
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AccountUtilImpl;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.chromium.mojo.bindings.Callbacks;

public final class WorkerWrapper$$ExternalSyntheticLambda1 implements Callable<Object> {
    private final Object captured;
    private final int type;

    public WorkerWrapper$$ExternalSyntheticLambda1(Object captured, int type) {
        this.captured = captured;
        this.type = type;
    }

    @Override
    public Object call() throws Exception {
        switch (type) {
            case 4:
                return acquireDangerousPermissions((DevicePolicyManagerHelperImpl) captured);
            case 5:
                return updatePolicies((PolicyUpdaterImpl) captured);
            case 6:
                // The health check's own future is already complete when it is returned.
                return ((HealthCheckJobService) captured).healthCheckJob.executeHealthCheck().get();
            case 7:
                return combineAccountRemovals((List) captured);
            case 8:
                return ViewCompat$Api20Impl.getAccountName$ar$ds((Context) captured);
            case 9:
                return injectJobService((InjectableJobService) captured);
            case 10:
                return finishGraduation((ArcUnicornGraduationJob) captured);
            case 11:
                ((Callbacks.Callback0) captured).call();
                return null;
            default:
                throw new IllegalStateException("Unknown WorkerWrapper$$ExternalSyntheticLambda1 type " + type);
        }
    }

    /**
     * Grants each dangerous permission the app's manifest requests, except the delayed ones
     * (DELAYED_DANGEROUS_PERMISSION), which are granted only when a policy asks for them.
     */
    private static Object acquireDangerousPermissions(DevicePolicyManagerHelperImpl helper) throws PackageManager.NameNotFoundException {
        Context context = helper.context;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                if (!DevicePolicyManagerHelperImpl.DELAYED_DANGEROUS_PERMISSION.contains(permission)
                        && ViewCompat$Api28Impl.isDangerous(packageManager, permission)
                        && !helper.setPermissionGrantState(packageName, permission, 1)) {
                    DevicePolicyManagerHelperImpl.logger.w("Could not grant " + permission);
                }
            }
        }
        return null;
    }

    /**
     * Takes the pending keys and the force flag under the updater's lock and runs them: a server
     * update when "allFromServer" is pending (it applies every policy, so pending cache keys are
     * covered), else a reapply of every cached policy for "allFromCache", else of the given keys.
     * Requests that arrive meanwhile share this task, so it repeats until nothing is pending, and
     * then clears policyUpdateFuture under the same lock so that the next request starts a new
     * task. A failure also clears it, and surfaces as a PolicyUpdateException.
     */
    private static Object updatePolicies(PolicyUpdaterImpl updater) throws Exception {
        while (true) {
            Set keys;
            boolean force;
            synchronized (updater.pendingPolicyKeys) {
                if (updater.pendingPolicyKeys.isEmpty()) {
                    updater.policyUpdateFuture = null;
                    return Done.DONE;
                }
                keys = new HashSet(updater.pendingPolicyKeys);
                updater.pendingPolicyKeys.clear();
                force = updater.forceComplianceReport;
                updater.forceComplianceReport = false;
            }
            try {
                if (keys.contains("allFromServer")) {
                    updater.pullApplyAndExecuteCompliance(force);
                } else if (keys.contains("allFromCache")) {
                    updater.reApplyAndExecuteCompliance(null, force);
                } else {
                    updater.reApplyAndExecuteCompliance(keys, force);
                }
            } catch (Exception e) {
                PolicyUpdaterImpl.logger.e("Policy update failed", e);
                synchronized (updater.pendingPolicyKeys) {
                    updater.policyUpdateFuture = null;
                }
                updater.reThrowAsPolicyUpdateException(e);
            }
        }
    }

    /** Every removal has succeeded when this runs; a removal that reported false is logged. */
    private static Object combineAccountRemovals(List futures) throws Exception {
        for (Object future : futures) {
            Object removed = ((Future) future).get();
            if (Boolean.FALSE.equals(removed)) {
                AccountUtilImpl.logger.w("An unmanaged account was not removed");
            }
        }
        return Done.DONE;
    }

    /** An IllegalStateException from injection means the app is not set up for it yet. */
    private static Object injectJobService(InjectableJobService service) {
        try {
            service.injectJobService();
            return Boolean.TRUE;
        } catch (IllegalStateException e) {
            InjectableJobService.logger.w("CloudDPC is started into an unusual state when running "
                    + service.getClass().getName(), e);
            return Boolean.FALSE;
        }
    }

    /**
     * Graduation succeeds once no policy fails for a reason outside the ignorable ones; then the app
     * gives up device ownership (a graduated account is unmanaged: the next attempts and the UDC job
     * find no device owner), the launcher is told and the timer reports success. Otherwise the
     * attempt fails, so the retrying future tries again. The job's result is false: nothing to
     * reschedule.
     */
    private static Object finishGraduation(ArcUnicornGraduationJob job) {
        for (Object failed : job.complianceCompat.getAllFailedPolicies()) {
            CloudDps$NonComplianceDetail detail = (CloudDps$NonComplianceDetail) failed;
            CloudDps$NonComplianceDetail$NonComplianceReason reason =
                    CloudDps$NonComplianceDetail$NonComplianceReason.forNumber(detail.nonComplianceReason_);
            if (reason == null) {
                reason = CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN;
            }
            if (!ArcUnicornGraduationJob.UNICORN_GRADUATION_IGNORABLE_NON_COMPLIANCE_REASONS.contains(reason)) {
                throw new IllegalStateException("Policy " + detail.settingName_ + " is not compliant: " + reason);
            }
        }
        ArcUnicornGraduationJob.logger.i("Graduation finished.");
        job.devicePolicyManagerHelper.clearDeviceOwnerApp();
        job.sendGraduationBroadcast(true);
        job.unicornGraduationTimer.stopAndReport(true);
        return Boolean.FALSE;
    }
}
