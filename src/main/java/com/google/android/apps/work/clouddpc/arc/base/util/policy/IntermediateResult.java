/*
 * Immutable value class for a partly evaluated compliance state: a mitigation bit mask, a
 * disable-all flag, the packages to disable and the compliance rule indices that contributed.
 * buildModifier turns it into a map from mitigation code to a Bundle of parameters. Equality and
 * hashing cover all four fields.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import android.os.Bundle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMap$Builder;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;

public final class IntermediateResult {
    private final ImmutableSet complianceRuleIndices;
    public final int mitigation;
    public final boolean disableAll;
    public final ImmutableSet packageNamesToDisable;

    public IntermediateResult() {
        // The no-argument constructor always throws; instances come from the four-argument
        // constructor.
        throw null;
    }

    /**
     * Returns an empty map unless the mitigation includes bit 8 and disableAll is false. Example:
     * mitigation 9 (binary 1001) with disableAll false yields {8: Bundle with the package list};
     * mitigation 9 with disableAll true, or mitigation 1, yields an empty map.
     */
    public final ImmutableMap buildModifier() {
        ImmutableMap$Builder builder = new ImmutableMap$Builder();
        if ((this.mitigation & 8) == 8 && !this.disableAll) {
            Bundle bundle = new Bundle();
            // The bundle holds an ArrayList copy of the set, because Bundle.putStringArrayList
            // needs an ArrayList.
            bundle.putStringArrayList("packageNamesToDisable", new ArrayList(this.packageNamesToDisable));
            // Keyed by the same value as the tested bit; as the only put, it cannot trigger
            // buildOrThrow's duplicate-key exception.
            builder.put(Integer.valueOf(8), bundle);
        }

        return builder.buildOrThrow();
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof IntermediateResult) {
                IntermediateResult result = (IntermediateResult) o;
                if (this.mitigation == result.mitigation && this.disableAll == result.disableAll && this.packageNamesToDisable.equals(result.packageNamesToDisable) && this.complianceRuleIndices.equals(result.complianceRuleIndices)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false; the fields are combined
        // with multiplier 1000003.
        return ((((this.mitigation ^ 1000003) * 1000003 ^ (this.disableAll ? 1231 : 1237)) * 1000003 ^ this.packageNamesToDisable.hashCode()) * 1000003 ^ this.complianceRuleIndices.hashCode());
    }

    public final String toString() {
        ImmutableSet complianceRuleIndices = this.complianceRuleIndices;
        String packageNamesText = this.packageNamesToDisable.toString();
        String complianceRuleIndicesText = complianceRuleIndices.toString();
        return "IntermediateResult{mitigation=" + this.mitigation + ", disableAll=" + this.disableAll + ", packageNamesToDisable=" + packageNamesText + ", complianceRuleIndices=" + complianceRuleIndicesText + "}";
    }

    /**
     * Both sets must be non-null or a NullPointerException names the missing one; mitigation and
     * disableAll take any value.
     */
    public IntermediateResult(int mitigation, boolean disableAll, ImmutableSet packageNamesToDisable, ImmutableSet complianceRuleIndices) {
        this.mitigation = mitigation;
        this.disableAll = disableAll;
        if (packageNamesToDisable == null) {
            throw new NullPointerException("Null packageNamesToDisable");
        } else {
            this.packageNamesToDisable = packageNamesToDisable;
            if (complianceRuleIndices == null) {
                throw new NullPointerException("Null complianceRuleIndices");
            } else {
                this.complianceRuleIndices = complianceRuleIndices;
            }
        }
    }
}
