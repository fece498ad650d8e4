/*
 * Stores the maintenance window start and end times from a JSON object policy value in shared
 * preferences, and skips the write when both already match the stored values.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONObject;

public final class MaintenanceWindowHandler_Verified extends MaintenanceWindowHandler {
    public MaintenanceWindowHandler_Verified(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
		super(context, verifier);
	}

	@Override
	public final void apply(String policyKey, Object policyValue)
			throws BulkPolicyException, PolicyHandlerException {
		this.verifier.verifyAdminType$ar$ds(policyKey, 5);
		MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, policyValue, 1);
		JSONObject maintenanceWindowJson = (JSONObject) policyValue;
		// optInt gives 0 for a missing or non-numeric field, so an absent time is stored as 0.
		int startTime = maintenanceWindowJson.optInt("startTime");
		int endTime = maintenanceWindowJson.optInt("endTime");
		// The write is skipped only when both values match; if either differs, both are written.
		// Example: stored times 60 and 120 with policy times 60 and 180 rewrites both keys.
		if (startTime == AppPreferences.getMaintenanceWindowStartTime(this.context)) {
			if (endTime == AppPreferences.getMaintenanceWindowEndTime(this.context)) {
				return;
			}
		}
		// Each key gets its own edit, and apply commits in the background, so the two writes are
		// not a single atomic update.
		AppPreferences.getSharedPreferences(this.context).edit().putInt("maintenanceWindowStartTime",
			startTime).apply();
		AppPreferences.getSharedPreferences(this.context).edit().putInt(
			"maintenance_window_end_time", endTime).apply();
	}
}
