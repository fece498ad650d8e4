/*
 * Reads device security state and packs it into a DeviceSettingsInfo message, which collect then
 * stores as the profile settings of the caller's report request. The sources are secure and global
 * settings, the crypto-state system property, the storage encryption status and a SafetyNet
 * verify-apps query. collect fills a separate builder field by field and touches the caller's
 * builder only at the end, so a failure part way leaves the request unchanged. The SafetyNet
 * lookup can block the caller for up to 60 seconds.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.TaskAdapter;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.ProfileReportingDataCollector;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.TaskApiCall$Builder;
import com.google.android.gms.phenotype.PhenotypeClient$$ExternalSyntheticLambda22;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.stitch.util.SystemProperties;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$DeviceSettingsInfo;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ProfileStatusReportRequest;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class DeviceSettingsInfoCollector implements ProfileReportingDataCollector {
    private final static MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    private final Context context;
    private final DevicePolicyManagerHelper devicePolicyManagerHelper;
    /**
     * Used as a triple, as the casts in isVerifyAppsEnabled require: value1 is the GoogleApi
     * client, value2 the TaskAdapter, and key the Executor for the result transform.
     */
    private final ImmutableMap$Builder$DuplicateKey safetyNetClientProxy;

    static {
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"DeviceSettingsInfoCollector"});
    }

    public DeviceSettingsInfoCollector(final Context context, final DevicePolicyManagerHelper devicePolicyManagerHelper, final ImmutableMap$Builder$DuplicateKey safetyNetClientProxy) {
        super();
        this.context = context;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.safetyNetClientProxy = safetyNetClientProxy;
    }

    /**
     * A missing setting reads as the default 0, so only a stored value of exactly 1 counts as
     * true; a stored 2, for example, gives false.
     */
    private final boolean getBooleanGlobalSetting(final String s) {
        return Settings.Global.getInt(this.context.getContentResolver(), s, 0) == 1;
    }

    /**
     * Issues a read call through the GoogleApi client, turns the returned Task into a future, maps
     * its result on the given executor, and waits up to 60 seconds for a Boolean.
     */
    private final boolean isVerifyAppsEnabled() {
        try {
            final ImmutableMap$Builder$DuplicateKey safetyNetClientProxy = this.safetyNetClientProxy;
            final Object value2 = safetyNetClientProxy.value2;
            final Object value1 = safetyNetClientProxy.value1;
            final TaskApiCall$Builder builder = new TaskApiCall$Builder();
            builder.methodKey = 4201;
            builder.execute = new PhenotypeClient$$ExternalSyntheticLambda22(2);
            final TaskApiCall build = builder.build();
            final Task doRead = ((GoogleApi) value1).doRead(build);
            // get blocks the calling thread, and collect is synchronized, so another thread
            // calling collect on the same instance waits as well.
            return (Boolean) AbstractTransformFuture.create(((TaskAdapter) value2).taskToFuture(doRead), new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(1), (Executor) safetyNetClientProxy.key)
                    .get(60L, TimeUnit.SECONDS);
        }
        catch (final ExecutionException | InterruptedException ex) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here to keep the interruption visible to the caller.
            if (ex instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            DeviceSettingsInfoCollector.logger.e("SafetyNet API call failed with exception", ex);
            // Any failure reports verify apps as disabled instead of failing the whole collection.
            return false;
        }
        catch (final TimeoutException ex2) {
            DeviceSettingsInfoCollector.logger.e("SafetyNet API call timed out after 60 seconds", ex2);
            return false;
        }
    }

    /**
     * Synchronized, so concurrent calls on one collector run one after another; each call builds
     * its own DeviceSettingsInfo and writes it into the caller's builder last.
     */
    @Override
    public final synchronized void collect(final GeneratedMessageLite$Builder builder) {
        final GeneratedMessageLite$Builder createBuilder = CloudDps$DeviceSettingsInfo.DEFAULT_INSTANCE.createBuilder();
        // A protobuf-lite builder may hold an immutable instance, and copyOnWriteInternal swaps in
        // a mutable copy; that is why this check comes before every direct field write below.
        if (!createBuilder.instance.isMutable()) {
            createBuilder.copyOnWriteInternal();
        }
        final CloudDps$DeviceSettingsInfo deviceSettingsInfo = (CloudDps$DeviceSettingsInfo) createBuilder.instance;
        // Each bit of bitField0_ marks one field as present: 0x1 here, then 0x2, 0x4, 0x8, 0x10,
        // 0x20 and 0x40 for the fields that follow, in that order.
        deviceSettingsInfo.bitField0_ |= 0x1;
        deviceSettingsInfo.isDeviceSecure_ = true;
        // Unlike the flags below, this one is read from Secure settings; the default is 0, so an
        // absent value means false.
        final boolean b = Settings.Secure.getInt(this.context.getContentResolver(), "install_non_market_apps", 0) == 1;
        if (!createBuilder.instance.isMutable()) {
            createBuilder.copyOnWriteInternal();
        }
        final CloudDps$DeviceSettingsInfo deviceSettingsInfo2 = (CloudDps$DeviceSettingsInfo) createBuilder.instance;
        deviceSettingsInfo2.bitField0_ |= 0x2;
        deviceSettingsInfo2.unknownSourcesEnabled_ = b;
        final boolean booleanGlobalSetting = this.getBooleanGlobalSetting("development_settings_enabled");
        if (!createBuilder.instance.isMutable()) {
            createBuilder.copyOnWriteInternal();
        }
        final CloudDps$DeviceSettingsInfo deviceSettingsInfo3 = (CloudDps$DeviceSettingsInfo) createBuilder.instance;
        deviceSettingsInfo3.bitField0_ |= 0x4;
        deviceSettingsInfo3.developmentSettingsEnabled_ = booleanGlobalSetting;
        final boolean booleanGlobalSetting2 = this.getBooleanGlobalSetting("adb_enabled");
        if (!createBuilder.instance.isMutable()) {
            createBuilder.copyOnWriteInternal();
        }
        final CloudDps$DeviceSettingsInfo deviceSettingsInfo4 = (CloudDps$DeviceSettingsInfo) createBuilder.instance;
        deviceSettingsInfo4.bitField0_ |= 0x8;
        deviceSettingsInfo4.adbEnabled_ = booleanGlobalSetting2;
        // Starts at "unencrypted" so that if the reflective lookup throws, the device is reported
        // as not encrypted.
        String cryptoState = "unencrypted";
        try {
            // Invoked as a static method (null receiver), passing the property name and
            // "unencrypted" as the default for when the property is unset.
            cryptoState = (String) SystemProperties.sGetStringMethod.invoke(null, "ro.crypto.state", "unencrypted");
        } catch (final Exception e) {
            Log.e("SystemProperties", "get error", e);
        }
        // Any value other than exactly "unencrypted" counts as encrypted: "encrypted" gives true,
        // "unencrypted" gives false, and the comparison is case-sensitive.
        final boolean b2 = !"unencrypted".equals(cryptoState);
        if (!createBuilder.instance.isMutable()) {
            createBuilder.copyOnWriteInternal();
        }
        final CloudDps$DeviceSettingsInfo deviceSettingsInfo5 = (CloudDps$DeviceSettingsInfo) createBuilder.instance;
        deviceSettingsInfo5.bitField0_ |= 0x10;
        deviceSettingsInfo5.isEncrypted_ = b2;
        final DevicePolicyManagerHelper devicePolicyManagerHelper = this.devicePolicyManagerHelper;
        // Maps DevicePolicyManager's storage encryption status to the proto's enum number.
        int encryptionStatus;
        // Each known status n from 0 to 5 becomes n + 1, so 3 maps to 4; any other value maps to
        // 0, which keeps unrecognised statuses apart from status 0, which maps to 1.
        switch (devicePolicyManagerHelper.getStorageEncryptionStatus()) {
            case 0: {
                encryptionStatus = 1;
                break;
            }
            case 1: {
                encryptionStatus = 2;
                break;
            }
            case 2: {
                encryptionStatus = 3;
                break;
            }
            case 3: {
                encryptionStatus = 4;
                break;
            }
            case 4: {
                encryptionStatus = 5;
                break;
            }
            case 5: {
                encryptionStatus = 6;
                break;
            }
            default: {
                encryptionStatus = 0;
                break;
            }
        }
        if (!createBuilder.instance.isMutable()) {
            createBuilder.copyOnWriteInternal();
        }
        final CloudDps$DeviceSettingsInfo deviceSettingsInfo6 = (CloudDps$DeviceSettingsInfo) createBuilder.instance;
        deviceSettingsInfo6.encryptionStatus_ = encryptionStatus;
        deviceSettingsInfo6.bitField0_ |= 0x20;
        // Fetched last, after the quick reads; the field is marked present whether this returns a
        // real answer or false on error or timeout.
        final boolean verifyAppsEnabled = this.isVerifyAppsEnabled();
        if (!createBuilder.instance.isMutable()) {
            createBuilder.copyOnWriteInternal();
        }
        final CloudDps$DeviceSettingsInfo deviceSettingsInfo7 = (CloudDps$DeviceSettingsInfo) createBuilder.instance;
        deviceSettingsInfo7.bitField0_ |= 0x40;
        deviceSettingsInfo7.verifyAppsEnabled_ = verifyAppsEnabled;
        // The settings message is finished before the caller's builder is touched, so all the
        // steps above leave the request unaltered.
        final CloudDps$DeviceSettingsInfo deviceSettingsInfo8 = (CloudDps$DeviceSettingsInfo) createBuilder.build();
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
        }
        final CloudDps$ProfileStatusReportRequest profileStatusReportRequest = (CloudDps$ProfileStatusReportRequest) builder.instance;
        final CloudDps$ProfileStatusReportRequest defaultInstance = CloudDps$ProfileStatusReportRequest.DEFAULT_INSTANCE;
        // getClass serves as a null check: it throws NullPointerException before the field is
        // assigned.
        deviceSettingsInfo8.getClass();
        // The assignment replaces any profile settings already in the request, so if collect runs
        // twice on one builder, the later reading wins; bit 0x1 marks the field present.
        profileStatusReportRequest.profileSettings_ = deviceSettingsInfo8;
        profileStatusReportRequest.bitField0_ |= 0x1;
    }
}
