/*
 * Turns a boolean user-restriction policy into an add or clear of the matching Android user
 * restriction. The steps run in order: the admin-type check, the value-type check, a device-owner
 * check that fails with ADMIN_TYPE, then a map lookup that fails with INVALID_VALUE for unknown
 * ids. True adds the restriction and false clears it. shareLocationDisabled also touches an app
 * restriction.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import j$.util.Objects;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class UserRestrictionsHandler_Verified extends UserRestrictionsHandler {
    public UserRestrictionsHandler_Verified(DevicePolicyManagerHelper devicePolicyManagerHelper, AppRestrictionUtils appRestrictionUtils, MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport) {
        super(devicePolicyManagerHelper, appRestrictionUtils, mainThreadSupport);
    }

    @Override
    public final void apply(String policyId, Object policyValue) throws PolicyHandlerException {
        verifier.verifyAdminType(policyId, 1);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyId, policyValue, 32);
        // Only a device owner may continue; a profile-only admin is rejected here before the
        // restriction is ever looked up.
        if (!dpmHelper.isDeviceOwnerApp()) {
            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
            builder.setPolicyKey(policyId);
            builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.ADMIN_TYPE);
            throw builder.build();
        }
        // An id that is missing from the map gives null and falls through to the INVALID_VALUE
        // error below.
        String restriction = (String) POLICY_ID_TO_ANDROID_RESTRICTION_MAP.get(policyId);
        if (restriction != null) {
            boolean booleanValue = ((Boolean) policyValue).booleanValue();
            boolean equals = Objects.equals(restriction, "no_share_location");
            // Both false branches fall through to the clearUserRestriction call below. Only a true
            // value returns early after adding.
            if (!equals) {
                if (booleanValue) {
                    dpmHelper.addUserRestriction(restriction);
                    return;
                }
            } else if (booleanValue) {
                // Example for shareLocationDisabled=true: suppressLocationDialog is set first,
                // then no_share_location is added. For false, only no_share_location is cleared
                // and suppressLocationDialog is left as it was.
                gmsRestrictionUtils.setRestriction("suppressLocationDialog", true);
                dpmHelper.addUserRestriction(restriction);
                return;
            }
            dpmHelper.clearUserRestriction(restriction);
            return;
        }
        PolicyHandlerException$Builder builder2 = new PolicyHandlerException$Builder();
        builder2.setPolicyKey(policyId);
        builder2.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
        builder2.message = "Invalid policy id";
        throw builder2.build();
    }
}
