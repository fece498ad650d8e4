/*
 * Applies a one-time grant or denial of a runtime permission, or of every permission in a
 * permission group, to one app as a remote command. After the device owner check, it loads the
 * app's requested permissions, rejects apps targeting an API level below 23, and resolves the name
 * first as a group and then as a single permission. Each requested dangerous permission whose
 * grant state is still default is set to granted or denied, then set back to default. Problems
 * with one permission are logged and skipped; only thrown exceptions and the early checks produce
 * failures.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions.impl;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.deviceactions.AbstractDeviceAction;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$RemoteCommandResult$ErrorCode;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** A device action that grants or denies a runtime permission to a given app in the command parameters. */
public final class PermissionAction extends AbstractDeviceAction {
  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"PermissionAction"});

  private final DevicePolicyManager devicePolicyManager;
  private final ComponentName adminComponentName;
  private final PackageManager packageManager;
  private final DevicePolicyManagerHelper devicePolicyManagerHelper;

  public PermissionAction(
      DevicePolicyManager devicePolicyManager,
      ComponentName adminComponentName,
      DevicePolicyManagerHelper devicePolicyManagerHelper,
      PackageManager packageManager,
      ViewCompat$Api20Impl impl) {
    this.devicePolicyManager = devicePolicyManager;
    this.adminComponentName = adminComponentName;
    this.devicePolicyManagerHelper = devicePolicyManagerHelper;
    this.packageManager = packageManager;
  }

  @Override
  public synchronized ListenableFuture execute(Bundle params) {
    logExecuting(params);
    if (!devicePolicyManagerHelper.isDeviceOwnerApp()) {
      return getFailureResult(params, CloudDps$RemoteCommandResult$ErrorCode.ADMIN_TYPE);
    }
    try {
      String packageName = params.getString("packageName");
      String permissionName = params.getString("permissionName");
      // A missing granted flag reads as false and so means deny; a package that is not installed
      // makes getPackageInfo throw NameNotFoundException, which is reported as UNKNOWN.
      boolean permissionGranted = params.getBoolean("granted");

      PackageInfo packageInfo =
          packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
      Set<String> declaredPermissions =
          ApplicationsVisibilityChangedEvent.newHashSet(packageInfo.requestedPermissions);

      logger.i(
          "Executing permission action - packageName: "
              + packageInfo.packageName
              + ", permissionName: "
              + permissionName
              + ", granted: "
              + permissionGranted);

      // Runtime permission grants exist from API 23 onward, so apps targeting a lower level fail
      // with API_LEVEL.
      if (packageInfo.applicationInfo.targetSdkVersion < 23) {
        logger.e("target API level < M");
        return getFailureResult(params, CloudDps$RemoteCommandResult$ErrorCode.API_LEVEL);
      }

      List<PermissionInfo> permissionInfos;
      try {
        // A name that is not a group throws NameNotFoundException, which becomes an empty list so
        // the single-permission lookup below runs.
        permissionInfos = packageManager.queryPermissionsByGroup(permissionName, 0);
      } catch (PackageManager.NameNotFoundException e) {
        permissionInfos = ImmutableList.of();
      }

      // Treats the name as a single permission when it is not a permission group.
      if (permissionInfos.isEmpty()) {
        try {
          permissionInfos = ImmutableList.of(packageManager.getPermissionInfo(permissionName, 0));
        } catch (PackageManager.NameNotFoundException e) {
          logger.e("Permission not found: " + permissionName);
          // An unknown name fails with API_LEVEL, the same code as the target-level check.
          return getFailureResult(params, CloudDps$RemoteCommandResult$ErrorCode.API_LEVEL);
        }
      }

      for (PermissionInfo permissionInfo : permissionInfos) {
        // Group members the app never requested are skipped; for a group of three where the app
        // requests two, at most two are changed.
        if (!declaredPermissions.contains(permissionInfo.name)) {
          MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
          continue;
        }
        if (!ViewCompat$Api28Impl.isDangerous(permissionInfo)) {
          MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
          continue;
        }

        int originalState =
            devicePolicyManager.getPermissionGrantState(
                adminComponentName, packageName, permissionInfo.name);
        // A non-default state means a policy already fixed this permission, so it is left
        // untouched and this command never overrides it.
        if (originalState != DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT) {
          logger.e("Original state not default: " + originalState);
          continue;
        }

        // A failure here is only logged; the revert below still runs and the command still
        // succeeds.
        if (!devicePolicyManagerHelper.setPermissionGrantState(
            packageName,
            permissionInfo.name,
            permissionGranted
                ? DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED
                : DevicePolicyManager.PERMISSION_GRANT_STATE_DENIED)) {
          logger.e("Failed to grant permission: " + permissionInfo.name);
        }
        // Setting the state back to default ends each permission with no fixed grant state, so a
        // later run of this action passes the default check above again instead of skipping it.
        if (!devicePolicyManagerHelper.setPermissionGrantState(
            packageName, permissionInfo.name, DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT)) {
          logger.e("Failed to revert grant state to default");
        }
      }

      // Success is returned even when every permission was skipped or a set call failed.
      return getSuccessResult(params);
    } catch (Throwable e) {
      // Catching Throwable turns errors into a failure result too; unlisted types such as
      // NameNotFoundException map to UNKNOWN.
      CloudDps$RemoteCommandResult$ErrorCode error = CloudDps$RemoteCommandResult$ErrorCode.UNKNOWN;
      if (e instanceof SecurityException) {
        error = CloudDps$RemoteCommandResult$ErrorCode.ADMIN_TYPE;
      } else if (e instanceof IllegalArgumentException) {
        error = CloudDps$RemoteCommandResult$ErrorCode.INVALID_VALUE;
      } else if (e instanceof UnsupportedOperationException) {
        error = CloudDps$RemoteCommandResult$ErrorCode.UNSUPPORTED;
      }
      return getFailureResult(e, params, error);
    }
  }

  @Override
  public int getFlag() {
    // Fixed value for this action type; InstallKeyPairAction returns 1024.
    return 256;
  }

  @Override
  public String toString() {
    return "Permission";
  }
}
