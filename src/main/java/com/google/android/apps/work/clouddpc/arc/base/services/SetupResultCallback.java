/*
 * Future callback whose behaviour is chosen by the kind code. Kind 0 handles the post-setup step
 * of an AbstractSetupService, kind 1 handles the main setup result of an ArcSetupService, and any
 * other kind answers a policy command through a PolicyInstance response. On kind 1 success it
 * marks setup finished, starts the mode-specific services and chains a kind 0 callback for the
 * post-setup step.
 */
package com.google.android.apps.work.clouddpc.arc.base.services;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.exception.SetupStepException;
import com.google.android.apps.work.clouddpc.arc.base.setup.util.SetupHelper;
import com.google.android.apps.work.clouddpc.arc.base.setup.util.impl.SetupHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.SetupTimer;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornUdcJobConfig;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.android.apps.work.clouddpc.arc.services.ArcEnterpriseReportingService;
import com.google.android.apps.work.clouddpc.arc.services.ArcPolicyService;
import com.google.android.apps.work.clouddpc.arc.services.ArcSetupService;
import com.google.android.apps.work.clouddpc.arc.setup.ArcSetupHelperImpl;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.FutureCallback;

import java.util.Random;

import org.chromium.arc.mojom.PolicyInstance;

public final class SetupResultCallback implements FutureCallback<Object> {
    /**
     * 0 = post-setup result, 1 = setup result, anything else = policy command result; the kind
     * decides how target is cast.
     */
    private final int kind;
    final Object target;

    public SetupResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Throwable t) {
        switch (this.kind) {
            case 0:
                // Post-setup failure is logged and the service stops, the same end state as on
                // success.
                AbstractSetupService.logger.f(t);
                ((AbstractSetupService) this.target).stopSelf();
                return;
            case 1:
                // Only a SetupStepException goes through setupFailed and stops the service; any
                // other throwable is only logged, and the service keeps running.
                if (t instanceof SetupStepException) {
                    ((AbstractSetupService) this.target).setupFailed((SetupStepException) t);
                    return;
                } else {
                    AbstractSetupService.logger.e("Non-SetupStepException received", t);
                    return;
                }
            default:
                MojoPolicyService.logger.e("Command execution failed", t);
                ((PolicyInstance.OnCommandReceivedResponse) this.target).call(1);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                AbstractSetupService.logger.i("Post setup finished.");
                ((AbstractSetupService) this.target).stopSelf();
                return;
            case 1:
                Boolean setupExecuted = (Boolean) result;
                AbstractSetupService.logger.d("setup executed: ".concat(String.valueOf(setupExecuted)));
                // When the result is false, nothing is recorded and no follow-up services start.
                if (setupExecuted) {
                    AbstractSetupService service = (AbstractSetupService) this.target;
                    if (service.isInitialSetup) {
                        SetupTimer timer = service.timer;
                        // The isRunning check keeps the timer from being stopped and reported
                        // twice.
                        if (timer != null && timer.isRunning()) {
                            timer.stopAndReport(true);
                            timer.mojoReportTime(true);
                        }
                    }
                    // Stored in direct-boot preferences so the flag can be read before the user
                    // unlocks.
                    AppPreferences.getDirectBootSharedPreferences((Context) this.target).edit().putBoolean("setup_finished", true).apply();
                    Context context = (Context) this.target;
                    ArcPolicyService.startService(context);
                    // Kind 1 targets must be ArcSetupService for this cast and for the Context
                    // casts above.
                    ArcSetupService arcSetupService = (ArcSetupService) this.target;
                    // Offline demo mode skips enterprise reporting; kiosk mode adds the
                    // maintenance window service; child user mode schedules the UDC job and
                    // initializes the app state controller.
                    if (!"arc_offline_demo_mode".equals(arcSetupService.provisionMode)) {
                        ArcEnterpriseReportingService.startService(context);
                    }
                    if ("arc_kiosk".equals(arcSetupService.provisionMode)) {
                        MaintenanceWindowService.startService(context);
                    }
                    if ("arc_child_user".equals(arcSetupService.provisionMode)) {
                        arcSetupService.scheduler.schedule(new ArcUnicornUdcJobConfig(new Random(), 0));
                        arcSetupService.arcUnicornAppStateController.initialize();
                    }
                    AbstractSetupService.logger.d("Setup success");
                    AbstractSetupService.logger.d("Sechduling periodic policy pull.");
                    AbstractSetupService setupService = (AbstractSetupService) this.target;
                    // Registers periodic policy pulls before post-setup starts.
                    setupService.schedulerCompat.registerPeriodicPolicyPullSchedule();
                    // The post-setup future completes into a kind 0 callback on the calling
                    // thread, which stops the service either way.
                    GoogleSignatureVerifier.addCallback(((SetupHelperImpl) setupService.setupHelper)
                            .createSetupProducerComponent().startPostSetupEntryPoint.get(),
                            new SetupResultCallback(this.target, 0), DirectExecutor.INSTANCE);
                    SetupHelper setupHelper = ((AbstractSetupService) this.target).setupHelper;
                    ArcSetupHelperImpl.logger.i("Broadcasting provisioning success.");
                    ((ArcSetupHelperImpl) setupHelper).context.sendBroadcast(ArcSetupHelperImpl.createProvisioningFinishedIntent(100));
                }
                return;
            default:
                MojoPolicyService.logger.i("Command is successfully executed");
                ((PolicyInstance.OnCommandReceivedResponse) this.target).call(2);
                return;
        }
    }
}
