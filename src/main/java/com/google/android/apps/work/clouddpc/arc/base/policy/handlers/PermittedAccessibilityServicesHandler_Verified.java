/*
 * Applies a JSON object that holds an enabled flag and a packageNames array. When enabled is true,
 * the listed packages become the permitted accessibility services, and every currently enabled
 * service from a non-system package outside the list is saved as disallowed. When enabled is
 * false, null goes to the device policy manager and an empty disallowed set is saved. The
 * disallowed set is always saved before the permitted list is set, and a refused set is reported
 * as USER_ACTION.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import _COROUTINE._BOUNDARY;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.common.collect.ImmutableSet$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import java.util.List;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONException;
import org.json.JSONObject;

public final class PermittedAccessibilityServicesHandler_Verified extends PermittedAccessibilityServicesHandler {

	public PermittedAccessibilityServicesHandler_Verified(Context context,
		ComponentName adminComponentName, DevicePolicyManager devicePolicyManager,
		AccessibilityManager accessibilityManager, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
		super(context, adminComponentName, devicePolicyManager, accessibilityManager, verifier);

	}

	@Override
	public final void apply(String policyKey, Object policyValue) throws PolicyHandlerException {
		this.verifier.verifyAdminType$ar$ds(policyKey, 1);
		MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, policyValue, 1);
		JSONObject permittedAccessibilityServicesJson = (JSONObject) policyValue;
		List<String> accessibilityServices;
		try {
			// getBoolean and getJSONArray throw JSONException for a missing or wrongly typed
			// field, which becomes INVALID_VALUE; packageNames is read only when enabled is true.
			if (permittedAccessibilityServicesJson.getBoolean("enabled")) {
				accessibilityServices = ViewCompat$Api23Impl.getStringListFromJsonArray(permittedAccessibilityServicesJson.getJSONArray(
						"packageNames"));
			} else {
				// Null tells the device policy manager to permit every accessibility service,
				// which is why no disallowed packages are kept on this path.
				accessibilityServices = null;
			}

			// The set keeps each package once, even when that package provides several enabled
			// services.
			ImmutableSet$Builder<String> disabledAccessibilityServices = new ImmutableSet$Builder<>();
			if (accessibilityServices == null) {
				PolicySharedPref.setDisallowedAccessibilityServices(this.context,
					disabledAccessibilityServices.build());
			} else {
				for (AccessibilityServiceInfo info : this.accessibilityManager.getEnabledAccessibilityServiceList(
						-1)) {
					// A service id that does not unflatten to a component is skipped.
					ComponentName accessibilityServiceComponentName = ComponentName.unflattenFromString(info.getId());
					if (accessibilityServiceComponentName != null) {
						String accessibilityServicePackageName =
								accessibilityServiceComponentName.getPackageName();
						// A package whose info cannot be read is treated as a non system app.
						boolean isSystemApp;
						try {
							isSystemApp = ApkUtils.isSystemApp(this.context.getPackageManager()
									.getPackageInfo(accessibilityServicePackageName, PackageManager.MATCH_UNINSTALLED_PACKAGES).applicationInfo);
						} catch (PackageManager.NameNotFoundException e) {
							ApkUtils.logger.d("Failed to get application info for "
									+ accessibilityServicePackageName);
							isSystemApp = false;
						}
						// Only non-system packages that are absent from the list are disallowed.
						// Example: list [com.a] with enabled services from com.a, com.b and system
						// package com.c records only com.b. An empty list is not null, so every
						// enabled non-system service gets recorded.
						if (!isSystemApp && !accessibilityServices.contains(
								accessibilityServicePackageName)) {
							logger.d(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(accessibilityServicePackageName, "Adding ",
									" to disallowed package"));
							disabledAccessibilityServices.add(accessibilityServicePackageName);
						}
					}
				}

				// Saved before the device policy manager call, so the stored set is updated even
				// if that call is refused.
				PolicySharedPref.setDisallowedAccessibilityServices(this.context,
					disabledAccessibilityServices.build());
			}

			if (this.devicePolicyManager.setPermittedAccessibilityServices(this.adminComponentName,
					accessibilityServices)) {
				return;
			}
			// A false result is reported as USER_ACTION, together with the permitted list the
			// device still holds.
			PolicyHandlerException$Builder thrown = new PolicyHandlerException$Builder();
			thrown.setPolicyKey(policyKey);
			thrown.setCurrentPolicyValue(this.devicePolicyManager.getPermittedAccessibilityServices(
					this.adminComponentName));
			thrown.setNonComplianceReason(
				CloudDps$NonComplianceDetail$NonComplianceReason.USER_ACTION);
			throw thrown.build();
		} catch (JSONException e) {
			// The permitted list the device still holds is attached, so the report shows what
			// stays in force after the invalid value.
			PolicyHandlerException$Builder thrown = new PolicyHandlerException$Builder();
			thrown.setPolicyKey(policyKey);
			thrown.setNonComplianceReason(
				CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
			thrown.throwable = e;
			thrown.setCurrentPolicyValue(this.devicePolicyManager.getPermittedAccessibilityServices(
					this.adminComponentName));
			throw thrown.build();
		}
	}
}
