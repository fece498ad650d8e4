/*
 * Base handler for the APK cache policy. It keeps the Context it is given and passes the
 * main-thread support object to PolicyHandler. ApkCacheHandler_Verified does the checking and
 * writes the value into the policy shared preferences through this context.
 */
package com.google.android.apps.work.clouddpc.arc.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Policy handler that is responsible for enabling / disabling APK cache on the device.
 */
public class ApkCacheHandler extends PolicyHandler {

    /**
     * The {@link Context} used to reach the policy shared preferences.
     */
    public final Context context;

    /**
     * Constructor, with normal {@link Context} parameter to be used across all apply methods.
     * @param context A normal {@link Context}.
     */
    public ApkCacheHandler(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport support) {
        super(support);
        // Public and final so subclasses can reach the preferences when their apply method runs.
        this.context = context;
    }

    @Override
    public void apply(String policyName, Object policyValue) throws PolicyHandlerException,
            BulkPolicyException {
        throw null;
    }
}
