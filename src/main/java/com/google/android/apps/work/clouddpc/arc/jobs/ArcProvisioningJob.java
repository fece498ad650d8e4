/*
 * Job that hands provisioning work to a background executor. execute reads a static Bundle and, if
 * one is present, submits a task that receives this job and that Bundle. The public final fields
 * hold the dependencies that task can read, all set once in the constructor. Two static sets hold
 * the supported mode names.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils;
import com.google.android.apps.work.clouddpc.arc.command.ArcCommandTask;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SingletonImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcProvisioningJob implements CloudDpcJob {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcProvisioningJob"});
    /**
     * Three mode names, built once in the static block below.
     */
    public static final ImmutableSet SUPPORTED_MODES_WITH_AUTH_TOKEN;
    /**
     * A single mode name, held in a one-element immutable set.
     */
    public static final ImmutableSet SUPPORTED_MODES_WITHOUT_ACCOUNT;
    public final Class arcSetupServiceClass;
    public final ComponentName adminComponentName;
    public final AppUtils appUtils;
    public final Context context;
    public final DevicePolicyManagerHelper devicePolicyManagerHelper;
    public final Timer managedProvisioningTimer;
    public final SharedPreferences setupPreferences;
    private final ListeningExecutorService executor;

    static {
        SUPPORTED_MODES_WITH_AUTH_TOKEN = ImmutableSet.of("arc_user", "arc_kiosk", "arc_child_user");
        SUPPORTED_MODES_WITHOUT_ACCOUNT = new SingletonImmutableSet("arc_offline_demo_mode");
    }

    public ArcProvisioningJob(Context context, ListeningExecutorService executor, ComponentName adminComponentName, Timer managedProvisioningTimer, DevicePolicyManagerHelper devicePolicyManagerHelper, AppUtils appUtils, SharedPreferences setupPreferences, Class arcSetupServiceClass) {
        this.context = context;
        this.executor = executor;
        this.adminComponentName = adminComponentName;
        this.managedProvisioningTimer = managedProvisioningTimer;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.appUtils = appUtils;
        this.setupPreferences = setupPreferences;
        this.arcSetupServiceClass = arcSetupServiceClass;
    }

    @Override
    public final ListenableFuture execute(GservicesLoader jobParameters) {
        // The Bundle comes from a static field, not from jobParameters, so the task uses whatever
        // is stored there at the moment execute runs.
        Object obj = jobParameters.GservicesLoader$ar$observer;
        // With no Bundle stored, the job completes at once with false and nothing is submitted to
        // the executor.
        if (obj == null) {
            return GoogleSignatureVerifier.immediateFuture(false);
        }
        // The stored value is cast to Bundle before submission, so a value of another type throws
        // ClassCastException here on the calling thread rather than inside the task.
        return this.executor.submit(new ArcCommandTask(this, (Bundle) obj, 2));
    }
}
