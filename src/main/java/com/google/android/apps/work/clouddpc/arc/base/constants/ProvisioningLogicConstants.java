/*
 * The four provisioning mode strings as an immutable set, for exact, case-sensitive membership
 * checks.
 */
package com.google.android.apps.work.clouddpc.arc.base.constants;

import com.google.common.collect.ImmutableSet;

public final class ProvisioningLogicConstants {
    public static final ImmutableSet ARC_PROVISIONING_MODES = ImmutableSet.of("arc_kiosk", "arc_offline_demo_mode", "arc_user", "arc_child_user");
}
