/*
 * Policy lookup tables built once at class load. One is a one-to-one map between non-compliance
 * reason strings and the CloudDps NonComplianceReason enum; the other is the set of status-report
 * policy keys. Callers turn a string into its enum with get, or an enum back into its string
 * through inverse. Both directions stay consistent because neither keys nor values may repeat.
 */
package com.google.android.apps.work.clouddpc.arc.base.constants;

import android.content.IntentFilter;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableBiMap$Builder;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.RegularImmutableSet;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

public final class PolicyConstants {
    public static final ImmutableBiMap NON_COMPLIANCE_REASON_MAP;
    /**
     * Four status-report key strings. Membership is exact and case-sensitive.
     */
    public static final ImmutableSet ARC_STATUS_REPORT_SET = ImmutableSet.of("applicationReportsEnabled", "droidGuardInfoEnabled", "profileSettingsEnabled", "softwareInfoEnabled");

    static {
        ImmutableBiMap$Builder builder = new ImmutableBiMap$Builder();
        // Each key is spelled like its enum constant. For example, "PENDING" maps to
        // NonComplianceReason.PENDING, and inverse().get of that constant returns "PENDING".
        builder.put("UNKNOWN", CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN);
        builder.put("API_LEVEL", CloudDps$NonComplianceDetail$NonComplianceReason.API_LEVEL);
        builder.put("ADMIN_TYPE", CloudDps$NonComplianceDetail$NonComplianceReason.ADMIN_TYPE);
        builder.put("USER_ACTION", CloudDps$NonComplianceDetail$NonComplianceReason.USER_ACTION);
        builder.put("INVALID_VALUE", CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
        builder.put("APP_NOT_INSTALLED", CloudDps$NonComplianceDetail$NonComplianceReason.APP_NOT_INSTALLED);
        builder.put("UNSUPPORTED", CloudDps$NonComplianceDetail$NonComplianceReason.UNSUPPORTED);
        builder.put("APP_INSTALLED", CloudDps$NonComplianceDetail$NonComplianceReason.APP_INSTALLED);
        builder.put("PENDING", CloudDps$NonComplianceDetail$NonComplianceReason.PENDING);
        builder.put("APP_INCOMPATIBLE", CloudDps$NonComplianceDetail$NonComplianceReason.APP_INCOMPATIBLE);
        builder.put("APP_NOT_UPDATED", CloudDps$NonComplianceDetail$NonComplianceReason.APP_NOT_UPDATED);
        builder.put("ANDROID_DEVICE_POLICY_NOT_UPDATED", CloudDps$NonComplianceDetail$NonComplianceReason.ANDROID_DEVICE_POLICY_NOT_UPDATED);
        builder.put("REPORT_BY_EXTENSION", CloudDps$NonComplianceDetail$NonComplianceReason.REPORT_BY_EXTENSION);
        builder.put("CANNOT_CONNECT_TO_EXTENSION", CloudDps$NonComplianceDetail$NonComplianceReason.CANNOT_CONNECT_TO_EXTENSION);
        builder.put("DEVICE_NOT_PERMITTED", CloudDps$NonComplianceDetail$NonComplianceReason.DEVICE_NOT_PERMITTED);
        builder.put("OS_NOT_PERMITTED", CloudDps$NonComplianceDetail$NonComplianceReason.OS_NOT_PERMITTED);
        builder.put("NOT_SYNCED", CloudDps$NonComplianceDetail$NonComplianceReason.NOT_SYNCED);
        // buildOrThrow throws IllegalArgumentException if any key or any value was put twice, and
        // class initialization then fails. A new reason therefore needs both a fresh string and an
        // unused enum constant. Iteration follows insertion order.
        NON_COMPLIANCE_REASON_MAP = builder.buildOrThrow();
        ImmutableSet.of(new IntentFilter("com.google.android.apps.work.clouddpc.ACTION_STATUS_UI"), new IntentFilter("com.google.android.apps.work.clouddpc.ACTION_PO_STATUS_UI"));
        RegularImmutableSet emptySet = RegularImmutableSet.EMPTY;
    }
}
