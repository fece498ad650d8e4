/*
 * Gathers the fields of a PolicyHandlerResult one setter at a time and builds the result only when
 * every field is present. Each setter throws a NullPointerException that names its field as soon
 * as it gets null. build then needs the four values to be non-null and setFlags to equal 1, and it
 * copies currentPolicyValue onto the new result. If anything is missing, build throws an
 * IllegalStateException that lists every missing property at once.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

public final class PolicyHandlerResult$Builder {
    public Object currentPolicyValue;
    private String fieldPath;
    public CloudDps$NonComplianceDetail$NonComplianceReason nonComplianceReason;
    private String packageName;
    private String policyKey;
    /**
     * This must be exactly 1 for build to succeed. No setter exists for it, so callers assign it
     * directly, and a value of 0 is reported as a missing ignoredByCompliance.
     */
    public byte setFlags;

    public final PolicyHandlerResult build() {
        if (this.setFlags == 1 && this.policyKey != null && this.nonComplianceReason != null && this.fieldPath != null && this.packageName != null) {
            PolicyHandlerResult policyHandlerResult = new PolicyHandlerResult(this.policyKey, this.nonComplianceReason, this.fieldPath, this.packageName);
            policyHandlerResult.currentPolicyValue = this.currentPolicyValue;
            return policyHandlerResult;
        }
        // Example: with policyKey and packageName unset and setFlags 0, the message is "Missing
        // required properties: policyKey ignoredByCompliance packageName". A setFlags other than 0
        // or 1 fails without being named.
        StringBuilder sb = new StringBuilder();
        if (this.policyKey == null) {
            sb.append(" policyKey");
        }
        if (this.nonComplianceReason == null) {
            sb.append(" nonComplianceReason");
        }
        if (this.setFlags == 0) {
            sb.append(" ignoredByCompliance");
        }
        if (this.fieldPath == null) {
            sb.append(" fieldPath");
        }
        if (this.packageName == null) {
            sb.append(" packageName");
        }
        String valueOf = String.valueOf(sb);
        throw new IllegalStateException("Missing required properties:".concat(valueOf));
    }

    public final void setFieldPath(String fieldPath) {
        if (fieldPath == null) {
            throw new NullPointerException("Null fieldPath");
        }
        this.fieldPath = fieldPath;
    }

    public final void setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason nonComplianceReason) {
        if (nonComplianceReason == null) {
            throw new NullPointerException("Null nonComplianceReason");
        }
        this.nonComplianceReason = nonComplianceReason;
    }

    public final void setPackageName(String packageName) {
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    public final void setPolicyKey(String policyKey) {
        if (policyKey == null) {
            throw new NullPointerException("Null policyKey");
        }
        this.policyKey = policyKey;
    }
}
