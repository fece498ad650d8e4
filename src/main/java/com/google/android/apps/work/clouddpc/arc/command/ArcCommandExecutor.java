/*
 * Bundles the executor service with the map of device actions that ArcCommandTask reads in mode 0,
 * where actions are looked up by integer keys such as 256 and 1024.
 */
package com.google.android.apps.work.clouddpc.arc.command;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Map;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcCommandExecutor {
    public final ListeningExecutorService executorService;
    /**
     * Raw map whose reference is kept as given; ArcCommandTask casts each value it looks up to
     * DeviceAction.
     */
    public final Map deviceActions;

    static {
        new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcCommandExecutor"});
    }

    public ArcCommandExecutor(ListeningExecutorService executorService, Map deviceActions) {
        this.executorService = executorService;
        this.deviceActions = deviceActions;
    }
}
