/*
 * Immutable value class holding a compliance evaluation: a list of all details, a map of detail
 * results, a mitigation int and a map of modifiers. Equality, hash and text form cover all four
 * fields, plus a droidGuardConditionSatisfied slot that is always false. Instances are made
 * through the four-argument constructor, which the AutoValue builder calls once it has checked
 * that no value is null.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.RegularImmutableMap$KeySet;

import java.util.Set;

public final class ComplianceResult {
    public final ImmutableList allDetails;
    public final ImmutableMap detailResultMap;
    public final ImmutableMap modifiers;
    public final int mitigation;

    public ComplianceResult() {
        // The no-argument constructor always throws, so instances can only come from the
        // four-argument constructor.
        throw null;
    }

    /**
     * Returns the keys of detailResultMap as a list by casting its key set to
     * RegularImmutableMap$KeySet. This only works when the map is backed by that implementation;
     * any other key-set type makes the cast throw ClassCastException.
     */
    public final ImmutableList actionableDetails() {
        Set keys = this.detailResultMap.keySet();
        return ((RegularImmutableMap$KeySet) keys).list;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ComplianceResult) {
                ComplianceResult result = (ComplianceResult) o;
                if (ApplicationsVisibilityChangedEvent.equalsImpl(this.allDetails, result.allDetails) && ApplicationsVisibilityChangedEvent.equalsImpl(this.detailResultMap, result.detailResultMap) && this.mitigation == result.mitigation && ApplicationsVisibilityChangedEvent.equalsImpl(this.modifiers, result.modifiers)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // Each field's hash is folded in with multiplier 1000003; 1237 is Boolean.hashCode(false),
        // standing for droidGuardConditionSatisfied, so equal results give equal hashes as equals
        // requires.
        return ((((((this.allDetails.hashCode() ^ 1000003) * 1000003 ^ this.detailResultMap.hashCode()) * 1000003 ^ 1237) * 1000003 ^ this.mitigation) * 1000003 ^ this.modifiers.hashCode()));
    }

    public final String toString() {
        ImmutableMap modifiers = this.modifiers;
        ImmutableMap detailResultMap = this.detailResultMap;
        String allDetailsText = String.valueOf(allDetails);
        String detailResultMapText = String.valueOf(detailResultMap);
        String modifiersText = String.valueOf(modifiers);
        // droidGuardConditionSatisfied is always printed as false, in line with the 1237 used in
        // hashCode.
        return "ComplianceResult{allDetails=" + allDetailsText + ", detailResultMap=" + detailResultMapText + ", droidGuardConditionSatisfied=" + false + ", mitigation=" + this.mitigation + ", modifiers=" + modifiersText + "}";
    }

    /**
     * Does no null checks of its own; it relies on the builder's build() to reject null values.
     */
    public ComplianceResult(ImmutableList allDetails, ImmutableMap detailResultMap, int mitigation, ImmutableMap modifiers) {
        this.allDetails = allDetails;
        this.detailResultMap = detailResultMap;
        this.mitigation = mitigation;
        this.modifiers = modifiers;
    }
}
