/*
 * Runs a started, unbound service whose creation only obtains the service component and asks it to
 * inject this service. Other code starts it through startService. If the component cannot be
 * provided or injection throws IllegalStateException, the service stops itself and logs a warning.
 */
package com.google.android.apps.work.clouddpc.arc.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.view.ViewCompat$Api23Impl;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public class ArcEnterpriseReportingService extends Service {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcEnterpriseReportingService"});
    private ArcServiceComponent serviceComponent;

    public static void startService(Context context) {
        Intent intent = new Intent(context, ArcEnterpriseReportingService.class);
        context.startService(intent);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Binding is not offered; a null binder means the service can only be started.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        logger.i("Starting service...");
        try {
            // The component is fetched once and cached in the field for later use.
            if (this.serviceComponent == null) {
                this.serviceComponent = (ArcServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, ArcServiceComponent.class);
            }
            this.serviceComponent.injectArcEnterpriseReportingService();
        } catch (IllegalStateException e) {
            stopSelf();
            logger.w("CloudDPC is started into an unusual state. Stop running ".concat(String.valueOf(getClass().getName())), e);
        }
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Returns Service.START_STICKY (1), so the system may recreate the service after killing
        // it without redelivering the intent.
        return 1;
    }
}
