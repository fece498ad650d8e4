/*
 * Handles a finished install session. It takes the session info saved at creation out of the
 * shared cache. It then sends the finished notice, with the callback's success flag, to the kiosk
 * session service when the session is managed or its info is unknown.
 */
package com.google.android.apps.work.clouddpc.arc.util.pm.packageinstaller;

import android.content.Context;
import android.content.pm.PackageInstaller;

import com.google.android.apps.work.clouddpc.arc.kiosk.MojoKioskSessionService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

final class ArcMaintenanceWindowSessionCallback$MaintenanceSessionFinishedRunnable extends ArcMaintenanceWindowSessionCallback$AbstractMaintenanceSessionRunnable {
    private final boolean success;

    public ArcMaintenanceWindowSessionCallback$MaintenanceSessionFinishedRunnable(Context context, MojoKioskSessionService mojoKioskSessionService, int i, boolean z) {
        super(context, mojoKioskSessionService, i);
        this.success = z;
    }

    @Override
    protected final void executeRpc(MojoKioskSessionService mojoKioskSessionService, int sessionId) throws InterruptedException, TimeoutException, ExecutionException {
        mojoKioskSessionService.onMaintenanceSessionFinished(sessionId, this.success);
    }

    @Override
    protected final PackageInstaller.SessionInfo getSessionInfo(int sessionId) {
        // Removing rather than reading keeps the cache from growing, since each entry lives only
        // from its session's created event to its finished event. A second finished event for the
        // same id finds nothing.
        PackageInstaller.SessionInfo sessionInfo = (PackageInstaller.SessionInfo) ArcMaintenanceWindowSessionCallback$SessionInfoCache.cache.remove(Integer.valueOf(sessionId));
        if (sessionInfo == null) {
            MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        }
        return sessionInfo;
    }

    @Override
    protected final boolean isSessionOfManagedApp(PackageInstaller.SessionInfo sessionInfo) {
        // With no cached info the package cannot be checked, so the notice is sent anyway. For
        // example, a session whose created runnable found no info is skipped at creation but still
        // reported here when it finishes.
        if (sessionInfo == null) {
            return true;
        }
        return super.isSessionOfManagedApp(sessionInfo);
    }
}
