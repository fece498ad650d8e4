/*
 * Applies the playStoreMode policy in three steps. It saves the mode string, then sets or clears
 * the Play Store secondary-account restriction based on the mode and the primary account. For
 * allow-list modes it also finds installed packages outside the allowed apps. Those packages are
 * added to blockedPackages and to the stored apps-to-uninstall set, and each is reported as
 * APP_INSTALLED in one BulkPolicyException thrown at the end.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import _COROUTINE._BOUNDARY;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.constants.PackageNameConstants;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils$$ExternalSyntheticLambda1;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils$$ExternalSyntheticLambda2;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.common.collect.ImmutableSet;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import j$.util.Objects;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import com.google.common.collect.ImmutableSet$Builder;

/** Handles playStoreMode policy */
public final class PlayStoreModeHandler_Verified extends PlayStoreModeHandler {

  public PlayStoreModeHandler_Verified(Context context, AppRestrictionUtils phoneskyRestrictionUtils, MainThreadSupport$AndroidHandlerMainThreadSupport verifier, AccountUtil upPlayAccountUtil) {
    super(context, phoneskyRestrictionUtils, verifier, upPlayAccountUtil);
  }

  @Override
  public final void apply(String policyKey, Object value) throws PolicyHandlerException, BulkPolicyException {
    verifier.verifyAdminType$ar$ds(policyKey, 5);
    MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyKey, value, 16);
    // The String cast comes after the two checks above; a value of any other type would throw
    // ClassCastException here.
    String value_string = (String)value;
    // Stored first and unconditionally, so the mode is kept even when a later step throws.
    PolicySharedPref.getSharedPreferences(context).edit().putString("playStoreMode", value_string).apply();
    Account account = accountUtil.getPrimaryAccount(context);
    // Restriction needs both a primary account and one of these three modes; a null account or any
    // other mode string takes the allow branch, so SUPERVISED with no account still allows
    // secondary accounts.
    if (account != null
        && (Objects.equals(value_string, "WHITELIST")
            || Objects.equals(value_string, "PLAY_STORE_MODE_UNSPECIFIED")
            || Objects.equals(value_string, "SUPERVISED"))) {
      phoneskyRestrictionUtils.updateRestriction(new AppRestrictionUtils$$ExternalSyntheticLambda1(account.name, 1));
      logger.i("Restrict secondary Play account");
    } else {
      phoneskyRestrictionUtils.updateRestriction(new AppRestrictionUtils$$ExternalSyntheticLambda2());
      this.logger.i("Allow secondary Play account");
    }
    // When this test fails the method ends here, with no package scan and no exception.
    if (ViewCompat$Api23Impl.isPlayStoreModePolicyToUseWhitelist(value_string)) {
      BulkPolicyException exception = new BulkPolicyException();
      Context context = this.context;
      // The allowed set is force-installed apps plus available apps; a package in both lists
      // counts once.
      ImmutableSet$Builder allowedAppsBuilder = new ImmutableSet$Builder();
      allowedAppsBuilder.addAll(ViewCompat$Api23Impl.getForceInstalledApps(context));
      allowedAppsBuilder.addAll(ViewCompat$Api23Impl.getAvailableApps(context));
      ImmutableSet allowedApps = allowedAppsBuilder.build();
      PackageManager packageManager = this.packageManager;
      for (PackageInfo package_ : packageManager.getInstalledPackages(0)) {
        String packageName = package_.packageName;
        // Flagged only if it is outside the allowed set and is not this app, a package in
        // TEST_PACKAGES or a system app. Example: installed {this app, a system app, p, q} with
        // allowed {p} flags only q.
        if (!allowedApps.contains(packageName)
            && !this.context.getPackageName().equals(packageName)
            && !PackageNameConstants.TEST_PACKAGES.contains(packageName)
            && !ApkUtils.isSystemApp(package_.applicationInfo)) {
          PlayStoreModeHandler.logger.i(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(packageName, "Adding package: [", "] for cleanup"));
          PolicyHandlerException$Builder policyHandlerExceptionBuilder = new PolicyHandlerException$Builder();
          policyHandlerExceptionBuilder.setPolicyKey(policyKey);
          policyHandlerExceptionBuilder.setPackageName(packageName);
          policyHandlerExceptionBuilder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.APP_INSTALLED);
          exception.add(policyHandlerExceptionBuilder.build());
          blockedPackages.add(packageName);
        }
      }
      // Saved before the exception below is thrown, so flagged packages are recorded even though
      // apply ends in an error; the union keeps entries that were already stored.
      ViewCompat$Api23Impl.setAppsToUninstall(context, ApplicationsVisibilityChangedEvent.union(blockedPackages, ViewCompat$Api23Impl.getAppsToUninstall(context)));
      if (!exception.isEmpty()) {
        throw exception;
      }
    }
  }
}
