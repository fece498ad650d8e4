/*
 * Disables apps on command. After checking that the app is device owner, it stores either an
 * explicit package list or a disable-all flag. It then asks the visibility controller to reapply
 * visibility and fails if any listed package appears in that call's result.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions.impl;

import android.os.Bundle;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.deviceactions.AbstractDeviceAction;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.util.action.BlockHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.action.impl.BlockHelperImpl;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$RemoteCommandResult$ErrorCode;

import java.util.ArrayList;

public final class DisableAppsAction extends AbstractDeviceAction {
    private final BlockHelper blockHelper;
    private final DevicePolicyManagerHelper devicePolicyManagerHelper;

    public DisableAppsAction(BlockHelper blockHelper,
                             DevicePolicyManagerHelper devicePolicyManagerHelper,
                             ViewCompat$Api20Impl clock) {
        this.blockHelper = blockHelper;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
    }

    @Override
    public synchronized ListenableFuture<?> execute(Bundle bundle) {
        // Without device-owner status no settings are written, and the future carries an
        // ADMIN_TYPE failure.
        if (!devicePolicyManagerHelper.isDeviceOwnerApp()) {
            CloudDps$RemoteCommandResult$ErrorCode code = CloudDps$RemoteCommandResult$ErrorCode.ADMIN_TYPE;
            return getFailureResult(bundle, code);
        }

        logExecuting(bundle);

        // Requires the injected helper to be a BlockHelperImpl; any other BlockHelper
        // implementation throws ClassCastException here.
        BlockHelperImpl helper = (BlockHelperImpl) this.blockHelper;
        ArrayList<String> disabled = bundle.getStringArrayList("packageNamesToDisable");
        BlockHelperImpl.logger.i("Blocking device");
        ImmutableSet disabledApps;
        boolean disableAll;
        // Example: a bundle list of "a" and "b" stores that set with disable-all off, and a bundle
        // without the key stores an empty set with disable-all on.
        if (disabled != null) {
            disabledApps = ImmutableSet.copyOf(disabled);
            disableAll = false;
        } else {
            // No package list means all apps are disabled.
            disabledApps = RegularImmutableSet.EMPTY;
            disableAll = true;
        }
        // Both settings are written before updateVisibility is called. Because the method is
        // synchronized on this instance, a concurrent execute cannot interleave its two writes
        // with these.
        ViewCompat$Api20Impl.setActionDisabledApps(helper.context, disabledApps);
        ViewCompat$Api20Impl.setActionDisableAll(helper.context, disableAll);
        // If disabling {"a","b"} makes updateVisibility return {"b"}, the intersection {"b"} is
        // non-empty and the command reports UNKNOWN, but the settings written above stay in place.
        if (!ApplicationsVisibilityChangedEvent.intersection(helper.applicationsVisibilityController.updateVisibility(),
                disabledApps).isEmpty()) {
            return getFailureResult(bundle, CloudDps$RemoteCommandResult$ErrorCode.UNKNOWN);
        }
        return getSuccessResult(bundle);
    }

    @Override
    public int getFlag() {
        return 8;
    }

    @Override
    public String toString() {
        return "DisableApps";
    }
}
