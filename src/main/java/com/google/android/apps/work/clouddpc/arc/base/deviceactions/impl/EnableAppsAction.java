/*
 * Re-enables all apps on command. After the device-owner check it clears the disable-all flag and
 * the disabled package set, then asks the visibility controller to reapply visibility and reports
 * success.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions.impl;

import android.os.Bundle;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.deviceactions.AbstractDeviceAction;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.action.BlockHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.action.impl.BlockHelperImpl;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$RemoteCommandResult$ErrorCode;

public final class EnableAppsAction extends AbstractDeviceAction {
    private final BlockHelper blockHelper;
    private final DevicePolicyManagerHelper devicePolicyManagerHelper;

    public EnableAppsAction(BlockHelper blockHelper,
                            DevicePolicyManagerHelper devicePolicyManagerHelper,
                            ViewCompat$Api20Impl clock) {
        this.blockHelper = blockHelper;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
    }

    @Override
    public synchronized ListenableFuture<?> execute(Bundle bundle) {
        // A non-owner gets an ADMIN_TYPE failure, and the stored settings are left untouched.
        if (!devicePolicyManagerHelper.isDeviceOwnerApp()) {
            CloudDps$RemoteCommandResult$ErrorCode code = CloudDps$RemoteCommandResult$ErrorCode.ADMIN_TYPE;
            return getFailureResult(bundle, code);
        }

        logExecuting(bundle);

        // Uses the same BlockHelperImpl cast as DisableAppsAction, so any other BlockHelper
        // implementation throws ClassCastException.
        BlockHelperImpl helper = (BlockHelperImpl) this.blockHelper;
        // No package list is read from the bundle; every disabled app is cleared at once, whatever
        // the bundle carries.
        ViewCompat$Api20Impl.setActionDisableAll(helper.context, false);
        RegularImmutableSet emptySet = RegularImmutableSet.EMPTY;
        ViewCompat$Api20Impl.setActionDisabledApps(helper.context, emptySet);
        // Unlike DisableAppsAction, this discards the result of updateVisibility, so once the
        // owner check passes it reports success unless a call throws.
        helper.applicationsVisibilityController.updateVisibility();
        return getSuccessResult(bundle);
    }

    @Override
    public int getFlag() {
        return 128;
    }

    @Override
    public String toString() {
        return "EnableApps";
    }
}
