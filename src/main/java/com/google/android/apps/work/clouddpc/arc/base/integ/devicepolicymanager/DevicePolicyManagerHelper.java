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

    void addUserRestriction(String str);

    void clearDeviceOwnerApp();

    void clearUserRestriction(String str);

    void enableSystemApps(Set set);

    /**
     * AppRestrictionUtils replaces a returned Bundle.EMPTY with a new Bundle before editing it.
     */
    Bundle getApplicationRestrictions(String str);

    int getStorageEncryptionStatus();

    boolean grantKeyPairToApp(String str, String str2);

    /**
     * updateRestriction checks this before every read and write, and skips the edit entirely when
     * it is false.
     */
    boolean isDeviceOwnerApp();

    boolean isLockTaskPermitted(String str);

    boolean provisionFullyManagedDevice(String str, String str2, boolean z);

    void removeActiveAdmin();

    boolean revokeKeyPairFromApp(String str, String str2);

    void setApplicationRestrictions(String str, Bundle bundle);

    void setLockTaskPackages(Set set);

    boolean setPermissionGrantState(String str, String str2, int i);

    void setPlayStoreHidden();

    void setUninstallBlocked(String str, boolean z);
}
