/*
 * Holds what the playStoreMode policy needs: the context and its PackageManager, the Play Store
 * restriction helper, the account lookup and a set of package names. PlayStoreModeHandler_Verified
 * reads all of these in its apply, which does the checks and the work.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Handles playStoreMode policy */
public class PlayStoreModeHandler extends PolicyHandler {

  /**
   * Static, so every instance logs under the same tag; PlayStoreModeHandler_Verified logs through
   * it as well.
   */
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"PlayStoreModeEnabledHandler"});
  public final Context context;
  public final PackageManager packageManager;
  public final AppRestrictionUtils phoneskyRestrictionUtils;
  /**
   * Added to by PlayStoreModeHandler_Verified.apply and not cleared there, so names from earlier
   * calls on the same instance stay in it and are saved again.
   */
  public final Set blockedPackages = new HashSet();
  public final AccountUtil accountUtil;

  public PlayStoreModeHandler(Context context, AppRestrictionUtils phoneskyRestrictionUtils, MainThreadSupport$AndroidHandlerMainThreadSupport verifier, AccountUtil upPlayAccountUtil) {
    super(verifier);
    this.context = context;
    // Fetched once at construction and reused for every installed-package scan.
    this.packageManager = context.getPackageManager();
    this.phoneskyRestrictionUtils = phoneskyRestrictionUtils;
    this.accountUtil = upPlayAccountUtil;
  }

  @Override
  public void apply(String policyKey, Object value) throws PolicyHandlerException, BulkPolicyException {
    throw null;
  }
}
