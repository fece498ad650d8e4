/*
 * Applies an always-on VPN policy, given as a JSON object with packageName and lockdownEnabled,
 * through DevicePolicyManager for the admin component. An empty package name clears the setting. A
 * non-empty one is first recorded in AppPreferences against the policy key, under the token key
 * read once at construction. Failures from DevicePolicyManager become a PolicyHandlerException: a
 * missing package gives APP_NOT_INSTALLED with the package name, and an unsupported package gives
 * APP_INCOMPATIBLE with the cause attached.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import j$.util.Objects;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONObject;

public class AlwaysOnVpnPackageHandler extends PolicyHandler {
    private final Context context;
    private final DevicePolicyManager devicePolicyManager;
    private final ComponentName adminComponentName;
    /**
     * Cached from AppPreferences in the constructor and reused for every package-to-policy mapping
     * this instance writes.
     */
    private final String tokenKey;

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;

    static {
        String[] strArray = new String[1];
        strArray[0] = "AlwaysOnVpnPackageHandler";
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(strArray);
    }

    public AlwaysOnVpnPackageHandler(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName, MainThreadSupport$AndroidHandlerMainThreadSupport defaultValue) {
        super(defaultValue);
        this.context = context;
        this.devicePolicyManager = devicePolicyManager;
        this.adminComponentName = componentName;
        this.tokenKey = AppPreferences.getTokenKey(context);
    }

    @Override
    public void apply(String string, Object object) throws PolicyHandlerException {

        JSONObject jSONObject = (JSONObject)object;
        String string2 = jSONObject.optString("packageName", "");
        boolean bl = jSONObject.optBoolean("lockdownEnabled", false);
        // An empty or absent packageName becomes null, and DevicePolicyManager treats null as
        // removing the always-on VPN package.
        if (TextUtils.isEmpty(string2)) {
            string2 = null;
        } else {
            Context context = this.context;
            // The mapping is written before the DevicePolicyManager call, so it exists even when
            // that call fails because the package is not installed.
            AppPreferences.addToPackageToPolicyIdMap(context, this.tokenKey, string2, string);
        }
        try {
            String string3 = this.devicePolicyManager.getAlwaysOnVpnPackage(this.adminComponentName);
            // The call is skipped only when nothing is requested and nothing is set. For example,
            // {"packageName":""} with no current package returns without a call, but the same
            // input with a current package calls setAlwaysOnVpnPackage(admin, null, false) to
            // clear it.
            if (string2 != null || !Objects.equals(string3, null)) {
                this.devicePolicyManager.setAlwaysOnVpnPackage(this.adminComponentName, string2, bl);
                return;
            }
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // A NameNotFoundException means the named package is not installed. The exception
            // built here carries the package name but not the cause.
            logger.i("Vpn package name not found, set to pending and will reapply when the package getsinstalled", nameNotFoundException);
            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
            builder.setPolicyKey(string);
            builder.setPackageName(string2);
            builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.APP_NOT_INSTALLED);
            throw builder.build();
        }
        catch (UnsupportedOperationException unsupportedOperationException) {
            // Raised when the package cannot act as an always-on VPN. No package name is attached
            // here, only the cause.
            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
            builder.setPolicyKey(string);
            builder.throwable = unsupportedOperationException;
            builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.APP_INCOMPATIBLE);
            throw builder.build();
        }
    }
}
