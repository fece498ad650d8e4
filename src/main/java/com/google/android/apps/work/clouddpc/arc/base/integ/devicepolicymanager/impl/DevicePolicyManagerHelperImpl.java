/*
 * Wraps DevicePolicyManager so that every admin call is made as the one admin component supplied
 * at construction; most methods pass straight through. Several methods check state before writing.
 * clearDeviceOwnerApp and setPlayStoreHidden first require isDeviceOwnerApp, and removeActiveAdmin
 * requires isAdminActive. setPermissionGrantState and setUninstallBlocked read the current value
 * and write only when it differs. provisionFullyManagedDevice packs setup parameters into the
 * admin extras, provisions the device, and then marks the current user's setup finalized.
 * acquireAllDangerousPermissions hands its work to the injected executor and returns that task's
 * future.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.impl;

import android.app.admin.DevicePolicyManager;
import android.app.admin.FullyManagedDeviceProvisioningParams;
import android.app.admin.ProvisioningException;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.UserHandle;

import androidx.core.view.ViewCompat$Api23Impl;
import androidx.work.impl.WorkerWrapper$$ExternalSyntheticLambda1;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Iterator;
import java.util.Set;
import java.util.function.IntFunction;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class DevicePolicyManagerHelperImpl implements DevicePolicyManagerHelper {
    public final Context context;

    /**
     * A single static logger shared by all instances; every message in this class goes through it.
     */
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"DevicePolicyManagerHelper"});
    private final ListeningExecutorService executorService;
    private final ComponentName adminComponentName;
    private final DevicePolicyManager devicePolicyManager;

    /**
     * Read only by setPermissionGrantState, which refuses to grant any of these while the admin's
     * user restrictions contain no_share_location.
     */
    private static final ImmutableSet LOCATION_PERMISSIONS = ImmutableSet.of(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_BACKGROUND_LOCATION");

    public static final ImmutableSet DELAYED_DANGEROUS_PERMISSION =
            ImmutableSet.of(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_BACKGROUND_LOCATION",
                    "android.permission.CAMERA");

    /**
     * All four arguments are stored as given and never reassigned. adminComponentName is the admin
     * argument for every DevicePolicyManager call that takes one.
     */
    public DevicePolicyManagerHelperImpl(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminComponentName,
            ListeningExecutorService executorService) {
        this.context = context;
        this.devicePolicyManager = devicePolicyManager;
        this.adminComponentName = adminComponentName;
        this.executorService = executorService;
    }

    @Override
    public final void addUserRestriction(String restriction) {
        this.devicePolicyManager.addUserRestriction(this.adminComponentName, restriction);
    }

    @Override
    public final void clearDeviceOwnerApp() {
        // isDeviceOwnerApp needs both device ownership and an active admin, so if either is
        // missing the method returns without clearing anything.
        if (!isDeviceOwnerApp()) {
            MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
            return;
        }
        this.devicePolicyManager.clearDeviceOwnerApp(this.context.getPackageName());
    }

    @Override
    public final void setLockTaskPackages(Set lockTaskPackages) {
        // The generator returns a String[] of the requested size, so the cast to String[] holds.
        // Any element that is not a String makes toArray throw ArrayStoreException.
        this.devicePolicyManager.setLockTaskPackages(this.adminComponentName, (String[])lockTaskPackages.toArray(new IntFunction() {
                @Override
                public final Object apply(int i) {
                    ImmutableSet delayedPermissions = DevicePolicyManagerHelperImpl.DELAYED_DANGEROUS_PERMISSION;
                    return new String[i];
                }
            }));
    }

    @Override
    public final void clearUserRestriction(String restriction) {
        this.devicePolicyManager.clearUserRestriction(this.adminComponentName, restriction);
    }

    @Override
    public final void enableSystemApps(Set packages) {
        Iterator it = packages.iterator();
        // Each package is tried on its own. IllegalArgumentException and NullPointerException from
        // enableSystemApp are caught and reported, so one bad name does not stop the rest. Any
        // other exception ends the loop.
        while (it.hasNext()) {
            String packageName = (String) it.next();
            try {
                this.devicePolicyManager.enableSystemApp(this.adminComponentName, packageName);
            } catch (IllegalArgumentException e) {
                String value = String.valueOf(packageName);
                // String.valueOf turns a null name into "null". An empty name yields just the
                // prefix, while "com.x" yields "Not a system app: com.x".
                logger.i(value.length() != 0 ? "Not a system app: ".concat(value) : new String("Not a system app: "));
            } catch (NullPointerException e) {
                String value2 = String.valueOf(packageName);
                logger.i(value2.length() != 0 ? "System App doesn't exist: ".concat(value2) : new String("System App doesn't exist: "));
            }
        }
    }

    @Override
    public final Bundle getApplicationRestrictions(String packageName) {
        return this.devicePolicyManager.getApplicationRestrictions(this.adminComponentName, packageName);
    }

    @Override
    public final int getStorageEncryptionStatus() {
        return this.devicePolicyManager.getStorageEncryptionStatus();
    }

    @Override
    public final boolean grantKeyPairToApp(String alias, String packageName) {
        return this.devicePolicyManager.grantKeyPairToApp(this.adminComponentName, alias, packageName);
    }

    @Override
    public final boolean isDeviceOwnerApp() {
        String packageName = this.context.getPackageName();
        // Both checks must pass. If this package is device owner but adminComponentName is
        // inactive, the result is false.
        return this.devicePolicyManager.isDeviceOwnerApp(packageName) && this.devicePolicyManager.isAdminActive(this.adminComponentName);
    }

    @Override
    public final boolean isLockTaskPermitted(String packageName) {
        return this.devicePolicyManager.isLockTaskPermitted(packageName);
    }

    @Override
    public final boolean provisionFullyManagedDevice(String provisioningMode, String oAuthToken, boolean leaveSystemAppsEnabled) {
        // oAuthToken is passed first and provisioningMode second, the reverse of this method's
        // parameter order. The resulting parameters are written into adminExtras, which travels
        // with the provisioning request.
        SetupParameters params = ViewCompat$Api23Impl.buildSetupParameters(oAuthToken, provisioningMode);
        PersistableBundle adminExtras = new PersistableBundle();
        params.storeInPersistableBundle(adminExtras);
        FullyManagedDeviceProvisioningParams.Builder builder =
                new FullyManagedDeviceProvisioningParams.Builder(
                        this.adminComponentName, "User of work device");
        builder.setLeaveAllSystemAppsEnabled(leaveSystemAppsEnabled);
        // Lets the device owner grant sensor-related permissions on the provisioned device.
        builder.setCanDeviceOwnerGrantSensorsPermissions(true);
        builder.setAdminExtras(adminExtras);
        try {
            this.devicePolicyManager.provisionFullyManagedDevice(builder.build());
            // Reached only if provisioning did not throw. False is returned only for
            // ProvisioningException, and any other exception from either call propagates.
            this.devicePolicyManager.setUserProvisioningState(
                    DevicePolicyManager.STATE_USER_SETUP_FINALIZED, UserHandle.of(UserHandle.myUserId()));
            return true;
        } catch (ProvisioningException e) {
            logger.e("Failed to set up device", e);
            return false;
        }
    }

    @Override
    public final void removeActiveAdmin() {
        // If the admin is already inactive, nothing is removed and the method just returns.
        if (!this.devicePolicyManager.isAdminActive(this.adminComponentName)) {
            String.valueOf(this.adminComponentName);
            MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        } else {
            this.devicePolicyManager.removeActiveAdmin(this.adminComponentName);
        }
    }

    @Override
    public final boolean revokeKeyPairFromApp(String alias, String packageName) {
        return this.devicePolicyManager.revokeKeyPairFromApp(this.adminComponentName, alias, packageName);
    }

    @Override
    public final void setApplicationRestrictions(String packageName, Bundle restrictions) {
        this.devicePolicyManager.setApplicationRestrictions(this.adminComponentName, packageName, restrictions);
    }

    @Override
    public final boolean setPermissionGrantState(String packageName, String permission, int state) {
        // When the current state already equals the requested one, nothing is written and the
        // result is true. For example, asking for state 1 when the state is already 1 returns true
        // straight away.
        if (this.devicePolicyManager.getPermissionGrantState(this.adminComponentName, packageName, permission) != state) {
            // Only a grant (state 1) of a location permission is refused under no_share_location,
            // and it returns false. Denying or resetting such a permission still goes through.
            if (LOCATION_PERMISSIONS.contains(permission) && this.devicePolicyManager.getUserRestrictions(this.adminComponentName).getBoolean("no_share_location", false) && state == 1) {
                logger.i("skip granting blocked permission. package: " + packageName + ", permission: " + permission);
                return false;
            }
            logger.i("setting permission grant state. package:" + packageName + ", permission: " + permission + ", state: " + state);
            // The result is whatever DevicePolicyManager reports for the write.
            return this.devicePolicyManager.setPermissionGrantState(this.adminComponentName, packageName, permission, state);
        }
        return true;
    }

    @Override
    public final void setPlayStoreHidden() {
        // Without device ownership nothing is changed and an error is reported. With it,
        // com.android.vending is passed to setApplicationHidden with false.
        if (!isDeviceOwnerApp()) {
            logger.e("setPlayStoreHidden is not supported if DPC is not device owner");
        } else {
            this.devicePolicyManager.setApplicationHidden(this.adminComponentName, "com.android.vending", false);
        }
    }

    @Override
    public final void setUninstallBlocked(String packageName, boolean block) {
        // Both the log line and the write happen only when the blocked state actually changes, so
        // repeated calls with the same value do nothing.
        if (this.devicePolicyManager.isUninstallBlocked(this.adminComponentName, packageName) != block) {
            logger.i("Blocking uninstall for package: " + packageName + ", value: " + block);
            this.devicePolicyManager.setUninstallBlocked(this.adminComponentName, packageName, block);
        }
    }

    @Override
    public final ListenableFuture acquireAllDangerousPermissions() {
        // Returns at once. The work runs on executorService, and any failure shows up through the
        // returned future.
        return this.executorService.submit(new WorkerWrapper$$ExternalSyntheticLambda1(this, 4));
    }
}
