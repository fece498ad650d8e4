/*
 * Base for setup helpers that holds a context, app utilities and a cache object, and builds a
 * setup producer component on demand. createSetupProducerComponent first loads the setup
 * parameters from preferences and stores them in the cache's
 * GoogleApiAvailabilityCache$ar$apiAvailability field. It then pairs them with the application
 * component kept in GoogleApiAvailabilityCache$ar$apiAvailabilityCache. Subclasses supply
 * getSetupFailureIntent.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.util.impl;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.DaggerArcApplicationComponent;
import com.google.android.apps.work.clouddpc.arc.base.setup.util.SetupHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters;
import com.google.android.gms.common.internal.GoogleApiAvailabilityCache;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Abstract base implementation of {@link SetupHelper}.
 */
public abstract class SetupHelperImpl implements SetupHelper {

    public final Context context;
    public final AppUtils appUtils;
    /**
     * Every createSetupProducerComponent call overwrites this object's parameters field.
     */
    private final GoogleApiAvailabilityCache cache;

    protected SetupHelperImpl(Context context, GoogleApiAvailabilityCache cache, AppUtils appUtils) {
        this.context = context;
        this.cache = cache;
        this.appUtils = appUtils;
    }

    // Builds the setup producer component from the setup parameters stored in preferences.
    public final DaggerArcApplicationComponent.ArcSetupProducerComponentImpl createSetupProducerComponent() {
        Context context = this.context;
        GoogleApiAvailabilityCache cache = this.cache;
        // The store happens before the null check, so a null result still replaces parameters left
        // by an earlier call.
        cache.GoogleApiAvailabilityCache$ar$apiAvailability = SetupParameters.fromPreferences(context);
        if (cache.GoogleApiAvailabilityCache$ar$apiAvailability == null) {
            // Parameters must already be saved in preferences. Otherwise the message is the
            // canonical class name followed by " must be set".
            throw new IllegalStateException(
                    String.valueOf(SetupParameters.class.getCanonicalName()).concat(" must be set"));
        }
        MainThreadSupport$AndroidHandlerMainThreadSupport support = new MainThreadSupport$AndroidHandlerMainThreadSupport((boolean[]) null);
        // The cast requires that field to hold the application component; anything else throws
        // ClassCastException.
        DaggerArcApplicationComponent.ArcApplicationComponentImpl applicationComponent =
                (DaggerArcApplicationComponent.ArcApplicationComponentImpl) cache.GoogleApiAvailabilityCache$ar$apiAvailabilityCache;
        SetupParameters parameters = (SetupParameters) cache.GoogleApiAvailabilityCache$ar$apiAvailability;
        return new DaggerArcApplicationComponent.ArcSetupProducerComponentImpl(applicationComponent, support, parameters);
    }
}
