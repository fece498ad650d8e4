/*
 * Holds one noncompliance finding from a policy handler: a policy key, a reason, a field path and
 * a package name, all fixed at construction, plus a mutable currentPolicyValue.
 * PolicyHandlerResult$Builder checks that all four values are non-null before it calls the
 * four-argument constructor, so equals and hashCode can dereference every field. The builder sets
 * currentPolicyValue after construction, and that field plays no part in equality, hashing or
 * toString.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

public final class PolicyHandlerResult {
    /**
     * The builder copies this in after construction, so two results that differ only here still
     * compare equal and hash alike.
     */
    public Object currentPolicyValue;
    private final String fieldPath;
    public final String packageName;
    public final String policyKey;
    public final CloudDps$NonComplianceDetail$NonComplianceReason nonComplianceReason;

    public PolicyHandlerResult() {
        throw null;
    }

    public PolicyHandlerResult(String policyKey, CloudDps$NonComplianceDetail$NonComplianceReason nonComplianceReason, String fieldPath, String packageName) {
        this.policyKey = policyKey;
        this.nonComplianceReason = nonComplianceReason;
        this.fieldPath = fieldPath;
        this.packageName = packageName;
    }


    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PolicyHandlerResult) {
            PolicyHandlerResult result = (PolicyHandlerResult)object;
            // Compares the four final fields in declaration order and relies on all of them being
            // non-null, as build guarantees.
            if (this.policyKey.equals(result.policyKey) && this.nonComplianceReason.equals(result.nonComplianceReason) && this.fieldPath.equals(result.fieldPath) && this.packageName.equals(result.packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0x4D5 is the hash of the always-false ignoredByCompliance flag.
        return ((((this.policyKey.hashCode() ^ 0xF4243) * 1000003 ^ this.nonComplianceReason.hashCode()) * 1000003 ^ 0x4D5) * 1000003 ^ this.fieldPath.hashCode()) * 1000003 ^ this.packageName.hashCode();
    }

    @Override
    public final String toString() {

        String valueOf = String.valueOf(this.nonComplianceReason);
        // currentPolicyValue is left out of the text, just as it is left out of equals and
        // hashCode.
        return "PolicyHandlerResult{policyKey=" + this.policyKey + ", nonComplianceReason=" + valueOf + ", ignoredByCompliance=false, fieldPath=" + this.fieldPath + ", packageName=" + this.packageName + "}";
    }
}
