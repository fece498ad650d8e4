/*
 * Holds the collaborators for the applications policy's permission handling: a Context, a
 * PackageManager and a DevicePolicyManagerHelper. All three are final and set only in the
 * constructor. The inherited policy id is "applications". The static logger is shared by every
 * instance and tagged with the class name.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PermissionsPolicySubHandler extends AppPolicySubHandler {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"PermissionsPolicySubHandler"});
    public final Context context;
    public final DevicePolicyManagerHelper devicePolicyManagerHelper;
    public final PackageManager packageManager;

    public PermissionsPolicySubHandler(Context context, PackageManager packageManager, DevicePolicyManagerHelper devicePolicyManagerHelper) {
        this.context = context;
        this.packageManager = packageManager;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
    }
}
