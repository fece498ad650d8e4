/*
 * Pulls the current ARC policy JSON, records whether it changed since the last pull, and packages
 * it into a PolicyWrapper. A SHA-256 of the policy text is compared with the hash stored in
 * PolicySharedPref, and that comparison alone sets the force-report flag. Any "complianceRules"
 * array is parsed rule by rule into CloudDps$ComplianceRule protos through lite builders. Every
 * other wrapper property is set to a fixed empty or default value. Before the wrapper is built,
 * the builder is checked for a nonzero deviceMode and non-null values, and a missing one raises
 * IllegalStateException.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

import android.content.Context;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.constants.PolicyConstants;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyPullException;
import com.google.android.apps.work.clouddpc.arc.base.policy.puller.PolicyPuller;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyWrapper;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyWrapper$Builder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.hash.Hashing;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Internal$ProtobufList;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$AppsMetadata;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$BasicIntegrityCondition;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ComplianceRule;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$CtsProfileMatchCondition;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetailCondition;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$PolicySyncCondition;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of the {@link PolicyPuller} for ARC.
 */
public final class ArcPolicyPuller implements PolicyPuller {

  /**
   * Supplies the policy JSON on every pull except an ARC child flow that is graduating.
   */
  private final MojoPolicyService mojoPolicyService;
  private final Context context;

