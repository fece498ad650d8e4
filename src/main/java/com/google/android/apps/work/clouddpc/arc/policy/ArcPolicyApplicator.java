/*
 * Fills in defaults for ARC policy keys that are missing from an incoming policy, then reacts once
 * the policies have been applied. ARC_REGISTERED_POLICIES holds a fallback value for every key.
 * preProcessingPolicy writes each missing fallback into the policy JSON and adds that key to the
 * set of policies to apply. postProcessingPolicy receives a set of policy keys. It schedules a
 * Play sync if the device has ever been compliant, and it broadcasts to the ARC app launcher when
 * any application-related key is in that set.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.policy.base.BasePolicyApplicator;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.common.collect.ImmutableMap$Builder;

/**
 * Handles when we get new policies.
 */
public final class ArcPolicyApplicator extends BasePolicyApplicator {

  /**
   * Default values of the policies registered on ARC, applied when a policy is absent.
   */
  static final ImmutableMap<String, Object> ARC_REGISTERED_POLICIES =
      new ImmutableMap$Builder<String, Object>()
          .put("cameraDisabled", false)
          .put("screenCaptureDisabled", false)
          .put("applications", new JSONArray())
          .put("mountPhysicalMediaDisabled", false)
          .put("shareLocationDisabled", false)
          .put("unmuteMicrophoneDisabled", false)
          .put("installUnknownSourcesDisabled", false)
          .put("caCerts", new JSONArray())
          .put("debuggingFeaturesDisabled", false)
          .put("statusReportingSettings", new JSONObject())
          .put("maintenanceWindow", new JSONObject())
          .put("setWallpaperDisabled", false)
          .put("apkCacheEnabled", false)
          .put("credentialsConfigDisabled", false)
          .put("modifyAccountsDisabled", false)
          .put("alwaysOnVpnPackage", new JSONObject())
          .put("vpnConfigDisabled", false)
          .put("permissionGrants", new JSONArray())
          .put("playStoreMode", "WHITELIST")
          .put("printingDisabled", false)
          .put("enabledSystemAppPackageNames", new JSONArray())
          .put(
            "shortSupportMessage",
            new JSONObject(
              new ImmutableMap$Builder<String, Object>()
                .put("defaultMessage", "")
                .put("localizedMessages", new JSONObject())
                .buildOrThrow()))
          .put("requiredKeyPairs", new JSONArray())
          .put("choosePrivateKeyRules", new JSONArray())
          .put("privateKeySelectionEnabled", true)
          .put(
            "permittedAccessibilityServices",
            new JSONObject(
              new ImmutableMap$Builder<String, Object>()
                .put("enabled", false)
                .put("packageNames", new JSONArray())
                .buildOrThrow()
            )
          )
          .buildOrThrow();

  /**
   * Static logger tagged "ArcApplicator"; its only use here is reporting a default value that
   * could not be written into the policy JSON.
   */
  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"ArcApplicator"});
  // Changes to these policies require notifying the ARC app launcher.
  private static final ImmutableSet<String> APPLICATION_POLICY_KEYS = ImmutableSet.of("applications",
      "apkCacheEnabled", "enabledSystemAppPackageNames", "playStoreMode");

  /**
   * The field MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper of this object is cast
   * to Context and used to send the launcher broadcast, so that field must hold a Context.
   */
  private final MainThreadSupport$AndroidHandlerMainThreadSupport activityUtils;

  /**
   * policySetupActions arrives as the last argument but is passed to the superclass before
   * schedulerCompat, following the superclass constructor's order.
   */
  public ArcPolicyApplicator(Context context, Map policyHandlers,
      MainThreadSupport$AndroidHandlerMainThreadSupport activityUtils,
      CloudDpcJobSchedulerCompat schedulerCompat,
      String policySetupActions) {

    super(context, policyHandlers, policySetupActions, schedulerCompat);
    this.activityUtils = activityUtils;
  }

  @Override
  protected final boolean isTokenKeySupported(String policyKey) {
    // A token key is supported only if AppPreferences.VALID_ARC_TOKEN_KEYS contains it; any other
    // key is reported as unsupported.
    return AppPreferences.VALID_ARC_TOKEN_KEYS.contains(policyKey);
  }

  @Override
  protected final void postProcessingPolicy(Set<String> policiesToApply) {
    // Play sync is scheduled only once the device has been compliant at least once; before that,
    // applying policies schedules nothing.
    if (AppPreferences.wasDeviceEverCompliant(context)) {
      schedulerCompat.schedulePlaySync();
    }

    // Notify the app launcher if an application policy has changed
    if (!Collections.disjoint(APPLICATION_POLICY_KEYS, policiesToApply)) {
      // The broadcast goes out only when the applied set shares a key with
      // APPLICATION_POLICY_KEYS. For example, {"cameraDisabled", "playStoreMode"} overlaps on
      // playStoreMode and triggers it, while {"cameraDisabled"} alone does not.
      Intent intent = new Intent("com.google.android.apps.work.clouddpc.arc.APP_POLICY_CHANGED");
      // Setting the package makes the intent explicit, so only that package receives it.
      intent.setPackage("org.chromium.arc.applauncher");
      ((Context) activityUtils.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper)
          .sendBroadcast(intent);
    }
  }

  @Override
  protected final void preProcessingPolicy(Set<String> policiesToApply, JSONObject policy) {
    // Clears the inherited bulkPolicyException before each pass so that entries from an earlier
    // run are not carried forward.
    bulkPolicyException.clear();
    // Keys already in the policy are left untouched and are not added to the set here. For
    // example, a policy of {"cameraDisabled": true} keeps true and gains every other default, such
    // as screenCaptureDisabled=false and playStoreMode="WHITELIST".
    for (String policyToRegister : ARC_REGISTERED_POLICIES.keySet()) {
      if (!policy.has(policyToRegister)) {
        try {
          // The JSONArray and JSONObject defaults are single static instances placed into the
          // policy by reference, so code that applies policies must not modify them.
          policy.put(policyToRegister,
              ARC_REGISTERED_POLICIES.get(policyToRegister));
          policiesToApply.add(policyToRegister);
        } catch (JSONException jsonException) {
          // A failed put is logged and that key is skipped: it is missing from both the policy and
          // policiesToApply, and the loop continues with the next key.
          logger.e("Error setting default value: " + jsonException.getMessage(), jsonException);
        }
      }
    }
  }
}
