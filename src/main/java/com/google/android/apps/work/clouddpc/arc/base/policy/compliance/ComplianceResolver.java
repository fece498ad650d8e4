/*
 * Collects compliance rules into a shared list and records, on an IntermediateResult$Builder,
 * which mitigation applies and which apps to disable. addRule is the entry point: it adds the rule
 * to the list if missing and finds the rule's position there. It then sets the disable-apps flag
 * and package names, and appends the position to the builder's index list. The deviceActions map
 * is only stored here.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.compliance;

import com.google.android.apps.work.clouddpc.arc.base.util.policy.IntermediateResult$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ComplianceRule;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Resolves the mitigation needed and information about applications that should be disabled
 * for compliance rules.
 */
public final class ComplianceResolver {

  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"ComplianceResolver"});
  public final Map deviceActions;

  public ComplianceResolver(final Map deviceActions) {
    this.deviceActions = deviceActions;
  }

  /**
   * Mutates both the builder and complianceData, so callers must pass the same list for every rule
   * of one evaluation. Example: with list [A, B], adding C gives index 2, and adding A again keeps
   * index 0. Equality, not identity, decides this, so an equal rule reuses the first match.
   */
  public static final void addRule(IntermediateResult$Builder builder, CloudDps$ComplianceRule compliance, List complianceData) {
    if(!complianceData.contains(compliance)) {
      complianceData.add(compliance);
    }
    int index = complianceData.indexOf(compliance);
    // Bit 8 of the mitigation flags marks that apps have to be disabled.
    if(compliance.disableApps_) {
      // OR keeps bits set by earlier rules: a mitigation of 1 becomes 9, and adding 8 twice leaves
      // it at 8.
      builder.mitigation = builder.mitigation | 8;
      builder.disableAll = true;
    }
    // A rule can disable all apps and also list packages, so both branches may run for one rule.
    if(compliance.packageNamesToDisable_.size() > 0) {
      builder.mitigation = builder.mitigation | 8;
      builder.packageNamesToDisableBuilder.addAll(compliance.packageNamesToDisable_);
    }
    builder.complianceRuleIndicesBuilder.add(index);
  }
}
