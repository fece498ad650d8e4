/*
 * Started, unbound service that obtains the service component, has it inject this instance, then
 * registers itself as the listener of mojoPolicyService. The order matters: setListener runs only
 * after injection succeeded, because the shown code never assigns mojoPolicyService itself. If
 * providing the component or injecting throws IllegalStateException, the service stops itself,
 * logs, and returns before touching the listener.
 */
package com.google.android.apps.work.clouddpc.arc.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService$Listener;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcPolicyService extends Service implements MojoPolicyService$Listener {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcPolicyService"});
    /**
     * Never assigned in this class; onCreate reads it right after injectArcPolicyService without a
     * null check.
     */
    public MojoPolicyService mojoPolicyService;
    public ArcPolicyUpdaterFactoryImpl policyUpdaterFactory;
    private ArcServiceComponent serviceComponent;

    public static void startService(Context context) {
        Intent intent = new Intent(context, ArcPolicyService.class);
        context.startService(intent);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        logger.i("Starting service...");
        try {
            // Lazily fetched and cached, so a repeated onCreate on the same instance reuses it.
            if (this.serviceComponent == null) {
                this.serviceComponent = (ArcServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, ArcServiceComponent.class);
            }
            this.serviceComponent.injectArcPolicyService(this);
        } catch (IllegalStateException e) {
            stopSelf();
            logger.w("CloudDPC is started into an unusual state. Stop running ".concat(String.valueOf(getClass().getName())), e);
            // Returning skips setListener, which would otherwise run on a service that is stopping
            // without injection.
            return;
        }
        this.mojoPolicyService.setListener(this);
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY (1), the same restart behaviour as the reporting service.
        return 1;
    }
}
