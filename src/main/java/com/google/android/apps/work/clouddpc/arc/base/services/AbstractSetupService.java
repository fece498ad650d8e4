/*
 * Base started service that drives device setup. onCreate decides whether this is an initial setup
 * and lets the subclass inject its dependencies. onStartCommand validates the provisioning mode
 * and device owner status, starts a SetupTimer on initial setup and calls the subclass's start().
 * setupFailed logs, runs the subclass hook and stops the service. SetupResultCallback reads
 * isInitialSetup, timer and provisionMode, so these fields stay visible to it.
 */
package com.google.android.apps.work.clouddpc.arc.base.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.apps.work.clouddpc.arc.base.constants.ProvisioningLogicConstants;
import com.google.android.apps.work.clouddpc.arc.base.exception.ManagedProvisioningException;
import com.google.android.apps.work.clouddpc.arc.base.exception.SetupStepException;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.setup.util.SetupHelper;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.SetupTimer;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters;
import com.google.android.apps.work.clouddpc.arc.reporting.MojoEnterpriseReportingService;

import java.util.Objects;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public abstract class AbstractSetupService extends Service {

    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"AbstractSetupService"});
    /**
     * Injected fields; onStartCommand relies on devicePolicyManagerHelper and setupTimerFactory,
     * so setupInjection() must fill them during onCreate.
     */
    public CloudDpcJobSchedulerCompat schedulerCompat;
    public SetupHelper setupHelper;
    public DevicePolicyManagerHelper devicePolicyManagerHelper;
    /**
     * Its looper field is read in onStartCommand as a Provider of MojoEnterpriseReportingService
     * for the timer.
     */
    public MainThreadSupport$AndroidHandlerMainThreadSupport setupTimerFactory;
    public SetupTimer timer;
    protected String provisionMode;
    protected boolean isInitialSetup;
    private SetupParameters setupParameters;
    /**
     * Guards against a second start while setup runs; nothing in this class resets it.
     */
    private boolean hasSetupStarted;

    /**
     * Loaded lazily from preferences on first use and cached for the life of the service instance.
     */
    protected final SetupParameters getSetupParameters() {
        if (setupParameters == null) {
            setupParameters = SetupParameters.fromPreferences(this);
        }
        return setupParameters;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // True unless the device was compliant at some point and setup has also finished; for
        // example, compliant once but not finished still gives true.
        isInitialSetup = !AppPreferences.wasDeviceEverCompliant(this) || !AppPreferences.hasSetupFinished(this);
        setupInjection();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        logger.i("onStartCommand: " + flags + " " + startId
                + " hasSetupStarted: " + hasSetupStarted);
        // A START_STICKY restart redelivers a null intent; that case does nothing and leaves the
        // service running.
        if (intent == null) {
            return START_STICKY;
        }

        if(hasSetupStarted) {
            logger.d("Setup started again while still running, ignoring");
            return START_STICKY;
        }

        provisionMode = getSetupParameters().provisioningMode;
        String.valueOf(getSetupParameters());
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();

        // Both the mode check and device owner status must pass; otherwise setupFailed stops the
        // service before hasSetupStarted is set.
        if (!ProvisioningLogicConstants.ARC_PROVISIONING_MODES.contains(provisionMode)
                || !devicePolicyManagerHelper.isDeviceOwnerApp()) {
            setupFailed(new SetupStepException(
                    new ManagedProvisioningException("Incorrect device management mode"),
                    getSetupParameters().encodeRemovingPii()));
            return START_STICKY;
        }
        hasSetupStarted = true;

        // The timer exists only for initial setup; SetupResultCallback checks it for null before
        // stopping and reporting it.
        if (isInitialSetup) {
            Object reportingServiceProvider = setupTimerFactory.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
            timer = new SetupTimer(
                    Objects.requireNonNull((MojoEnterpriseReportingService) ((Provider) reportingServiceProvider).get()),
                    Objects.requireNonNull(provisionMode));
            timer.start();
        }

        start();
        // The return value of the superclass decides the restart behaviour after a successful
        // start.
        return super.onStartCommand(intent, flags, startId);
    }

    protected abstract void setupInjection();

    /**
     * The base version throws NullPointerException, so every concrete subclass must override it.
     */
    protected void start() {
        throw null;
    }

    /**
     * Reached from validation above and from SetupResultCallback; always ends with stopSelf().
     */
    public final void setupFailed(SetupStepException exception) {
        logger.e("Setup failed.", exception);
        setupFailedInternal(exception);
        logger.d("stopSelf");
        stopSelf();
    }

    /**
     * The base version throws, so subclasses must override it to handle failures.
     */
    protected void setupFailedInternal(SetupStepException exception) {
        throw null;
    }
}
