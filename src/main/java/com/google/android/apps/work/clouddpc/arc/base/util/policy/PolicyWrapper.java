/*
 * Value object for a fetched policy. It holds the policy JSON with its compliance rules, the two
 * default rule maps, the apps metadata and the setup actions, plus a flag forcing a compliance
 * report call. equals, hashCode and toString each cover every field. deviceMode is fixed at 1 by
 * the constructor.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import _COROUTINE._BOUNDARY;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$AppsMetadata;

import java.util.List;

import org.json.JSONObject;

public final class PolicyWrapper {
    private final ImmutableList complianceRulesV2;
    public final List complianceRules;
    private final ImmutableMap defaultReasonToRuleMap;
    private final ImmutableMap defaultPolicyKeyToRuleMap;
    private final CloudDps$AppsMetadata appsMetadata;
    private final List setupActions;
    /**
     * Always 1 when built through the argument constructor, and equals requires the other
     * wrapper's mode to be 1 as well.
     */
    private final int deviceMode;
    public final JSONObject policy;
    public final boolean shouldForceReportPolicyComplianceServerCall;

    public PolicyWrapper() {
        throw null;
    }

    /**
     * No argument is checked here. equals and hashCode call methods on every field except policy,
     * so those arguments must be non-null for them to work.
     */
    public PolicyWrapper(JSONObject policy, boolean shouldForceReportPolicyComplianceServerCall, List complianceRules, ImmutableList complianceRulesV2, ImmutableMap defaultReasonToRuleMap, ImmutableMap defaultPolicyKeyToRuleMap, CloudDps$AppsMetadata appsMetadata, List setupActions) {
        this.policy = policy;
        this.deviceMode = 1;
        this.shouldForceReportPolicyComplianceServerCall = shouldForceReportPolicyComplianceServerCall;
        this.complianceRules = complianceRules;
        this.complianceRulesV2 = complianceRulesV2;
        this.defaultReasonToRuleMap = defaultReasonToRuleMap;
        this.defaultPolicyKeyToRuleMap = defaultPolicyKeyToRuleMap;
        this.appsMetadata = appsMetadata;
        this.setupActions = setupActions;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof PolicyWrapper) {
            PolicyWrapper policyWrapper = (PolicyWrapper) object;
            // The policy is the only field compared null-safely.
            if (this.policy == null ? policyWrapper.policy == null : this.policy.equals(policyWrapper.policy)) {
                if (this.deviceMode == 0) {
                    throw null;
                }
                if (policyWrapper.deviceMode == 1) {
                    // The boolean is compared first as the cheapest test. complianceRules uses
                    // List.equals, which depends on order. complianceRulesV2 and both maps go
                    // through ApplicationsVisibilityChangedEvent.equalsImpl, and setupActions is
                    // compared last.
                    if (this.shouldForceReportPolicyComplianceServerCall == policyWrapper.shouldForceReportPolicyComplianceServerCall && this.complianceRules.equals(policyWrapper.complianceRules) && ApplicationsVisibilityChangedEvent.equalsImpl(this.complianceRulesV2, policyWrapper.complianceRulesV2) && ApplicationsVisibilityChangedEvent.equalsImpl(this.defaultReasonToRuleMap, policyWrapper.defaultReasonToRuleMap) && ApplicationsVisibilityChangedEvent.equalsImpl(this.defaultPolicyKeyToRuleMap, policyWrapper.defaultPolicyKeyToRuleMap) && this.appsMetadata.equals(policyWrapper.appsMetadata)) {
                        return this.setupActions.equals(policyWrapper.setupActions);
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null policy hashes to 0, which matches the null-safe comparison in equals.
        int policyHash = this.policy == null ? 0 : this.policy.hashCode();
        _BOUNDARY.ArtificialStackFrames$ar$MethodMerging$dc56d17a_0$ar$ds(this.deviceMode);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int forceReportHash = this.shouldForceReportPolicyComplianceServerCall ? 1231 : 1237;
        // Worked example: with a null policy, policyHash is 0, so hash is 1000003 * 1000003
        // wrapped to int, which is -721379959, XOR 1, giving -721379960.
        int hash = (policyHash ^ 1000003) * 1000003 ^ 1;
        // Each field is folded in by a multiply then an XOR, so the order of fields changes the
        // result. Any field added to equals must be added here too, or equal wrappers could hash
        // differently.
        return ((((((hash * 1000003 ^ forceReportHash) * -721379959 ^ this.complianceRules.hashCode()) * 1000003
                ^ this.complianceRulesV2.hashCode()) * 1000003 ^ this.defaultReasonToRuleMap.hashCode()) * 1000003
                ^ this.defaultPolicyKeyToRuleMap.hashCode()) * 583896283 ^ this.appsMetadata.hashCode()) * 1000003
                ^ this.setupActions.hashCode();
    }

    @Override
    public final String toString() {
        int mode = this.deviceMode;
        String policyString = String.valueOf(this.policy);
        String deviceModeString = mode != 0 ? Integer.toString(mode) : "null";
        boolean forceReport = this.shouldForceReportPolicyComplianceServerCall;
        List rules = this.complianceRules;
        ImmutableList rulesV2 = this.complianceRulesV2;
        ImmutableMap reasonToRuleMap = this.defaultReasonToRuleMap;
        ImmutableMap policyKeyToRuleMap = this.defaultPolicyKeyToRuleMap;
        CloudDps$AppsMetadata metadata = this.appsMetadata;
        List actions = this.setupActions;
        // userFacingMessage, deviceStateWipeDataFlags and deviceStateWipeReasonMessage are not
        // fields of this class and always print as null.
        return "PolicyWrapper{policy=" + policyString + ", deviceMode=" + deviceModeString + ", shouldForceReportPolicyComplianceServerCall=" + forceReport + ", userFacingMessage=null, complianceRules=" + rules + ", complianceRulesV2=" + rulesV2 + ", defaultReasonToRuleMap=" + reasonToRuleMap + ", defaultPolicyKeyToRuleMap=" + policyKeyToRuleMap + ", deviceStateWipeDataFlags=null, deviceStateWipeReasonMessage=null, appsMetadata=" + metadata + ", setupActions=" + actions + "}";
    }
}
