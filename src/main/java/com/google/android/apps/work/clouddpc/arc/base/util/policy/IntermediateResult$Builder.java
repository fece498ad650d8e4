/*
 * Collects a mitigation bit mask, a disable-all flag, package names to disable and compliance rule
 * indices, then makes an IntermediateResult from them. Callers write the public fields and add to
 * the two set builders directly before calling build().
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSet$Builder;

public final class IntermediateResult$Builder {
    public int mitigation = 0;
    public boolean disableAll = false;
    public final ImmutableSet$Builder packageNamesToDisableBuilder = new ImmutableSet$Builder();
    public final ImmutableSet$Builder complianceRuleIndicesBuilder = new ImmutableSet$Builder();

    public final IntermediateResult build() {
        // Both sets come from the set builders, so repeated additions appear once in the result.
        return new IntermediateResult(this.mitigation, this.disableAll, ImmutableSet.copyOf(this.packageNamesToDisableBuilder.build()), ImmutableSet.copyOf(this.complianceRuleIndicesBuilder.build()));
    }
}
