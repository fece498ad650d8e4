/*
 * Gives access to the SharedPreferences file named intentParameters and holds two static objects
 * built from the names oAuthToken and provisioningMode.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.content;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.view.ViewCompat$Api23Impl;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class IntentParametersPrefs {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport oAuthToken = new MainThreadSupport$AndroidHandlerMainThreadSupport("oAuthToken");
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport provisioningMode = new MainThreadSupport$AndroidHandlerMainThreadSupport("provisioningMode");

    /**
     * The file name is fixed, so every caller works on the same intentParameters store, apart from
     * the prefs file used by AppPreferences.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return ViewCompat$Api23Impl.getSharedPreferences(context, "intentParameters");
    }
}
