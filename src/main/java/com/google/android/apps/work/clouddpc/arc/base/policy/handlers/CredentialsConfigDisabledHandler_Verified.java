/*
 * Applies the credentials config disabled policy from a Boolean value. When the value is true, it
 * adds the no_config_credentials restriction, then compares the admin's installed CA certificates
 * byte for byte with the certificates the policy recorded. Every installed certificate without a
 * match is uninstalled. When the value is false, only the restriction is cleared, and certificates
 * removed earlier are not put back.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Builder;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class CredentialsConfigDisabledHandler_Verified extends CredentialsConfigDisabledHandler {
	public CredentialsConfigDisabledHandler_Verified(Context context, DevicePolicyManager devicePolicyManager,
		DevicePolicyManagerHelper dpmHelper, ComponentName adminComponentName,
		MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
		super(context, devicePolicyManager, dpmHelper, adminComponentName, verifier);
	}

	@Override
	public final void apply(String policyKey, Object policyValue)
			throws BulkPolicyException, PolicyHandlerException {
		this.verifier.verifyAdminType$ar$ds(policyKey, 1);
		MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, policyValue, 32);
		// A non-Boolean value makes the cast throw ClassCastException, and a null value makes
		// unboxing throw NullPointerException; the verifier calls above run before either.
		boolean isDisabled = (Boolean) policyValue;
		if (isDisabled) {
			this.dpmHelper.addUserRestriction("no_config_credentials");
			List<byte[]> installedCerts =
					this.devicePolicyManager.getInstalledCaCerts(this.adminComponentName);
			Set<String> policyCerts = CaCertsHandler.getPolicyInstalledCaCerts(this.context);
			ImmutableList<byte[]> policyCertsForComparison;
			if (!policyCerts.isEmpty()) {
				ImmutableList$Builder<byte[]> builder =
						ImmutableList.builderWithExpectedSize(policyCerts.size());
				for (String policyCert : policyCerts) {
					// A policy certificate that converts to null is dropped, so it cannot protect
					// any installed certificate from removal.
					byte[] certForComparison = CaCertsHandler.convertCertForCompare(policyCert);
					if (certForComparison != null) {
						builder.add(certForComparison);
					}
				}
				policyCertsForComparison = builder.build();
			} else {
				// With no policy certificates the comparison list is empty, so every installed CA
				// certificate is uninstalled.
				policyCertsForComparison = ImmutableList.of();
			}

			// Uninstall every installed certificate that the policy did not install.
			CertificateLoop:
			for (byte[] installedCert : installedCerts) {
				int i = 0;
				while (true) {
					if (i >= ((ImmutableList)policyCertsForComparison).size()) {
						break;
					} else if (Arrays.equals(installedCert, policyCertsForComparison.get(i))) {
						// A match skips the uninstall below and moves on to the next installed
						// certificate.
						continue CertificateLoop;
					}
					i++;
				}
				this.devicePolicyManager.uninstallCaCert(this.adminComponentName, installedCert);
			}
		} else {
			this.dpmHelper.clearUserRestriction("no_config_credentials");
		}
	}
}
