/*
 * Base type for the maintenance window policy. It keeps the context that
 * MaintenanceWindowHandler_Verified uses to read and write the stored start and end times, and
 * passes the verifier to PolicyHandler.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Defines the behavior that is carried out when affecting the maintenance window policy. The start
 * and end time of the maintenance window is saved locally.
 */
public class MaintenanceWindowHandler extends PolicyHandler {

    /**
     * Source of the shared preferences that the subclass compares against and writes to.
     */
    public final Context context;

    public MaintenanceWindowHandler(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
        super(verifier);

        this.context = context;
    }

    @Override
    public void apply(String policyKey, Object policyValue)
            throws BulkPolicyException, PolicyHandlerException {
        throw null; // Overridden by the verified subclass.
    }
}
