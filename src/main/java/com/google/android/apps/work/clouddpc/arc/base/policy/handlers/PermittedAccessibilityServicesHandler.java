/*
 * Base type for the permitted accessibility services policy. It keeps the context, device policy
 * manager, admin component and accessibility manager that
 * PermittedAccessibilityServicesHandler_Verified uses, and passes the verifier to PolicyHandler
 * for the admin and value type checks.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Sets the permitted accessibility services and records the packages of enabled non system
 * accessibility services that are not permitted as disallowed.
 */
public class PermittedAccessibilityServicesHandler extends PolicyHandler {

    /**
     * Shared logger named after this class; the subclass logs each package it adds to the
     * disallowed set through it.
     */
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;

    static {
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(
                new String[] {"PermittedAccessibilityServicesHandler"});
    }

    /**
     * Used by the subclass for package info lookups and for saving the disallowed set.
     */
    public final Context context;
    public final DevicePolicyManager devicePolicyManager;
    /**
     * Admin passed to both the set and get permitted accessibility services calls.
     */
    public final ComponentName adminComponentName;
    /**
     * Supplies the currently enabled accessibility services, which the subclass checks against the
     * permitted list.
     */
    public final AccessibilityManager accessibilityManager;

    public PermittedAccessibilityServicesHandler(
            Context context,
            ComponentName adminComponentName,
            DevicePolicyManager devicePolicyManager,
            AccessibilityManager accessibilityManager,
            MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
        super(verifier);

        this.context = context;
        this.devicePolicyManager = devicePolicyManager;
        this.adminComponentName = adminComponentName;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public void apply(String policyKey, Object policyValue) throws PolicyHandlerException {
        throw null; // Overridden by the verified subclass.
    }
}
