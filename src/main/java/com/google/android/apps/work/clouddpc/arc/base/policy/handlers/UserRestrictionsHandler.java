/*
 * Maps each boolean user-restriction policy id from the cloud policy to the Android
 * user-restriction key it controls. The map is shared as a static constant, and each instance
 * holds a device policy helper and an app restriction helper for the subclass to use. The apply
 * method here always throws, so the _Verified subclass's override is the one that does the work.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMap$Builder;
import com.google.common.collect.SingletonImmutableSet;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public class UserRestrictionsHandler extends PolicyHandler {
    /**
     * Keys are policy ids and values are restriction keys. A policy id that is not listed gives
     * null from get.
     */
    static final ImmutableMap POLICY_ID_TO_ANDROID_RESTRICTION_MAP;
    /**
     * Adds or clears the user restrictions.
     */
    public final DevicePolicyManagerHelper dpmHelper;
    /**
     * Sets the suppressLocationDialog app restriction.
     */
    public final AppRestrictionUtils gmsRestrictionUtils;

    static {
        new SingletonImmutableSet("printingDisabled");
        ImmutableMap$Builder builder = new ImmutableMap$Builder();
        builder.put("debuggingFeaturesDisabled", "no_debugging_features");
        builder.put("installUnknownSourcesDisabled", "no_install_unknown_sources");
        builder.put("modifyAccountsDisabled", "no_modify_accounts");
        builder.put("mountPhysicalMediaDisabled", "no_physical_media");
        builder.put("printingDisabled", "no_printing");
        builder.put("shareLocationDisabled", "no_share_location");
        builder.put("unmuteMicrophoneDisabled", "no_unmute_microphone");
        builder.put("vpnConfigDisabled", "no_config_vpn");
        builder.put("setWallpaperDisabled", "no_set_wallpaper");
        // buildOrThrow fails if a key is added twice, so each policy id may appear only once.
        POLICY_ID_TO_ANDROID_RESTRICTION_MAP = builder.buildOrThrow();
    }

    public UserRestrictionsHandler(DevicePolicyManagerHelper devicePolicyManagerHelper, AppRestrictionUtils appRestrictionUtils, MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport) {
        super(mainThreadSupport);
        this.dpmHelper = devicePolicyManagerHelper;
        this.gmsRestrictionUtils = appRestrictionUtils;
    }

    @Override
    public void apply(String policyId, Object policyValue) throws PolicyHandlerException {
        throw null;
    }
}
