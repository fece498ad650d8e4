/*
 * Names of the device modes that the policy server sets: 1 lets policies apply, 2 quarantines the
 * device until the server releases it, 3 disables it; 0 is a mode not yet known.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

public final class DeviceModes {
    private DeviceModes() {}

    public static String toStringGenerated358695320e65e947(int mode) {
        switch (mode) {
            case 0:
                return "UNKNOWN";
            case 1:
                return "ACTIVE";
            case 2:
                return "QUARANTINED";
            case 3:
                return "DISABLED";
            default:
                return String.valueOf(mode);
        }
    }
}
