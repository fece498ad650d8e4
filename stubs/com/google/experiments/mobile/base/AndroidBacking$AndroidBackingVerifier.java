// Stand-in (stubs/) for the merged enum verifiers named AndroidBacking$AndroidBackingVerifier: the closed-enum ranges the app's messages pass to newMessageInfo.
package com.google.experiments.mobile.base;

import com.google.protobuf.Internal$EnumVerifier;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$InstallError$Reason;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

/**
 * One instance per enum field. Where the first commit declares the enum, its forNumber decides;
 * otherwise the range runs from 0 to the highest number the app writes into that field (for example
 * AppEvent's event types 1 to 8 from PackageUpdateReceiver's codes minus one). The two enums whose
 * numbers no caller names accept every number.
 */
public final class AndroidBacking$AndroidBackingVerifier implements Internal$EnumVerifier {
    public static final Internal$EnumVerifier nonComplianceReasonVerifier = new AndroidBacking$AndroidBackingVerifier(-1);
    public static final Internal$EnumVerifier reasonVerifier = new AndroidBacking$AndroidBackingVerifier(-2);
    /** CloudDps$AppEvent.eventType_. */
    public static final Internal$EnumVerifier eventTypeVerifier = new AndroidBacking$AndroidBackingVerifier(8);
    /** CloudDps$DeviceSettingsInfo.encryptionStatus_: DevicePolicyManager's status 0 to 5 plus one, 0 unknown. */
    public static final Internal$EnumVerifier encryptionStatusVerifier = new AndroidBacking$AndroidBackingVerifier(6);
    /** CloudDps$ApplicationInfo.applicationSource_. */
    public static final Internal$EnumVerifier applicationSourceVerifier = new AndroidBacking$AndroidBackingVerifier(3);
    /** CloudDps$ApplicationInfo.state_. */
    public static final Internal$EnumVerifier stateVerifier = new AndroidBacking$AndroidBackingVerifier(2);
    /** ExtendedResponseProto$ClientLibraryTelemetry's type_. */
    public static final Internal$EnumVerifier class_merging$INSTANCE = new AndroidBacking$AndroidBackingVerifier(Integer.MAX_VALUE);
    /** FacsCacheClientLibraryEvent.valueOrigin_. */
    public static final Internal$EnumVerifier class_merging$INSTANCE$1 = new AndroidBacking$AndroidBackingVerifier(Integer.MAX_VALUE);
    /** AutoInstallPolicy.autoInstallMode_. */
    public static final Internal$EnumVerifier class_merging$INSTANCE$2 = new AndroidBacking$AndroidBackingVerifier(3);
    /** Policy.productAvailabilityPolicy_. */
    public static final Internal$EnumVerifier class_merging$INSTANCE$3 = new AndroidBacking$AndroidBackingVerifier(3);
    /** ProductPolicy.productAvailability_. */
    public static final Internal$EnumVerifier class_merging$INSTANCE$4 = new AndroidBacking$AndroidBackingVerifier(2);
    /** StoreLayout.storeLayoutType_. */
    public static final Internal$EnumVerifier class_merging$INSTANCE$5 = new AndroidBacking$AndroidBackingVerifier(1);

    /** The highest accepted number, or -1 and -2 for the enums whose forNumber decides. */
    private final int max;

    private AndroidBacking$AndroidBackingVerifier(int max) {
        this.max = max;
    }

    @Override
    public boolean isInRange(int number) {
        if (max == -1) {
            return CloudDps$NonComplianceDetail$NonComplianceReason.forNumber(number) != null;
        } else if (max == -2) {
            return CloudDps$InstallError$Reason.forNumber(number) != null;
        }
        return number >= 0 && number <= max;
    }
}
