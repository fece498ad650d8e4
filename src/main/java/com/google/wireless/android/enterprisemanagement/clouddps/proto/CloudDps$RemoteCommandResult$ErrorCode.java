/*
 * Enumerates remote command error codes numbered 0 to 6. The number is reachable only through
 * getNumber and toString, and no lookup maps a number back to a constant.
 */
package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.Internal$EnumLite;

public enum CloudDps$RemoteCommandResult$ErrorCode implements Internal$EnumLite {
    UNSPECIFIED(0),
    UNKNOWN(1),
    API_LEVEL(2),
    ADMIN_TYPE(3),
    INVALID_VALUE(4),
    UNSUPPORTED(5),
    DEVICE_STATE_INCOMPATIBLE(6);
    
    private final int value;

    private CloudDps$RemoteCommandResult$ErrorCode(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }
}
