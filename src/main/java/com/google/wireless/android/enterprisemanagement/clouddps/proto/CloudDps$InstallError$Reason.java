/*
 * Enumerates install-error reasons as constants with fixed integer numbers. Each constant stores
 * its number. getNumber and toString hand the number out, and forNumber turns a number back into a
 * constant.
 */
package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.Internal$EnumLite;

public enum CloudDps$InstallError$Reason implements Internal$EnumLite {
    /**
     * Numbers run without gaps from 0 to 14 in declaration order, and forNumber's cases mirror
     * them, so a new constant needs a matching case there.
     */
    REASON_UNSPECIFIED(0),
    TIMEOUT(1),
    TRANSIENT_ERROR(2),
    NOT_FOUND(3),
    NOT_COMPATIBLE_WITH_DEVICE(4),
    NOT_APPROVED(5),
    PERMISSIONS_NOT_ACCEPTED(6),
    NOT_AVAILABLE_IN_COUNTRY(7),
    NO_LICENSES_REMAINING(8),
    NOT_ENROLLED(9),
    USER_INVALID(10),
    MANAGED_GOOGLE_PLAY_DISABLED_FOR_USER(11),
    TERMS_OF_SERVICE_NOT_ACCEPTED_BY_ADMIN(12),
    NETWORK_ERROR_UNRELIABLE_CONNECTION(13),
    INSUFFICIENT_STORAGE(14);
    
    public final int value;

    private CloudDps$InstallError$Reason(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Prints the number rather than the constant name, so TIMEOUT shows as "1" in logs and in
        // string concatenation.
        return Integer.toString(this.value);
    }

    /**
     * Reverse of getNumber. A number outside 0 to 14, such as 15 or -1, yields null rather than an
     * exception, so callers must check the result.
     */
    public static CloudDps$InstallError$Reason forNumber(int i) {
        switch (i) {
            case 0:
                return REASON_UNSPECIFIED;
            case 1:
                return TIMEOUT;
            case 2:
                return TRANSIENT_ERROR;
            case 3:
                return NOT_FOUND;
            case 4:
                return NOT_COMPATIBLE_WITH_DEVICE;
            case 5:
                return NOT_APPROVED;
            case 6:
                return PERMISSIONS_NOT_ACCEPTED;
            case 7:
                return NOT_AVAILABLE_IN_COUNTRY;
            case 8:
                return NO_LICENSES_REMAINING;
            case 9:
                return NOT_ENROLLED;
            case 10:
                return USER_INVALID;
            case 11:
                return MANAGED_GOOGLE_PLAY_DISABLED_FOR_USER;
            case 12:
                return TERMS_OF_SERVICE_NOT_ACCEPTED_BY_ADMIN;
            case 13:
                return NETWORK_ERROR_UNRELIABLE_CONNECTION;
            case 14:
                return INSUFFICIENT_STORAGE;
            default:
                return null;
        }
    }
}
