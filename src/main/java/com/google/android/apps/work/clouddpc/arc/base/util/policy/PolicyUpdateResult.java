/*
 * Holds the result of a policy update as a list of non-compliance details. Equality, hashing and
 * the text form depend only on that list.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.common.collect.ImmutableList;

public final class PolicyUpdateResult {
    public final ImmutableList nonComplianceDetails;

    public PolicyUpdateResult() {
        throw null;
    }

    public PolicyUpdateResult(ImmutableList nonComplianceDetails) {
        this.nonComplianceDetails = nonComplianceDetails;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PolicyUpdateResult) {
            PolicyUpdateResult result = (PolicyUpdateResult) object;
            // Equality of the lists is delegated to ApplicationsVisibilityChangedEvent.equalsImpl.
            if (ApplicationsVisibilityChangedEvent.equalsImpl(this.nonComplianceDetails, result.nonComplianceDetails)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the list's hash with fixed constants, so two results with equal lists give the
        // same hash.
        return (this.nonComplianceDetails.hashCode() ^ 0xfc7eb885) * 583896283;
    }

    @Override
    public final String toString() {
        // Every field except the list is printed as a fixed value.
        return "PolicyUpdateResult{wasComplianceReported=false, policyFetchRequired=false, nonComplianceDetails="
                + this.nonComplianceDetails + ", mitigation=0, basicIntegrityFailureCount=0, ctsProfileMatchFailureCount=0}";
    }
}
