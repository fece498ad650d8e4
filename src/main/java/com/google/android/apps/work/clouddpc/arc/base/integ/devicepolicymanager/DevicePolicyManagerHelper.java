/*
 * Interface over the device policy operations used across the app. AppRestrictionUtils relies on
 * isDeviceOwnerApp, getApplicationRestrictions and setApplicationRestrictions.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

public interface DevicePolicyManagerHelper {
    ListenableFuture acquireAllDangerousPermissions();

    void addUserRestriction(String restriction);

    void clearDeviceOwnerApp();

    void clearUserRestriction(String restriction);

    void enableSystemApps(Set set);

    /**
     * AppRestrictionUtils replaces a returned Bundle.EMPTY with a new Bundle before editing it.
     */
    Bundle getApplicationRestrictions(String packageName);

    int getStorageEncryptionStatus();

    boolean grantKeyPairToApp(String alias, String packageName);

    /**
     * updateRestriction checks this before every read and write, and skips the edit entirely when
     * it is false.
     */
    boolean isDeviceOwnerApp();

    boolean isLockTaskPermitted(String packageName);

    boolean provisionFullyManagedDevice(String provisioningMode, String oAuthToken, boolean leaveSystemAppsEnabled);

    void removeActiveAdmin();

    boolean revokeKeyPairFromApp(String alias, String packageName);

    void setApplicationRestrictions(String packageName, Bundle restrictions);

    void setLockTaskPackages(Set set);

    boolean setPermissionGrantState(String packageName, String permission, int state);

    void setPlayStoreHidden();

    void setUninstallBlocked(String packageName, boolean block);
}
