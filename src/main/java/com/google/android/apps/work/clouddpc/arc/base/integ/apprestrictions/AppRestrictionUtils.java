/*
 * Edits the application restrictions Bundle of one package, and only while this app is device
 * owner. Each edit is a Function that changes the Bundle in place and returns a Boolean.
 * updateRestriction reads the current Bundle through DevicePolicyManagerHelper and applies the
 * Function. It writes the Bundle back only when the Function returns true. The edit classes report
 * each outcome through logRestrictionAction, using text built by getSetRestrictionMessage.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions;

import android.os.Bundle;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;

import java.util.function.Function;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class AppRestrictionUtils {
    private final DevicePolicyManagerHelper devicePolicyManagerHelper;
    private final String packageName;

    static {
        String[] tags = {"AppRestrictionUtils"};
        new MainThreadSupport$AndroidHandlerMainThreadSupport(tags);
    }

    public AppRestrictionUtils(DevicePolicyManagerHelper devicePolicyManagerHelper,
            String str) {
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.packageName = str;
    }

    /**
     * Builds the text for a set action; key "x" with value true gives "Applying restriction:
     * key=x, value=true".
     */
    public static final String getSetRestrictionMessage(String str, Object obj) {
        return "Applying restriction: key=" + str + ", value=" + obj;
    }

    public static final void logRestrictionAction(boolean z, String str) {
        if (z) {
            Character.toLowerCase(str.charAt(0));
            str.substring(1);
            MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
            return;
        }
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
    }

    /**
     * Stores a boolean under key str, and writes nothing when the same value is already present.
     */
    public final void setRestriction(String str, boolean z) {
        updateRestriction(new AppRestrictionUtils$$ExternalSyntheticLambda3(str, z));
    }

    /**
     * Does nothing unless this app is device owner; the Function receives the Bundle to mutate and
     * must return a Boolean.
     */
    public final void updateRestriction(Function function) {
        if (this.devicePolicyManagerHelper.isDeviceOwnerApp()) {
            Bundle applicationRestrictions = this.devicePolicyManagerHelper
                    .getApplicationRestrictions(this.packageName);
            // Bundle.EMPTY is a shared constant, so a fresh Bundle takes its place before the
            // Function writes to it; only that exact instance is replaced.
            if (applicationRestrictions == Bundle.EMPTY) {
                applicationRestrictions = new Bundle();
            }
            if (((Boolean) function.apply(applicationRestrictions)).booleanValue()) {
                this.devicePolicyManagerHelper
                        .setApplicationRestrictions(this.packageName, applicationRestrictions);
            }
        }
    }
}
