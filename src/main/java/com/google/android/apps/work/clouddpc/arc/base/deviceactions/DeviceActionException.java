/*
 * Describes a failed device action: a remote-command error code, the action id, the action's flag
 * and a source label, with an optional wrapped cause. Equality and hashing use only the id and the
 * error code, while the message reports all four values.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.common.base.MoreObjects$ToStringHelper;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$RemoteCommandResult$ErrorCode;

import j$.util.Objects;

public final class DeviceActionException extends Exception {
    public final CloudDps$RemoteCommandResult$ErrorCode errorCode;
    private final long actionId;
    private final int flag;
    private final String source;

    public DeviceActionException(CloudDps$RemoteCommandResult$ErrorCode errorCode, long actionId, int flag, String source) {
        this.errorCode = errorCode;
        this.actionId = actionId;
        this.flag = flag;
        this.source = source;
    }

    /**
     * Passes the cause to Exception so that getCause returns it; the other constructor leaves the
     * cause null.
     */
    public DeviceActionException(CloudDps$RemoteCommandResult$ErrorCode errorCode, long actionId, Throwable cause, int flag,
            String source) {
        super(cause);
        this.errorCode = errorCode;
        this.actionId = actionId;
        this.flag = flag;
        this.source = source;
    }

    /**
     * Flag, source and cause are ignored, so two failures with the same action id and error code
     * compare equal even when they come from different sources; hashCode uses the same two fields,
     * which keeps it consistent with equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceActionException)) return false;
        DeviceActionException other = (DeviceActionException) o;
        return this.actionId == other.actionId && this.errorCode == other.errorCode;
    }

    @Override
    public final String getMessage() {
        MoreObjects$ToStringHelper helper = EdgeEffectCompat$Api31Impl.toStringHelper(this);
        helper.addHolder$ar$ds("Error code", this.errorCode);
        // The action id is added unconditionally, so it appears in every message.
        helper.addUnconditionalHolder$ar$ds("Action id", String.valueOf(this.actionId));
        helper.add("Flag", this.flag);
        helper.addHolder$ar$ds("Source", this.source);
        return helper.toString();
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.actionId, this.errorCode);
    }
}
