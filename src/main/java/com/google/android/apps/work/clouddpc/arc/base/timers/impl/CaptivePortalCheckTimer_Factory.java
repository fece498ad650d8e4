/*
 * Switching Dagger Factory: one class serves several bindings, and get returns the object chosen
 * by the switchId fixed at construction. Most cases build a new object on every get call. getTen
 * and getSixty are static providers of constant values.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api28Impl;
import androidx.core.view.ViewCompat$Api30Impl;

import com.google.android.apps.work.clouddpc.arc.services.ArcSetupService;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda1;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Switching factory that provides the instance selected by its switch id.
 */
public final class CaptivePortalCheckTimer_Factory implements Factory {

    /**
     * Any id outside 0 to 10 falls to the default branch.
     */
    private final int switchId;

    public CaptivePortalCheckTimer_Factory(int switchId) {
        this.switchId = switchId;
    }

    public static final Long getTen() {
        return 10L;
    }

    public static final Long getSixty() {
        return 60L;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                return new CaptivePortalCheckTimer();
            case 1:
                // Each get call with id 1 creates a new pool of two threads and passes it to the
                // returned lambda.
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(2);
                return new TaskGraphExecutors$$ExternalSyntheticLambda1(newFixedThreadPool);
            case 2:
                return new NetworkAvailabilityCheckTimer();
            case 3:
                return new ViewCompat$Api20Impl();
            case 4:
                return new ViewCompat$Api20Impl();
            case 5:
                return new EventBus();
            case 6:
                // Returns the Class object itself, not an instance.
                return ArcSetupService.class;
            case 7:
                // Case 7 yields null, and cases 8 and 9 throw NullPointerException, because
                // throwing null does so.
                return null;
            case 8:
                throw null;
            case 9:
                throw null;
            case 10:
                return ViewCompat$Api28Impl.provideDefaultEnterpriseColor();
            default:
                return new ViewCompat$Api30Impl(null);
        }
    }
}
