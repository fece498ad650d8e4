/*
 * Enables each system package named in a JSON array policy value, one package at a time. Packages
 * in the blocked-app set are not enabled. If enableSystemApp throws IllegalArgumentException for
 * one package, the failure is recorded and the loop goes on, so a bad package does not stop the
 * rest. All recorded failures are thrown together as one BulkPolicyException after every package
 * is tried. An array that cannot be read is reported as INVALID_VALUE.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONArray;
import org.json.JSONException;

public final class EnableSystemAppHandler_Verified extends EnableSystemAppHandler {
	public EnableSystemAppHandler_Verified(Context context, ComponentName componentName,
		DevicePolicyManager devicePolicyManager, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
		super(context, componentName, devicePolicyManager, verifier);
	}

	@Override
	public final void apply(String policyKey, Object policyValue)
			throws BulkPolicyException, PolicyHandlerException {
		this.verifier.verifyAdminType$ar$ds(policyKey, 1);
		MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, policyValue, 2);
		JSONArray packageNamesJson = (JSONArray) policyValue;
		// An empty array does nothing, so the list conversion and the blocked-app lookup are
		// skipped entirely.
		if (packageNamesJson.length() != 0) {
			try {
				List<String> packageNames = ViewCompat$Api23Impl.getStringListFromJsonArray(packageNamesJson);
				BulkPolicyException bulkPolicyException = null;
				Set<String> blockedApps = ViewCompat$Api23Impl.getBlockedApps(this.context);
				Iterator<String> iterator = packageNames.iterator();
				// The loop body runs only once: it ends either in the return or in throwing the
				// collected exception.
				for (;;) {
					String packageName;
					while (iterator.hasNext()) {
						packageName = iterator.next();
						try {
							// A blocked package is skipped rather than enabled, and it is not
							// recorded as a failure.
							if (blockedApps.contains(packageName)) {
								MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
							} else {
								this.devicePolicyManager.enableSystemApp(this.adminComponentName, packageName);
							}
						} catch (IllegalArgumentException exception) {
							// Created lazily, so a run with no failures never builds a bulk
							// exception.
							if (bulkPolicyException == null) {
								bulkPolicyException = new BulkPolicyException();
							}
							PolicyHandlerException$Builder builder =
									new PolicyHandlerException$Builder();
							builder.setPolicyKey(policyKey);
							builder.throwable = exception;
							builder.setPackageName(packageName);
							// The reason separates a package that is absent from the device
							// (APP_NOT_INSTALLED) from an installed one that enableSystemApp still
							// refused (APP_INCOMPATIBLE). Example: ["a", "b"] where b is missing
							// and rejected leaves a enabled and records one APP_NOT_INSTALLED
							// entry for b.
							if (ApkUtils.isPackageInstalled(this.context, packageName)) {
								builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.APP_INCOMPATIBLE);
							} else {
								builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.APP_NOT_INSTALLED);
							}
							bulkPolicyException.add(builder.build());
						}
					}
					if (bulkPolicyException != null) {
						if (!bulkPolicyException.isEmpty()) {
							throw bulkPolicyException;
						}
					}
					return;
				}
			} catch (JSONException jsonException) {
				// A JSONException that reaches here is reported as INVALID_VALUE, with the
				// exception attached as the cause and no package name.
				PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
				builder.setPolicyKey(policyKey);
				builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
				builder.throwable = jsonException;
				throw builder.build();
			} catch (IllegalArgumentException exception) {
				// An IllegalArgumentException thrown outside the per-package handler fails the
				// whole policy as APP_INCOMPATIBLE, without naming a package.
				PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
				builder.setPolicyKey(policyKey);
				builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.APP_INCOMPATIBLE);
				builder.throwable = exception;
				throw builder.build();
			}
		}
	}
}
