/*
 * Runs ARC device setup as a foreground service on top of AbstractSetupService. Creation runs the
 * base class first, and its IllegalStateException stops the service; otherwise a setup-in-progress
 * notification is built and the service is moved to the foreground. start maps the provisioning
 * mode to a stored policy token key, starts listening for app installs and launches the
 * asynchronous setup chain through SetupHelperImpl; a mode outside the ARC set fails setup at
 * once. setupFailedInternal clears the started flag, reports timing only for an initial setup, and
 * always broadcasts the failure intent.
 */
package com.google.android.apps.work.clouddpc.arc.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.core.app.NotificationCompat$BigTextStyle;
import androidx.core.app.NotificationCompat$Builder;
import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.DaggerArcApplicationComponent;
import com.google.android.apps.work.clouddpc.arc.R;
import com.google.android.apps.work.clouddpc.arc.base.appinstall.AppInstallEventListener;
import com.google.android.apps.work.clouddpc.arc.base.constants.ProvisionConstants;
import com.google.android.apps.work.clouddpc.arc.base.constants.ProvisioningLogicConstants;
import com.google.android.apps.work.clouddpc.arc.base.exception.ManagedProvisioningException;
import com.google.android.apps.work.clouddpc.arc.base.exception.SetupStepException;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobScheduler;
import com.google.android.apps.work.clouddpc.arc.base.services.AbstractSetupService;
import com.google.android.apps.work.clouddpc.arc.base.services.SetupResultCallback;
import com.google.android.apps.work.clouddpc.arc.base.setup.util.SetupHelper;
import com.google.android.apps.work.clouddpc.arc.base.setup.util.impl.SetupHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.SetupTimer;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters;
import com.google.android.apps.work.clouddpc.arc.controllers.ArcUnicornAppStateController;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.stable.PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda3;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.DirectExecutor;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcSetupService extends AbstractSetupService {

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcSetupService"});
    /**
     * None of these public fields is assigned in this class; the methods below read them without
     * null checks.
     */
    public AppInstallEventListener appInstallEventListener;
    /**
     * Its looper field is cast to Context and used to load the notification title.
     */
    public MainThreadSupport$AndroidHandlerMainThreadSupport arcNotificationHelper;
    public ArcUnicornAppStateController arcUnicornAppStateController;
    public CloudDpcJobScheduler scheduler;
    /**
     * Read and created only through the synchronized serviceComponent().
     */
    private ArcServiceComponent serviceComponent;

    @Override // android.app.Service
    public final void onCreate() {
        // A failing base creation stops the service and returns before any notification is built
        // or startForeground is called.
        try {
            super.onCreate();
        } catch (IllegalStateException e) {
            stopSelf();
            logger.w("CloudDPC is started into an unusual state. Stop running ".concat(String.valueOf(getClass().getName())), e);
            return;
        }
        // The title is loaded through the helper's context, while the description below comes from
        // this service's own resources.
        String string = ((Context) this.arcNotificationHelper.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper)
                .getString(R.string.managed_device_setup_in_progress);
        String string2 = getString(R.string.work_profile_setup_in_progress_desc);
        NotificationCompat$Builder builder = new NotificationCompat$Builder(this, "notification_channel_setup");
        ViewCompat$Api28Impl.provideDefaultEnterpriseColor().intValue();
        // A fixed colour value is set; the value fetched on the line above is not used.
        builder.mColor = -12303292;
        builder.setContentText(string2);
        // The big-text style repeats the description so the full text shows when the notification
        // is expanded.
        NotificationCompat$BigTextStyle bigTextStyle = new NotificationCompat$BigTextStyle();
        bigTextStyle.bigText(string2);
        builder.setStyle(bigTextStyle);
        builder.setContentTitle(string);
        AccessibilityManager accessibilityManager = (AccessibilityManager)
                getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only with accessibility on: a ticker such as "Title. Description" is added, DEFAULT_ALL
        // turns on sound, vibration and lights, and FLAG_SHOW_LIGHTS is set.
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            builder.setTicker(TextUtils.concat(string, ". ", string2).toString());
            builder.mNotification.defaults = Notification.DEFAULT_ALL;
            builder.mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
        Intent action = new Intent("com.google.android.apps.work.clouddpc.ACTION_SETUP_NOTIFICATION_TAP");
        // Request code 0; FLAG_IMMUTABLE is passed only when isAtleastT() is true, otherwise the
        // flags are 0.
        builder.mContentIntent = PendingIntent.getBroadcast(this, 0, action, ViewCompat$Api20Impl.isAtleastT() ? PendingIntent.FLAG_IMMUTABLE : 0);
        builder.setSmallIcon(R.drawable.quantum_ic_enterprise_googblue_24);
        builder.setFlag$ar$ds(2);
        // Promotes the service to the foreground under notification id 200 with the notification
        // just built.
        startForeground(200, builder.build());
    }

    /**
     * Lazily provides and caches the component; synchronized so concurrent callers get the same
     * instance.
     */
    public final synchronized ArcServiceComponent serviceComponent() {
        if (this.serviceComponent == null) {
            this.serviceComponent = (ArcServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, ArcServiceComponent.class);
        }
        return this.serviceComponent;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.services.AbstractSetupService
    protected final void setupFailedInternal(SetupStepException setupStepException) {
        // Cleared first in every case, before any reporting or broadcast.
        AppPreferences.setSetupStarted(this, false);
        if (this.isInitialSetup) {
            // Failure types listed as intended skip logger.f; every other type is passed to it.
            if (!ProvisionConstants.INTENDED_SETUP_FAILURE_TYPES.contains(Integer.valueOf(setupStepException.getFailureType()))) {
                AbstractSetupService.logger.f(setupStepException);
            }
            SetupTimer setupTimer = this.timer;
            // Timing is reported only if a timer exists and is still running; an absent or stopped
            // timer is skipped.
            if (setupTimer != null && setupTimer.isRunning()) {
                Bundle bundle = new Bundle();
                if (setupStepException != null) {
                    bundle.putInt("error_type", setupStepException.getFailureType());
                    // The reason joins the cause's class name and the message, e.g. an IOException
                    // cause with message "timeout" gives "java.io.IOException: timeout".
                    bundle.putString("error_reason", setupStepException.getCause().getClass().getName() + ": " + setupStepException.getMessage());
                }
                // Both reports mark the setup as failed (false); the first also carries the error
                // bundle.
                setupTimer.stopAndReport(false, bundle);
                setupTimer.mojoReportTime(false);
            }
        }
        // The failure broadcast goes out whether or not this was the initial setup.
        sendBroadcast(this.setupHelper.getSetupFailureIntent(setupStepException));
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.services.AbstractSetupService
    protected final void setupInjection() {
        // Goes through serviceComponent() so the component is created once and then reused.
        serviceComponent().injectArcSetupService(this);
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.services.AbstractSetupService
    protected final void start() {
        String str;
        // Only ARC provisioning modes go on; any other mode falls through to setupFailed at the
        // end.
        if (ProvisioningLogicConstants.ARC_PROVISIONING_MODES.contains(this.provisionMode)) {
            char c = 3;
            // Maps mode to a case number: user 0, child 1, kiosk 2, offline demo 3. A mode in the
            // ARC set but not listed here gets 65535 and so a null key; e.g. "arc_kiosk" gives 2
            // and then "arc_kiosk_dmtoken".
            switch (this.provisionMode) {
                case "arc_offline_demo_mode":
                    c = 3;
                    break;
                case "arc_child_user":
                    c = 1;
                    break;
                case "arc_kiosk":
                    c = 2;
                    break;
                case "arc_user":
                    c = 0;
                    break;
                default:
                    c = 65535;
                    break;
            }
            if (c == 0) {
                str = "arc_dmtoken";
            } else if (c == 1) {
                str = "arc_child_dmtoken";
            } else if (c != 2) {
                str = c != 3 ? null : "arc_offline_demo_mode_dmtoken";
            } else {
                str = "arc_kiosk_dmtoken";
            }
            // apply() writes the key asynchronously, so the call does not wait for storage.
            AppPreferences.getSharedPreferences(this).edit().putString("profile_policy_token_key", str).apply();
            // Install listening starts before the setup chain is launched.
            this.appInstallEventListener.startListening();
            AbstractSetupService.logger.i("Starting setup");
            SetupHelper setupHelper = this.setupHelper;
            SetupHelperImpl setupHelperImpl = (SetupHelperImpl) setupHelper;
            // Parameters are read from the helper's stored preferences at the moment setup starts.
            SetupParameters setupParameters = SetupParameters.fromPreferences(setupHelperImpl.context);
            DaggerArcApplicationComponent.ArcSetupProducerComponentImpl producerComponent = setupHelperImpl.createSetupProducerComponent();
            // Starts the setup entry point's future; if it fails with any Throwable, the lambda
            // holding the helper, parameters and component supplies the replacement future. The
            // result then goes to an AbstractSetupService$2 callback, and both stages use
            // DirectExecutor, so they run on whichever thread completes the previous stage.
            GoogleSignatureVerifier.addCallback(AbstractCatchingFuture.createAsync(producerComponent.startSetupEntryPoint.get(), Throwable.class, new PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda3(setupHelper, setupParameters, producerComponent, 1), DirectExecutor.INSTANCE), new SetupResultCallback(this, 1), DirectExecutor.INSTANCE);
            // Returning here keeps a valid mode from reaching the failure below.
            return;
        }
        // The failure carries the unexpected mode encoded with PII removed, so it can be reported
        // without personal data.
        setupFailed(new SetupStepException(new ManagedProvisioningException("Unexpected provisioning mode"), ViewCompat$Api23Impl.buildSetupParameters(null, this.provisionMode).encodeRemovingPii()));
    }
}
