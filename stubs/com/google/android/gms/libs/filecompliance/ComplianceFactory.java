// Stand-in (stubs/) for Play services' file-compliance ComplianceFactory: only the members this app calls.
package com.google.android.gms.libs.filecompliance;

import com.google.android.gms.common.util.StrictModeUtils$VmPolicyBuilderCompatS;

public final class ComplianceFactory {
    /** The path checker that resolves file names. */
    public static final StrictModeUtils$VmPolicyBuilderCompatS pathChecker$ar$class_merging$ar$class_merging = new StrictModeUtils$VmPolicyBuilderCompatS();

    private ComplianceFactory() {
    }
}
