/*
 * Pairs a device action with the bundle it should run with and tags the pair with a fixed
 * requester string. Value equality, hashing and a readable form let pending actions be compared
 * and logged.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions;

import android.os.Bundle;

public final class PendingDeviceAction {
    public final DeviceAction action;
    public final Bundle paramsBundle;
    private final String requester;

    public PendingDeviceAction() {
        throw null;
    }

    public PendingDeviceAction(DeviceAction action, Bundle paramsBundle) {
        this.action = action;
        this.paramsBundle = paramsBundle;
        // Every instance built by this constructor gets the same requester, so equality in
        // practice depends on the action and the bundle.
        this.requester = "cloud_dpx";
    }

    /**
     * Throws NullPointerException if action or bundle is null. Bundle does not override equals, so
     * two bundles match only when they are the same object.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof PendingDeviceAction) {
            PendingDeviceAction other = (PendingDeviceAction) o;
            return this.action.equals(other.action) &&
                    this.paramsBundle.equals(other.paramsBundle) &&
                    this.requester.equals(other.requester);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.action.hashCode();
        return (((((h ^ 1000003) * 1000003) ^ this.paramsBundle.hashCode()) * 1000003) ^ this.requester.hashCode()) * 1000003;
    }

    @Override
    public final String toString() {
        return "PendingDeviceAction{action=" + this.action +
                ", paramsBundle=" + this.paramsBundle +
                ", requester=" + this.requester +
                ", extensionComponent=null}";
    }
}
