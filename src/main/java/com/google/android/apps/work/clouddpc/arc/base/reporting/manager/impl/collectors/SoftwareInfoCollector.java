/*
 * Builds a SoftwareInfo message describing the device software and attaches it to a profile status
 * report request. It reads this app's version from the package manager, then build and OS details
 * from android.os.Build, the kernel version system property and the first configured locale, and
 * finally hashes the signing certificate of the "android" system package. Every field write
 * follows the same pattern: make sure the builder's instance is mutable, set the field's presence
 * bit in bitField0_, then assign the value. A missing package is logged and its fields are left
 * unset, but collection always continues to the remaining fields.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver.DeviceInfoUtils;
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.ProfileReportingDataCollector;
import com.google.common.hash.Hashing$Sha256Holder;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ProfileStatusReportRequest;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$SoftwareInfo;

/**
 * Data collector that collects info about the device software.
 */
public final class SoftwareInfoCollector implements ProfileReportingDataCollector {

    /**
     * Source of the package manager, this app's package name and the resource configuration for
     * the locale.
     */
    private final Context context;

    public SoftwareInfoCollector(Context context) {
        this.context = context;
    }

    /**
     * Fills a fresh SoftwareInfo builder, builds it once at the end and stores it in the request,
     * so each call replaces any software info the request already held.
     */
    @Override
    public final void collect(GeneratedMessageLite$Builder requestBuilder) {
        // Collect and set Software information on request.
        // Each write first makes sure the builder holds a mutable copy of the message.
        GeneratedMessageLite$Builder softwareInfoBuilder = CloudDps$SoftwareInfo.DEFAULT_INSTANCE.createBuilder();
        CloudDps$SoftwareInfo softwareInfo;
        Context context = this.context;
        final PackageManager packageManager = context.getPackageManager();
        try {
            // Looks up this app's own package to report its version; a NameNotFoundException skips
            // both version fields but not the rest of the method.
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            final int versionCode = packageInfo.versionCode;
            if (!softwareInfoBuilder.instance.isMutable()) {
                softwareInfoBuilder.copyOnWriteInternal();
            }
            softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
            // Bit 2 marks the version code as present; the bits used here are distinct per field
            // (1, 2, 4, 8, 0x10 through 0x1000), so OR-ing them never clears an earlier field.
            softwareInfo.bitField0_ |= 2;
            softwareInfo.androidDevicePolicyVersionCode_ = versionCode;
            // versionName may be null in PackageInfo; in that case bit 4 stays clear and the field
            // is reported as absent rather than empty.
            if (packageInfo.versionName != null) {
                String versionName = packageInfo.versionName;
                if (!softwareInfoBuilder.instance.isMutable()) {
                    softwareInfoBuilder.copyOnWriteInternal();
                }
                softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
                // getClass() throws NullPointerException on a null value, so a string field is
                // assigned only after it is proven non-null.
                versionName.getClass();
                softwareInfo.bitField0_ |= 4;
                softwareInfo.androidDevicePolicyVersionName_ = versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Logged only; the build and locale fields below are still collected.
            DeviceInfoUtils.logger.e(
                    "Package info could not be found on device: "
                            + context.getPackageName(), e);
        }
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        String androidVersion = Build.VERSION.RELEASE;
        androidVersion.getClass();
        softwareInfo.bitField0_ |= 1;
        softwareInfo.androidVersion_ = androidVersion;
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        String androidBuildNumber = Build.DISPLAY;
        androidBuildNumber.getClass();
        softwareInfo.bitField0_ |= 8;
        softwareInfo.androidBuildNumber_ = androidBuildNumber;
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        softwareInfo.bitField0_ |= 0x40;
        // Build.TIME is a primitive long, so unlike the string fields it needs no null check.
        softwareInfo.androidBuildTime_ = Build.TIME;
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        String androidBuildType = Build.TYPE;
        androidBuildType.getClass();
        softwareInfo.bitField0_ |= 0x80;
        softwareInfo.androidBuildType_ = androidBuildType;
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        softwareInfo.bitField0_ |= 0x400;
        // SDK_INT is the integer API level, reported alongside the release string set under bit 1.
        softwareInfo.androidSdkVersion_ = Build.VERSION.SDK_INT;
        // Read before the mutability check; the getClass() call below rejects a null property
        // value before the assignment.
        String deviceKernelVersion = System.getProperty("os.version");
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        deviceKernelVersion.getClass();
        softwareInfo.bitField0_ |= 0x10;
        softwareInfo.deviceKernelVersion_ = deviceKernelVersion;
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        String bootloaderVersion = Build.BOOTLOADER;
        bootloaderVersion.getClass();
        softwareInfo.bitField0_ |= 0x20;
        softwareInfo.bootloaderVersion_ = bootloaderVersion;
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        String securityPatchLevel = Build.VERSION.SECURITY_PATCH;
        securityPatchLevel.getClass();
        softwareInfo.bitField0_ |= 0x100;
        softwareInfo.securityPatchLevel_ = securityPatchLevel;
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        String androidBuildUser = Build.USER;
        androidBuildUser.getClass();
        softwareInfo.bitField0_ |= 0x200;
        softwareInfo.androidBuildUser_ = androidBuildUser;
        // Only the first locale of the current configuration is reported, as a BCP 47 tag such as
        // "en-US".
        String primaryLanguageCode = context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
        if (!softwareInfoBuilder.instance.isMutable()) {
            softwareInfoBuilder.copyOnWriteInternal();
        }
        softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
        primaryLanguageCode.getClass();
        softwareInfo.bitField0_ |= 0x800;
        softwareInfo.primaryLanguageCode_ = primaryLanguageCode;
        try {
            PackageInfo packageInfo =
                    packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // An empty signatures array leaves bit 0x1000 unset and logs an error instead of
            // hashing.
            if (signatures.length > 0) {
                // SHA-256 of the first certificate's bytes; the hash's toString gives 64 lowercase
                // hex characters.
                String deviceBuildSignature =
                        Hashing$Sha256Holder.SHA_256.hashBytes(signatures[0].toByteArray()).toString();
                if (!softwareInfoBuilder.instance.isMutable()) {
                    softwareInfoBuilder.copyOnWriteInternal();
                }
                softwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.instance;
                softwareInfo.bitField0_ |= 0x1000;
                softwareInfo.deviceBuildSignature_ = deviceBuildSignature;
                // Extra signatures are ignored after a warning; only signatures[0] contributes to
                // the recorded value.
                if (signatures.length > 1) {
                    DeviceInfoUtils.logger.w(
                            "Package android has more than one signature, "
                                    + "recording only first one.");
                }
            } else {
                DeviceInfoUtils.logger.e("Package android has no signatures");
            }
        } catch (PackageManager.NameNotFoundException e) {
            DeviceInfoUtils.logger.e("Package info could not be found on device: android", e);
        }
        // build() produces the immutable message that is stored in the request below.
        CloudDps$SoftwareInfo builtSoftwareInfo = (CloudDps$SoftwareInfo) softwareInfoBuilder.build();
        // The request builder gets the same copy-on-write check before its instance is modified
        // directly.
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWriteInternal();
        }
        CloudDps$ProfileStatusReportRequest request = (CloudDps$ProfileStatusReportRequest) requestBuilder.instance;
        builtSoftwareInfo.getClass();
        request.softwareInfo_ = builtSoftwareInfo;
        // Bit 2 of the request's bitField0_ marks softwareInfo as present.
        request.bitField0_ |= 2;
    }
}
