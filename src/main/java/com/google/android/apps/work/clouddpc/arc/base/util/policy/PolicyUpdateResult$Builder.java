/*
 * Collects fields for a PolicyUpdateResult. setMitigation marks its field by setting bit 4 in
 * setFlags, and setNonComplianceDetails rejects null.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import com.google.common.collect.ImmutableList;

public final class PolicyUpdateResult$Builder {
    public byte setFlags;
    public ImmutableList nonComplianceDetails;

    public final void setMitigation() {
        // ORing keeps any other bits already set in setFlags.
        setFlags |= 4;
    }

    public final void setNonComplianceDetails(ImmutableList nonComplianceDetails) {
        if (nonComplianceDetails == null) {
            throw new NullPointerException("Null nonComplianceDetails");
        }
        this.nonComplianceDetails = nonComplianceDetails;
    }
}
