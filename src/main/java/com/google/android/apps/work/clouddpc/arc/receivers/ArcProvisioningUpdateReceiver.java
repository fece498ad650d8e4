/*
 * Checks a provisioning-update broadcast against the device's stored provisioning state and, when
 * they disagree, asks the ARC app launcher to force re-authentication. onReceive first checks that
 * the extras carry an account name, an account type and a nonzero Android ID, and drops the
 * broadcast if any is missing. It then compares them with the primary account, the saved setup
 * result, device-owner status and the stored token key.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.SetupResultPrefs;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.InjectableBroadcastReceiver;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcProvisioningUpdateReceiver extends InjectableBroadcastReceiver<ArcReceiverComponent> {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcProvisioningUpdateReceiver"});
    /**
     * onReceive reads these fields without null checks, so injectContext must have had the
     * component set them before any broadcast is handled.
     */
    public AccountUtil accountUtil;
    public DevicePolicyManagerHelper dpmHelper;
    public SharedPreferences setupPreferences;

    public ArcProvisioningUpdateReceiver() {
        super(ArcReceiverComponent.class);
    }

    @Override
    public final void injectContext(Context context) {
        receiverComponent(context).injectArcProvisioningUpdateReceiver(this);
    }

    @Override
    public final void onReceive(Context context, Intent intent, boolean flag) {
        Bundle extras = intent.getExtras();
        // Fails fast with a NullPointerException when the intent has no extras at all, instead of
        // failing later on a getString call.
        extras.getClass();
        String accountName = extras.getString("com.google.android.apps.work.clouddpc.EXTRA_ACCOUNT_NAME");
        String accountType = extras.getString("com.google.android.apps.work.clouddpc.EXTRA_ACCOUNT_TYPE");
        if (EdgeEffectCompat$Api31Impl.stringIsNullOrEmpty(accountName) || EdgeEffectCompat$Api31Impl.stringIsNullOrEmpty(accountType)) {
            logger.e("Account info is missing");
            return;
        }
        // Bundle.getLong returns 0 for an absent key, so 0 is the only value here that can mean
        // "missing".
        long androidId = extras.getLong("com.google.android.apps.work.clouddpc.EXTRA_ANDROID_ID");
        if (androidId == 0) {
            logger.e("AndroidId is missing");
            return;
        }
        Account primaryAccount = this.accountUtil.getPrimaryAccount(context);
        // Any single mismatch triggers re-provisioning. The account name goes through the
        // equalsIgnoreCase helper, while the type must match exactly. The ID is compared as
        // decimal text, so androidId 42 must equal a stored "42".
        if (primaryAccount == null || !EdgeEffectCompat$Api31Impl.equalsIgnoreCase(accountName, primaryAccount.name) || !accountType.equals(primaryAccount.type) || !String.valueOf(androidId).equals(SetupResultPrefs.androidId.get(this.setupPreferences)) || !this.dpmHelper.isDeviceOwnerApp() || EdgeEffectCompat$Api31Impl.stringIsNullOrEmpty(AppPreferences.getTokenKey(context))) {
            logger.e("Provisioning info is out of sync. Requesting re-provisioning.");
            Intent reauthIntent = new Intent("com.google.android.apps.work.clouddpc.arc.ACTION_FORCE_REAUTH");
            // Limiting the broadcast to one package means only the ARC app launcher receives the
            // force-reauth request.
            reauthIntent.setPackage("org.chromium.arc.applauncher");
            context.sendBroadcast(reauthIntent);
        }
    }
}
