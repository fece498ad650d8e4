/*
 * Handles ReportPlayStoreLocalPolicySetEvent posts through an EventBus @Subscribe method. With the
 * default thread mode, EventBus calls the handler on the thread that posted the event. The handler
 * logs the event, records a timestamp, and then passes the actual MojoPolicyService report to the
 * injected executor. This keeps the posting thread free of the service call. startListening
 * registers the listener on the app's EventBus, once.
 */
package com.google.android.apps.work.clouddpc.arc.base.appinstall;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.appinstall.events.ReportPlayStoreLocalPolicySetEvent;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.greenrobot.eventbus.Subscribe;

public final class AppInstallEventListener {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"AppInstallEventListener"});
    private final EventBus eventBus;
    private final Executor executor;
    public final MojoPolicyService mojoPolicyService;

    public AppInstallEventListener(EventBus eventBus, MojoPolicyService mojoPolicyService, ListeningExecutorService executor) {
        this.eventBus = eventBus;
        this.mojoPolicyService = mojoPolicyService;
        this.executor = executor;
    }

    @Subscribe
    public void reportPlayStoreLocalPolicySet(ReportPlayStoreLocalPolicySetEvent event) {
        logger.d("reportPlayStoreLocalPolicySet - event: " + event.packageNames.toString());
        // The timestamp is taken before the handoff. The report therefore carries the time the
        // event arrived, not the later time when the executor runs the task.
        final long currentTimeMillis = ViewCompat$Api20Impl.currentTimeMillis$ar$ds$1a7b8230_0();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Copies the immutable set into a String array inside the task. An empty set
                // yields a zero-length array, and that array is still reported.
                String[] packageNames = (String[]) event.packageNames.toArray(new String[0]);
                mojoPolicyService.reportPlayStoreLocalPolicySet(currentTimeMillis, packageNames);
            }
        });
    }

    public final void startListening() {
        logger.d("setting AppInstallEventListener as listener");
        // Setup and boot both start listening; EventBus refuses a second registration.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }
}
