/*
 * Starts the graduation job only when setup has finished and the device is on the ARC child flow,
 * and otherwise just logs the reason. Injection supplies the scheduler.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobScheduler;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.InjectableBroadcastReceiver;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJobConfig;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcUnicornGraduationReceiver extends InjectableBroadcastReceiver<ArcReceiverComponent> {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcUnicornGraduationReceiver"});
    /**
     * Must be set through injectContext before onReceive runs, because onReceive calls it without
     * a null check.
     */
    public CloudDpcJobScheduler scheduler;

    public ArcUnicornGraduationReceiver() {
        super(ArcReceiverComponent.class);
    }

    @Override
    public final void injectContext(Context context) {
        receiverComponent(context).injectArcUnicornGraduationReceiver(this);
    }

    @Override
    public final void onReceive(Context context, Intent intent, boolean flag) {
        // The setup check comes first, so a device that has not finished setup is reported as such
        // even if it is also not a child flow.
        if (!AppPreferences.hasSetupFinished(context)) {
            // The exception is only handed to the logger and never thrown, so the broadcast still
            // completes normally.
            logger.f(new IllegalStateException("Attempt to initiate graduation before setup finished."));
        } else if (!AppPreferences.isArcChildFlow(context)) {
            logger.f(new IllegalStateException("Attempt to initiate graduation for non-child-account."));
        } else {
            // Scheduling happens only after both checks pass; a fresh job config is built for each
            // broadcast.
            this.scheduler.schedule(new ArcUnicornGraduationJobConfig());
        }
    }
}
