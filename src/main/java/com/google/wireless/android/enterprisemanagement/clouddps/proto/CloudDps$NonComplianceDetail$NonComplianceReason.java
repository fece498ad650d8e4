/*
 * Enumerates non-compliance reasons as constants with fixed integer numbers, so a reason can be
 * stored and sent as a plain int and turned back into a constant. getNumber and toString expose a
 * constant's number, and forNumber does the reverse lookup.
 */
package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.Internal$EnumLite;

public enum CloudDps$NonComplianceDetail$NonComplianceReason implements Internal$EnumLite {
    /**
     * Numbers run without gaps from 0 to 21 in declaration order, and each one has a matching case
     * in forNumber. Adding a constant without adding its case makes that number decode to null.
     */
    UNKNOWN(0),
    API_LEVEL(1),
    ADMIN_TYPE(2),
    USER_ACTION(3),
    INVALID_VALUE(4),
    APP_NOT_INSTALLED(5),
    UNSUPPORTED(6),
    APP_INSTALLED(7),
    PENDING(8),
    APP_INCOMPATIBLE(9),
    APP_NOT_UPDATED(10),
    ANDROID_DEVICE_POLICY_NOT_UPDATED(11),
    REPORT_BY_EXTENSION(12),
    CANNOT_CONNECT_TO_EXTENSION(13),
    DEVICE_NOT_PERMITTED(14),
    OS_NOT_PERMITTED(15),
    NOT_SYNCED(16),
    DEVICE_INCOMPATIBLE(17),
    OVERRIDDEN(18),
    OEM_POLICY(19),
    APP_SIGNING_CERT_MISMATCH(20),
    NON_COMPLIANCE_EXTENSION_SIGNAL(21);
    
    /**
     * Public as well as returned by getNumber, so callers may read it either way and get the same
     * number.
     */
    public final int value;

    private CloudDps$NonComplianceDetail$NonComplianceReason(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Returns the number, not the name, so APP_INSTALLED prints as "7".
        return Integer.toString(this.value);
    }

    /**
     * Looks a number up by explicit cases rather than by ordinal. Anything outside 0 to 21, such
     * as 22 or -1, returns null instead of throwing, so callers must handle null.
     */
    public static CloudDps$NonComplianceDetail$NonComplianceReason forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN;
            case 1:
                return API_LEVEL;
            case 2:
                return ADMIN_TYPE;
            case 3:
                return USER_ACTION;
            case 4:
                return INVALID_VALUE;
            case 5:
                return APP_NOT_INSTALLED;
            case 6:
                return UNSUPPORTED;
            case 7:
                return APP_INSTALLED;
            case 8:
                return PENDING;
            case 9:
                return APP_INCOMPATIBLE;
            case 10:
                return APP_NOT_UPDATED;
            case 11:
                return ANDROID_DEVICE_POLICY_NOT_UPDATED;
            case 12:
                return REPORT_BY_EXTENSION;
            case 13:
                return CANNOT_CONNECT_TO_EXTENSION;
            case 14:
                return DEVICE_NOT_PERMITTED;
            case 15:
                return OS_NOT_PERMITTED;
            case 16:
                return NOT_SYNCED;
            case 17:
                return DEVICE_INCOMPATIBLE;
            case 18:
                return OVERRIDDEN;
            case 19:
                return OEM_POLICY;
            case 20:
                return APP_SIGNING_CERT_MISMATCH;
            case 21:
                return NON_COMPLIANCE_EXTENSION_SIGNAL;
            default:
                return null;
        }
    }
}
