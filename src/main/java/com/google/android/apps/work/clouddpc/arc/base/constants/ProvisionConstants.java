/*
 * Holds the setup failure type codes 5 and 6 as boxed Integers, so contains(5L) is false.
 */
package com.google.android.apps.work.clouddpc.arc.base.constants;

import com.google.common.collect.ImmutableSet;

public final class ProvisionConstants {
    public static final ImmutableSet INTENDED_SETUP_FAILURE_TYPES = ImmutableSet.of(5, 6);
}
