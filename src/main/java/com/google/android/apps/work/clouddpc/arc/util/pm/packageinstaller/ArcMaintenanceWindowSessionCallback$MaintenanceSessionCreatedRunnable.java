/*
 * Handles a newly created install session. It reads the live session info from the package
 * installer and saves it in the shared cache under its session id. When the session belongs to a
 * force-installed app, it tells the kiosk session service the session was created.
 */
package com.google.android.apps.work.clouddpc.arc.util.pm.packageinstaller;

import android.content.Context;
import android.content.pm.PackageInstaller;

import com.google.android.apps.work.clouddpc.arc.kiosk.MojoKioskSessionService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

final class ArcMaintenanceWindowSessionCallback$MaintenanceSessionCreatedRunnable extends ArcMaintenanceWindowSessionCallback$AbstractMaintenanceSessionRunnable {
    private final PackageInstaller packageInstaller;

    public ArcMaintenanceWindowSessionCallback$MaintenanceSessionCreatedRunnable(Context context, MojoKioskSessionService mojoKioskSessionService, int i) {
        super(context, mojoKioskSessionService, i);
        // The installer is fetched in the constructor, which runs on the thread that received the
        // callback, not on the handler thread.
        this.packageInstaller = context.getPackageManager().getPackageInstaller();
    }

    @Override
    protected final void executeRpc(MojoKioskSessionService mojoKioskSessionService, int sessionId) throws InterruptedException, TimeoutException, ExecutionException {
        mojoKioskSessionService.onMaintenanceSessionCreated(sessionId);
    }

    @Override
    protected final PackageInstaller.SessionInfo getSessionInfo(int sessionId) {
        // Any non-null info is cached before the managed-app filter runs, so the cache also holds
        // sessions of other apps until their finished event removes them. On null nothing is
        // cached, and the base check then skips the RPC.
        PackageInstaller.SessionInfo sessionInfo = this.packageInstaller.getSessionInfo(sessionId);
        if (sessionInfo == null) {
            MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
            return sessionInfo;
        }
        ArcMaintenanceWindowSessionCallback$SessionInfoCache.cache.put(sessionId, sessionInfo);
        return sessionInfo;
    }
}
