/*
 * Brings installed key pairs in line with the requiredKeyPairs policy. apply reads the alias of
 * each array entry and saves the required set. It then removes every alias in the stored installed
 * set that is not required, using DevicePolicyManager.removeKeyPair. The installed set is saved
 * back without the removed aliases, and a PolicyHandlerException follows if any removal failed.
 * This apply makes no admin or type check; RequiredKeyPairsHandler_Verified makes those and then
 * calls it.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONArray;
import org.json.JSONException;

public class RequiredKeyPairsHandler extends PolicyHandler {

  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
  private final DevicePolicyManager devicePolicyManager;
  private final ComponentName adminComponentName;
  private final Context context;

  public RequiredKeyPairsHandler(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminComponentName, MainThreadSupport$AndroidHandlerMainThreadSupport verifier) {
    super(verifier);
    this.context = context;
    this.devicePolicyManager = devicePolicyManager;
    this.adminComponentName = adminComponentName;
  }

  @Override
  public void apply(String policyKey, Object value) throws PolicyHandlerException, BulkPolicyException {
    // A non-JSONArray value throws ClassCastException at this cast; the verified subclass checks
    // the type before delegating.
    JSONArray value_string = (JSONArray)value;
    Set requiredAliases = new HashSet();
    for(int i = 0; i < value_string.length(); i++) {
      try {
        // An entry that is not an object or has no alias fails the whole call as INVALID_VALUE
        // before anything is stored or removed; repeated aliases collapse to one.
        requiredAliases.add(value_string.getJSONObject(i).getString("alias"));
      }
      catch(JSONException e) {
        PolicyHandlerException$Builder eBuilder = new PolicyHandlerException$Builder();
        eBuilder.setPolicyKey(policyKey);
        eBuilder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
        eBuilder.throwable = e;
        throw eBuilder.build();
      }
    }
    String requiredAliasesTag = "requiredKeyPairs";
    // Saved before any removal, so it holds even if a removal later fails.
    PolicySharedPref.getSharedPreferences(context).edit().putStringSet(requiredAliasesTag, requiredAliases).apply();
    MainThreadSupport$AndroidHandlerMainThreadSupport logger = RequiredKeyPairsHandler.logger;
    logger.d("required aliases: ".concat(requiredAliases.toString()));
    Set installedAliases = ApplicationsVisibilityChangedEvent.newHashSet(PolicySharedPref.getInstalledKeyPairAliases(this.context));
    String installedAliasesMessage = "aliases installed before applying: ".concat(installedAliases.toString());
    logger.d(installedAliasesMessage);
    Set aliasesToRemove = ApplicationsVisibilityChangedEvent.newHashSet(installedAliases);
    // Installed minus required. Example: installed {a, b, c} and required {b, d} give {a, c}; d is
    // required but not installed, and nothing here installs it.
    aliasesToRemove.removeAll(requiredAliases);
    String aliasesToRemoveMessage = "aliases to remove: ".concat(aliasesToRemove.toString());
    logger.d(aliasesToRemoveMessage);
    Set aliasesRemoved = new HashSet();
    Boolean success = true;
    // Every alias is tried even after a failure; success only records that at least one removal
    // failed.
    for(String alias : (Set<String>) aliasesToRemove) {
      if(devicePolicyManager.removeKeyPair(adminComponentName, alias)) {
        aliasesRemoved.add(alias);
      } else {
        success = false;
      }
    }
    // Only aliases actually removed leave the installed set; continuing the example, if a is
    // removed and c is not, {b, c} is saved.
    installedAliases.removeAll(aliasesRemoved);
    // Written before the failure is reported, so the saved set already reflects this call's
    // successful removals when the exception is thrown.
    PolicySharedPref.getSharedPreferences(context).edit().putStringSet("installedKeyPairs", installedAliases).apply();
    String installedAliasesAfterRemoval = "aliases installed after applying: ".concat(installedAliases.toString());
    logger.d(installedAliasesAfterRemoval);
    if(success) {
      return;
    }
    PolicyHandlerException$Builder eBuilder = new PolicyHandlerException$Builder();
    eBuilder.setPolicyKey(policyKey);
    eBuilder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN);
    eBuilder.message = "Not all incompliant aliases have been removed";
    throw eBuilder.build();
  }

  static {
    logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"RequiredKeyPairsHandler"});
  }
}
