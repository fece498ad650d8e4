/*
 * Applies the APK cache policy by checking the policy name and value, then storing the value as
 * the "apkCacheEnabled" flag. The inherited verifier and the static value-type check run first.
 * The cast and the write happen only after both return, so if either check throws, the preferences
 * are left as they were.
 */
package com.google.android.apps.work.clouddpc.arc.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A verified version of {@link ApkCacheHandler}.
 */
public final class ApkCacheHandler_Verified extends ApkCacheHandler {
    /**
     * Constructor, with normal {@link Context} parameter to be used across all
     * apply methods.
     *
     * @param context A normal {@link Context}.
     */
    public ApkCacheHandler_Verified(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport support) {
        super(context, support);
    }

    @Override
    public void apply(String policyName, Object policyValue)
            throws PolicyHandlerException, BulkPolicyException {
        verifier.verifyAdminType$ar$ds(policyName, 1);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyName, policyValue, 32);
        // Unboxing cast: a null value throws NullPointerException and a value that is not a
        // Boolean throws ClassCastException.
        final boolean enabled = (boolean) policyValue;
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the caller is not blocked on I/O.
        PolicySharedPref.getSharedPreferences(context).edit().putBoolean(
                "apkCacheEnabled", enabled).apply();
    }
}
