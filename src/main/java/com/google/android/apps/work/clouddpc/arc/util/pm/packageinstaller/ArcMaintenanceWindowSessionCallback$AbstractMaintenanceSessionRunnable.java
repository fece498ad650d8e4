/*
 * Shared skeleton for the created and finished runnables. run fetches session info through the
 * subclass and checks that the session's package is in the force-installed app list. Only then
 * does it call the subclass's RPC on the kiosk session service. Subclasses choose where the info
 * comes from and which RPC is sent, and the finished subclass also widens the check.
 */
package com.google.android.apps.work.clouddpc.arc.util.pm.packageinstaller;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.os.RemoteException;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.kiosk.MojoKioskSessionService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

abstract class ArcMaintenanceWindowSessionCallback$AbstractMaintenanceSessionRunnable implements Runnable {
    private final Context context;
    private final MojoKioskSessionService mojoKioskSessionService;
    private final int sessionId;

    public ArcMaintenanceWindowSessionCallback$AbstractMaintenanceSessionRunnable(Context context, MojoKioskSessionService mojoKioskSessionService, int i) {
        this.context = context;
        this.mojoKioskSessionService = mojoKioskSessionService;
        this.sessionId = i;
    }

    /**
     * Null info returns false, so a session that cannot be found sends no RPC unless a subclass
     * overrides this. Otherwise the result is whether the app package name is in the collection
     * returned for this context, which is read again on every call.
     */
    protected boolean isSessionOfManagedApp(PackageInstaller.SessionInfo sessionInfo) {
        if (sessionInfo == null) {
            return false;
        }
        String appPackageName = sessionInfo.getAppPackageName();
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        return ViewCompat$Api23Impl.getForceInstalledApps(this.context).contains(appPackageName);
    }

    @Override
    public final void run() {
        // getSessionInfo is called exactly once per run, which matters because the finished
        // subclass removes the cache entry as it reads it.
        if (isSessionOfManagedApp(getSessionInfo(this.sessionId))) {
            try {
                executeRpc(this.mojoKioskSessionService, this.sessionId);
            } catch (RemoteException | InterruptedException | TimeoutException | IllegalStateException | ExecutionException e) {
                Exception failure = e;
                ArcMaintenanceWindowSessionCallback.logger.e("Failed to pass the SessionCallback to Chrome via ARC++", failure);
                if (failure instanceof InterruptedException) {
                    // Catching the exception cleared the interrupted status, so it is set again to
                    // let later code on this thread still see the interrupt.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    protected abstract void executeRpc(MojoKioskSessionService mojoKioskSessionService, int sessionId) throws RemoteException, InterruptedException, TimeoutException, ExecutionException;

    protected abstract PackageInstaller.SessionInfo getSessionInfo(int sessionId);
}
