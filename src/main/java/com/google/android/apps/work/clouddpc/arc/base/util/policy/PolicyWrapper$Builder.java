/*
 * Mutable holder for the parts of a PolicyWrapper. Most fields are public and assigned directly.
 * setComplianceRules rejects null, and setShouldForceReportPolicyComplianceServerCall records in
 * setFlags that the boolean was given.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$AppsMetadata;

import java.util.List;

import org.json.JSONObject;

public final class PolicyWrapper$Builder {
    public List complianceRules;
    public byte setFlags;
    public JSONObject policy;
    public int deviceMode;
    public boolean shouldForceReportPolicyComplianceServerCall;
    public ImmutableMap defaultPolicyKeyToRuleMap;
    public ImmutableList complianceRulesV2;
    public ImmutableMap defaultReasonToRuleMap;
    public CloudDps$AppsMetadata appsMetadata;
    public List setupActions;

    public final void setComplianceRules(List complianceRules) {
        // Rejecting null here keeps complianceRules usable by PolicyWrapper.equals and hashCode,
        // which call methods on it without a check.
        if (complianceRules == null) {
            throw new NullPointerException("Null complianceRules");
        }
        this.complianceRules = complianceRules;
    }

    public final void setShouldForceReportPolicyComplianceServerCall(boolean shouldForceReportPolicyComplianceServerCall) {
        this.shouldForceReportPolicyComplianceServerCall = shouldForceReportPolicyComplianceServerCall;
        // Stores 1 rather than ORing a bit, so any other bits already in setFlags are overwritten.
        this.setFlags = 1;
    }
}
