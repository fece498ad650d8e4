/*
 * Fixed package-name sets, built once at class load as Guava immutable sets. They cover critical
 * system apps, the default kiosk lock task packages, and test tooling packages. All of them
 * support exact, case-sensitive lookups with contains.
 */
package com.google.android.apps.work.clouddpc.arc.base.constants;

import com.google.common.collect.ImmutableSet;

public final class PackageNameConstants {
    public static final ImmutableSet DEFAULT_KIOSK_LOCK_TASK_PACKAGES;
    public static final ImmutableSet TEST_PACKAGES;
    public static final ImmutableSet CRITICAL_SYSTEM_APPS = ImmutableSet.of("com.android.vending", "com.google.android.gms", "com.android.systemui", "com.android.settings");

    static {
        ImmutableSet.of("com.google.android.apps.work.clouddpc", "com.google.android.gms", "com.lge.lockscreensettings");
        DEFAULT_KIOSK_LOCK_TASK_PACKAGES = ImmutableSet.of("com.google.android.apps.work.clouddpc", "com.google.android.gms", "com.android.settings", "com.android.vending", "com.lge.lockscreensettings");
        // With more than six elements, ImmutableSet.of takes the first six as separate arguments
        // and the array as the remaining ones. This set therefore holds eight names.
        TEST_PACKAGES = ImmutableSet.of("com.google.android.apps.work.clouddpc.e2etests", "com.google.android.apps.work.clouddpc.arc.e2etests", "com.google.android.apps.common.testing.services", "com.google.android.apps.auth.test.support", "com.google.wireless.qa.mobileharness.tool.android.account", "android.support.test.services", new String[]{"androidx.test.services", "com.android.tradefed.utils.wifi"});
    }
}
