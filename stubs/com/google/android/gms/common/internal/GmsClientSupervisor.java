// Stand-in (stubs/) for Play services' GmsClientSupervisor: only the members this app calls. Binds
// the in-process Play services host's services.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.BlockingServiceConnection;
import com.google.android.gms.common.ConnectionResult;

public final class GmsClientSupervisor {
    private static GmsClientSupervisor instance;
    private final Context context;

    private GmsClientSupervisor(Context context) {
        this.context = context;
    }

    public static synchronized GmsClientSupervisor getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // One supervisor per application: a new application (a new run of the app) gets a fresh one.
        if (instance == null || instance.context != app) {
            instance = new GmsClientSupervisor(app);
        }
        return instance;
    }

    /** Connects the service named by the config; a service the host does not run fails with code 16. */
    public final ConnectionResult bindService$ar$ds$fce53e56_0(GmsClientSupervisor$ConnectionStatusConfig config, BlockingServiceConnection connection) {
        IBinder binder = PlayServicesHost.get(context).bind(config.descriptor);
        if (binder == null) {
            return new ConnectionResult(16);
        }
        connection.onServiceConnected(new ComponentName(PlayServicesHost.PACKAGE, config.descriptor), binder);
        return ConnectionResult.RESULT_SUCCESS;
    }

    public final void unbindService$ar$ds$ccba66f6_0(BlockingServiceConnection connection) {
        connection.onServiceDisconnected(null);
    }
}
