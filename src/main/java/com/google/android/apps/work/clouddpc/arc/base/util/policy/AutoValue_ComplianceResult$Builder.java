/*
 * Builder for ComplianceResult. The setters, plus direct writes to the public detailResultMap and
 * modifiers fields, fill in the values. build() then checks that every required value is present.
 * The two primitive-backed properties are tracked by bits in setFlags because their fields cannot
 * be null.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class AutoValue_ComplianceResult$Builder {
    private ImmutableList allDetails;
    public ImmutableMap detailResultMap;
    /**
     * Bit 1 means droidGuardConditionSatisfied was set and bit 2 means mitigation was set; build
     * needs both bits, i.e. the value 3.
     */
    private byte setFlags;
    private int mitigation;
    public ImmutableMap modifiers;

    public AutoValue_ComplianceResult$Builder() {
    }

    public final void setAllDetails(ImmutableList allDetails) {
        if (allDetails == null) {
            throw new NullPointerException("Null allDetails");
        } else {
            this.allDetails = allDetails;
        }
    }

    public final ComplianceResult build() {
        // If any check fails, the else branch lists every missing property, e.g. calling only
        // setMitigation leaves setFlags at 2, so droidGuardConditionSatisfied is reported together
        // with any null fields.
        if (this.setFlags == 3 && this.allDetails != null && this.detailResultMap != null && this.modifiers != null) {
            return new ComplianceResult(this.allDetails, this.detailResultMap, this.mitigation, this.modifiers);
        } else {
            StringBuilder missing = new StringBuilder();
            if ((this.allDetails == null)) {
                missing.append(" allDetails");
            }

            if ((this.detailResultMap == null)) {
                missing.append(" detailResultMap");
            }

            if ((this.setFlags & 1) == 0) {
                missing.append(" droidGuardConditionSatisfied");
            }

            if ((this.setFlags & 2) == 0) {
                missing.append(" mitigation");
            }

            if ((this.modifiers == null)) {
                missing.append(" modifiers");
            }

            throw new IllegalStateException("Missing required properties:" + missing.toString());
        }
    }

    /**
     * Only records that the property was set; no value is stored, and ComplianceResult has no
     * field for it.
     */
    public final void setDroidGuardConditionSatisfied() {
        this.setFlags = (byte) (this.setFlags | 1);
    }

    public final void setMitigation(int mitigation) {
        this.mitigation = mitigation;
        this.setFlags = (byte) (this.setFlags | 2);
    }

    /**
     * Copies an existing result and marks both flag bits as set, so build succeeds without any
     * further setter calls.
     */
    public AutoValue_ComplianceResult$Builder(ComplianceResult result) {
        this.allDetails = result.allDetails;
        this.detailResultMap = result.detailResultMap;
        this.mitigation = result.mitigation;
        this.modifiers = result.modifiers;
        this.setFlags = 3;
    }
}
