/*
 * Replaces the stored permission grants with those parsed from a JSON array policy value, keyed by
 * grant name in the permissionGrants preferences. Anything added to the BulkPolicyException handed
 * to the parser is thrown only after the parsed grants are saved, so partial results still take
 * effect.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;

import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PermissionGrant;

import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONArray;

public final class PermissionGrantsHandler_Verified extends PermissionGrantsHandler {
	public PermissionGrantsHandler_Verified(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
		super(context, verifier);
	}

	@Override
	public final void apply(String policyKey, Object policyValue) throws BulkPolicyException, PolicyHandlerException {
		this.verifier.verifyAdminType$ar$ds(policyKey, 1);
		MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, policyValue, 2);
		JSONArray permissionGrantsJson = (JSONArray) policyValue;
		BulkPolicyException bulkPolicyException = new BulkPolicyException();
		// The clear runs before parsing, so grants missing from the new policy are dropped even
		// when later entries fail.
		this.context.getSharedPreferences("permissionGrants", 0).edit().clear().apply();
		Set<PermissionGrant> permissionGrants =
				ViewCompat$Api28Impl.getPermissionGrants(permissionGrantsJson, policyKey, this.context,
					bulkPolicyException, null, -1);
		for (PermissionGrant permissionGrant : permissionGrants) {
			// Each grant uses a separate edit; if a name repeats, the grant the set iterates last
			// wins.
			this.context.getSharedPreferences("permissionGrants", 0).edit().putString(
				permissionGrant.name, permissionGrant.value).apply();
		}
		if (!bulkPolicyException.isEmpty()) {
			throw bulkPolicyException;
		}
	}
}