  /**
   * Static logger tagged "ArcPolicyPuller"; it records whether each pulled policy is new or
   * unchanged.
   */
  private final static MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"ArcPolicyPuller"});

  public ArcPolicyPuller(MojoPolicyService mojoPolicyService, Context context) {
    this.mojoPolicyService = mojoPolicyService;
    this.context = context;
  }

  @Override
  public final PolicyWrapper pullPolicies() throws PolicyPullException {

    JSONObject policy;
    // Only when the ARC child flow and graduation are both true is the service skipped. The empty
    // JSONObject then means no policies and no compliance rules.
    if (AppPreferences.isArcChildFlow(context) && AppPreferences.isGraduating(context)) {
      policy = new JSONObject();
    } else {
      policy = mojoPolicyService.getPolicy();
    }

    boolean shouldForceReportPolicyComplianceServerCall = false;
    // The hash is taken over policy.toString() as UTF-8, and Guava's HashCode.toString renders it
    // as a lowercase hex string that can be compared with the stored one.
    String policyHash =
        Hashing.sha256().hashString(policy.toString(), StandardCharsets.UTF_8).toString();
    // Any difference from the stored hash marks the policy as new, which sets the force-report
    // flag and logs the full policy text.
    if (!policyHash.equals(PolicySharedPref.getPolicyHash(context))) {
      shouldForceReportPolicyComplianceServerCall = true;
      logger.i("New policy: " + policy.toString());
    } else {
      logger.i("Policy not updated");
    }
    // The hash is stored before the rules are parsed, so the next pull compares against this
    // policy even if parsing below fails. In that case, pulling the same policy again is logged as
    // "Policy not updated".
    PolicySharedPref.setPolicyHash(context, policyHash);

    // Also update the device mode in the direct boot flow. But always default to 0.
    AppPreferences
        .getDirectBootSharedPreferences(context)
        .edit()
        .putInt("device_mode", 0)
        .apply();
    // Every property the final check requires is given a value up front (empty lists and maps,
    // default metadata, no setup actions), so only the policy, the flag and the rules depend on
    // the pulled data.
    PolicyWrapper$Builder builder = new PolicyWrapper$Builder();
    builder.setComplianceRules(new ArrayList<>());
    builder.complianceRulesV2 = ImmutableList.of();
    builder.defaultReasonToRuleMap = ImmutableMap.of();
    builder.defaultPolicyKeyToRuleMap = ImmutableMap.of();
    // The flag is set to true here and overwritten further down with the computed value. The final
    // check treats propertiesSet as the marker that this flag was set, and the error message ties
    // a zero value to this flag.
    builder.setShouldForceReportPolicyComplianceServerCall(true);
    CloudDps$AppsMetadata defaultAppsMetadata = CloudDps$AppsMetadata.DEFAULT_INSTANCE;
    if (defaultAppsMetadata == null) {
      throw new NullPointerException("Null appsMetadata");
    }
    // appsMetadata is always the proto's DEFAULT_INSTANCE; nothing from the policy feeds it.
    builder.appsMetadata = defaultAppsMetadata;
    builder.setupActions = new ArrayList<>();
    // Any nonzero value passes the final check; 0 would be reported as a missing deviceMode.
    builder.deviceMode = 1;
    builder.policy = policy;
    builder.setShouldForceReportPolicyComplianceServerCall(shouldForceReportPolicyComplianceServerCall);
    // Stays null when the policy has no "complianceRules" key, and then an empty list is used
    // below.
    List<CloudDps$ComplianceRule> complianceRules = null;
    if (policy.has("complianceRules")) {
      complianceRules = new ArrayList<>();
      try {
        JSONArray complianceRulesJson = policy.getJSONArray("complianceRules");
        // Rules are converted in array order, and each scalar field is set only if its key is
        // present. The bits 1, 2, 4 and 8 in bitField0_ mark disableApps, wipeDevice, wipeDelay
        // and disableGoogleAccount as set. For example, {"wipeDevice": true, "wipeDelay": 30}
        // gives bitField0_ = 2|4 = 6.
        for (int ruleIndex = 0; ruleIndex < complianceRulesJson.length(); ruleIndex++) {
          JSONObject ruleJson = complianceRulesJson.getJSONObject(ruleIndex);
          GeneratedMessageLite$Builder ruleBuilder =
              CloudDps$ComplianceRule.DEFAULT_INSTANCE.createBuilder();
          // Each field is written straight into the builder's message, copying it first if it is
          // no longer mutable.
          if (ruleJson.has("disableApps")) {
            // getBoolean throws JSONException on a value it cannot read as a boolean, which aborts
            // the whole pull through the catch below.
            boolean disableApps = ruleJson.getBoolean("disableApps");
            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            rule.bitField0_ |= 1;
            rule.disableApps_ = disableApps;
          }
          if (ruleJson.has("wipeDevice")) {
            boolean wipeDevice = ruleJson.getBoolean("wipeDevice");
            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            rule.bitField0_ |= 2;
            rule.wipeDevice_ = wipeDevice;
          }
          if (ruleJson.has("wipeDelay")) {
            // The value is copied as a long with no unit conversion.
            long wipeDelay = ruleJson.getLong("wipeDelay");
            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            rule.bitField0_ |= 4;
            rule.wipeDelay_ = wipeDelay;
          }
          if (ruleJson.has("disableGoogleAccount")) {
            boolean disableGoogleAccount = ruleJson.getBoolean("disableGoogleAccount");
            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            rule.bitField0_ |= 8;
            rule.disableGoogleAccount_ = disableGoogleAccount;
          }
          if (ruleJson.has("packageNamesToDisable")) {
            List<String> packageNames = ViewCompat$Api23Impl.getStringListFromJsonArray(ruleJson.getJSONArray(
                "packageNamesToDisable")
            );
            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            Internal$ProtobufList<String> packageNamesToDisable = rule.packageNamesToDisable_;
            // A list that cannot be modified, such as the shared empty default, is replaced with a
            // mutable copy before any names are appended.
            if (!packageNamesToDisable.isModifiable()) {
              rule.packageNamesToDisable_ = GeneratedMessageLite.mutableCopy(packageNamesToDisable);
            }
            // Names are appended after any entries already in the list; on a fresh builder the
            // list is empty, so the result matches the JSON array order.
            AbstractMessageLite.addAll(packageNames, rule.packageNamesToDisable_);
          }
          // At most one condition ends up on a rule. Each condition block overwrites condition_
          // and conditionCase_, so when a rule has several condition keys, the last one handled
          // wins, in the order nonComplianceDetail, policySync, basicIntegrity, ctsProfileMatch.
          if (ruleJson.has("nonComplianceDetailCondition")) {
            JSONObject conditionJson = ruleJson.getJSONObject("nonComplianceDetailCondition");
            GeneratedMessageLite$Builder ncdConditionBuilder =
                CloudDps$NonComplianceDetailCondition.DEFAULT_INSTANCE.createBuilder();
            // optString does not throw on a missing key, so settingName and packageName (bits 1
            // and 4) are always marked as set whenever this condition object exists.
            String settingName = conditionJson.optString("settingName");
            if (!ncdConditionBuilder.instance.isMutable()) {
              ncdConditionBuilder.copyOnWriteInternal();
            }
            CloudDps$NonComplianceDetailCondition settingNameCondition =
                (CloudDps$NonComplianceDetailCondition) ncdConditionBuilder.instance;
            settingNameCondition.bitField0_ |= 1;
            settingNameCondition.settingName_ = settingName;
            String packageName = conditionJson.optString("packageName");
            if (!ncdConditionBuilder.instance.isMutable()) {
              ncdConditionBuilder.copyOnWriteInternal();
            }
            CloudDps$NonComplianceDetailCondition packageNameCondition =
                (CloudDps$NonComplianceDetailCondition) ncdConditionBuilder.instance;
            packageNameCondition.bitField0_ |= 4;
            packageNameCondition.packageName_ = packageName;

            // Names not found in NON_COMPLIANCE_REASON_MAP fall back to UNKNOWN rather than
            // failing the pull.
            CloudDps$NonComplianceDetail$NonComplianceReason reason =
                (CloudDps$NonComplianceDetail$NonComplianceReason)
                    PolicyConstants.NON_COMPLIANCE_REASON_MAP.getOrDefault(
                        conditionJson.optString("nonComplianceReason"),
                        CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN);
            if (!ncdConditionBuilder.instance.isMutable()) {
              ncdConditionBuilder.copyOnWriteInternal();
            }
            CloudDps$NonComplianceDetailCondition reasonCondition =
                (CloudDps$NonComplianceDetailCondition) ncdConditionBuilder.instance;
            // The enum's numeric value is what gets stored, and bit 2 marks it as set.
            reasonCondition.nonComplianceReason_ = reason.value;
            reasonCondition.bitField0_ |= 2;

            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            rule.condition_ = (CloudDps$NonComplianceDetailCondition) ncdConditionBuilder.build();
            // Case 1 identifies the stored condition_ as a NonComplianceDetailCondition; the pair
            // must always be set together.
            rule.conditionCase_ = 1;
          }

          if (ruleJson.has("policySyncCondition")) {
            JSONObject policySyncConditionJson = ruleJson.getJSONObject("policySyncCondition");
            GeneratedMessageLite$Builder psConditionBuilder =
                CloudDps$PolicySyncCondition.DEFAULT_INSTANCE.createBuilder();

            // maxTimeWithoutSync is optional: without it, the rule still gets an empty
            // PolicySyncCondition with case 3.
            if (policySyncConditionJson.has("maxTimeWithoutSync")) {
              long maxTimeWithoutSync = policySyncConditionJson.getLong("maxTimeWithoutSync");
              if (!psConditionBuilder.instance.isMutable()) {
                psConditionBuilder.copyOnWriteInternal();
              }
              CloudDps$PolicySyncCondition policySyncCondition =
                  (CloudDps$PolicySyncCondition) psConditionBuilder.instance;
              policySyncCondition.bitField0_ |= 1;
              policySyncCondition.maxTimeWithoutSync_ = maxTimeWithoutSync;
            }
            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            rule.condition_ = (CloudDps$PolicySyncCondition) psConditionBuilder.build();
            rule.conditionCase_ = 3;
          }

          if (ruleJson.has("basicIntegrityCondition")) {
            JSONObject basicIntegrityConditionJson = ruleJson.getJSONObject(
                "basicIntegrityCondition");
            GeneratedMessageLite$Builder biConditionBuilder =
                CloudDps$BasicIntegrityCondition.DEFAULT_INSTANCE.createBuilder();

            // optInt yields 0 for a missing count, and bit 1 is still set, so a missing count and
            // an explicit 0 produce the same proto.
            int basicIntegrityFailureCount =
                basicIntegrityConditionJson.optInt("basicIntegrityFailureCount");
            if (!biConditionBuilder.instance.isMutable()) {
              biConditionBuilder.copyOnWriteInternal();
            }
            CloudDps$BasicIntegrityCondition basicIntegrityCondition =
                (CloudDps$BasicIntegrityCondition) biConditionBuilder.instance;
            basicIntegrityCondition.bitField0_ |= 1;
            basicIntegrityCondition.basicIntegrityFailureCount_ = basicIntegrityFailureCount;
            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            rule.condition_ = (CloudDps$BasicIntegrityCondition) biConditionBuilder.build();
            rule.conditionCase_ = 8;
          }

          if (ruleJson.has("ctsProfileMatchCondition")) {
            JSONObject ctsProfileConditionJson = ruleJson.getJSONObject(
                "ctsProfileMatchCondition");
            GeneratedMessageLite$Builder builderCtsProfileCondition =
                CloudDps$CtsProfileMatchCondition.DEFAULT_INSTANCE.createBuilder();

            // As with basic integrity, a missing ctsProfileMatchFailureCount becomes 0 and is
            // marked as set.
            int ctsProfileMatchFailureCount =
                ctsProfileConditionJson.optInt("ctsProfileMatchFailureCount");
            if (!builderCtsProfileCondition.instance.isMutable()) {
              builderCtsProfileCondition.copyOnWriteInternal();
            }
            CloudDps$CtsProfileMatchCondition ctsProfileMatchCondition =
                (CloudDps$CtsProfileMatchCondition) builderCtsProfileCondition.instance;
            ctsProfileMatchCondition.bitField0_ |= 1;
            ctsProfileMatchCondition.ctsProfileMatchFailureCount_ = ctsProfileMatchFailureCount;

            if (!ruleBuilder.instance.isMutable()) {
              ruleBuilder.copyOnWriteInternal();
            }
            CloudDps$ComplianceRule rule = (CloudDps$ComplianceRule) ruleBuilder.instance;
            rule.condition_ = (CloudDps$CtsProfileMatchCondition) builderCtsProfileCondition.build();
            // Case 9 marks condition_ as a CtsProfileMatchCondition, replacing any condition set
            // earlier on this rule.
            rule.conditionCase_ = 9;
          }

          // The built rule is appended at the same index it had in the JSON array.
          complianceRules.add((CloudDps$ComplianceRule) ruleBuilder.build());
        }
      } catch (JSONException e) {
        // Any unreadable rule field fails the whole pull; rules that were already parsed are
        // discarded along with it.
        throw new PolicyPullException("Could not parse compliance rules", e);
      }
    }
    // Replaces the empty list set earlier, so a policy without rules still ends with a non-null
    // empty list.
    builder.setComplianceRules(
        complianceRules != null
            ? complianceRules
            : ImmutableList.of()
    );

    // Returns the wrapper only when the flag is marked as set, deviceMode is nonzero and every
    // list, map and metadata value is non-null; failing any of these falls through to the error
    // below.
    if (builder.setFlags == 1 && builder.deviceMode != 0) {
      List rules = builder.complianceRules;
      if (rules != null) {
        ImmutableList rulesV2 = builder.complianceRulesV2;
        if (rulesV2 != null) {
          ImmutableMap reasonToRuleMap = builder.defaultReasonToRuleMap;
          if (reasonToRuleMap != null) {
            ImmutableMap policyKeyToRuleMap = builder.defaultPolicyKeyToRuleMap;
            if (policyKeyToRuleMap != null) {
              CloudDps$AppsMetadata appsMetadata = builder.appsMetadata;
              if (appsMetadata != null) {
                List setupActions = builder.setupActions;
                if (setupActions != null) {
                  return new PolicyWrapper(builder.policy,
                      builder.shouldForceReportPolicyComplianceServerCall, rules, rulesV2,
                      reasonToRuleMap, policyKeyToRuleMap, appsMetadata, setupActions);
                }
              }
            }
          }
        }
      }
    }
    // Gathers the name of each failed requirement, each preceded by a space. For example, a zero
    // deviceMode and a null complianceRulesV2 give " deviceMode complianceRulesV2".
    StringBuilder missingProperties = new StringBuilder();
    if (builder.deviceMode == 0) {
      missingProperties.append(" deviceMode");
    }
    if (builder.setFlags == 0) {
      missingProperties.append(" shouldForceReportPolicyComplianceServerCall");
    }
    if (builder.complianceRules == null) {
      missingProperties.append(" complianceRules");
    }
    if (builder.complianceRulesV2 == null) {
      missingProperties.append(" complianceRulesV2");
    }
    if (builder.defaultReasonToRuleMap == null) {
      missingProperties.append(" defaultReasonToRuleMap");
    }
    if (builder.defaultPolicyKeyToRuleMap == null) {
      missingProperties.append(" defaultPolicyKeyToRuleMap");
    }
    if (builder.appsMetadata == null) {
      missingProperties.append(" appsMetadata");
    }
    if (builder.setupActions == null) {
      missingProperties.append(" setupActions");
    }
    // The message lists every missing property at once instead of stopping at the first.
    throw new IllegalStateException("Missing required properties:" + missingProperties.toString());
  }
}
