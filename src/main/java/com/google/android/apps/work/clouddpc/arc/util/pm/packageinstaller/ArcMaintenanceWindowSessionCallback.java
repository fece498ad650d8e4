/*
 * Receives package installer session events and forwards only creation and completion to the kiosk
 * session service, away from the thread that delivered the callback. Each event is wrapped in a
 * runnable and posted to one private handler thread, so the runnables run one at a time in arrival
 * order. That order matters because the created runnable stores session info in a shared static
 * cache, and the finished runnable later removes it. Active, badging and progress changes are
 * ignored.
 */
package com.google.android.apps.work.clouddpc.arc.util.pm.packageinstaller;

import _COROUTINE._BOUNDARY;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.apps.work.clouddpc.arc.kiosk.MojoKioskSessionService;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A {@link PackageInstaller.SessionCallback} that dispatches the onCreated and onFinished events to the
 * {@link MojoKioskSessionService}.
 */
public final class ArcMaintenanceWindowSessionCallback extends PackageInstaller.SessionCallback {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcMaintenanceWindowSessionCallback"});
    private final Context context;
    private final MojoKioskSessionService mojoKioskSessionService;
    private final Handler sessionCallbackHandler;

    public ArcMaintenanceWindowSessionCallback(Context context, MojoKioskSessionService mojoKioskSessionService) {
        // Priority 10 is numerically above the default 0, so this callback thread runs below
        // normal threads.
        HandlerThread handlerThread = new HandlerThread("clouddpc-pi-callback", 10);
        this.context = context;
        this.mojoKioskSessionService = mojoKioskSessionService;
        // The thread must be started before getLooper is called on the next line.
        handlerThread.start();
        sessionCallbackHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public final void handleMessage(Message message) {
                message.getCallback().run();
            }
        };
    }

    @Override
    public final void onActiveChanged(int i, boolean z) {
    }

    @Override
    public final void onBadgingChanged(int i) {
    }

    @Override
    public final void onCreated(int i) {
        logger.d(_BOUNDARY._BOUNDARY$ar$MethodOutlining(i, "onCreated - sessionId: "));
        // Only the session id is passed; the runnable looks up the session info itself when it
        // runs on the handler thread.
        this.sessionCallbackHandler.post(new ArcMaintenanceWindowSessionCallback$MaintenanceSessionCreatedRunnable(this.context, this.mojoKioskSessionService, i));
    }

    @Override
    public final void onFinished(int i, boolean z) {
        logger.d("onFinished - sessionId: " + i + ", success: " + z);
        // This goes to the same queue as the created runnable, so a session's cache removal runs
        // after its earlier cache insert.
        this.sessionCallbackHandler.post(new ArcMaintenanceWindowSessionCallback$MaintenanceSessionFinishedRunnable(this.context, this.mojoKioskSessionService, i, z));
    }

    @Override
    public final void onProgressChanged(int i, float f) {
    }
}
