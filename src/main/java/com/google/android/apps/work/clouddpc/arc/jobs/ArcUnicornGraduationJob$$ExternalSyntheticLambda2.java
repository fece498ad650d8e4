/*
 * A Function whose apply runs one of several bodies chosen by switching_field, with capturedObject
 * supplying the state each body needs. Index 0 is the retry-exhaustion handler for
 * ArcUnicornGraduationJob: it turns a RetryException into a false result after reporting failure.
 * Index 1 maps a finished settings write to Done.DONE. The other indices merge compliance data
 * into a clearcut log event, cache activity-control responses, prune and query Phenotype account
 * lists, and persist storage info protos under the StorageInfoHandler locks. Indices 2 and 4 and
 * the storage branch also change the captured object, not just return a value.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import android.net.Uri;
import android.os.StrictMode;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryException;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl;
import com.google.android.gms.clearcut.AbstractLogEventBuilder;
import com.google.android.gms.clearcut.ComplianceSocsData;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse;
import com.google.android.libraries.phenotype.client.shareddir.StorageInfoProto$CredentialEncryptedStorageInfo;
import com.google.android.libraries.phenotype.client.shareddir.StorageInfoProto$DeviceEncryptedStorageInfo;
import com.google.android.libraries.phenotype.client.shareddir.StorageInfoProto$StorageInfos;
import com.google.android.libraries.phenotype.client.stable.AccountList;
import com.google.android.libraries.phenotype.client.stable.Accounts;
import com.google.android.libraries.phenotype.client.stable.PhenotypeAccountStore;
import com.google.android.libraries.phenotype.client.stable.StorageInfoHandler;
import com.google.android.libraries.storage.file.openers.WriteProtoOpener;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.identity.signedoutstate.v1.MobileSignedOutConsent;
import com.google.identity.signedoutstate.v1.SignedOutState;
import com.google.personalization.footprints.oneplatform.FacsCacheClientLibraryEvent$ValueOrigin;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$ExtendableBuilder;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics$LogEvent;
import com.google.wireless.android.play.playlog.proto.Compliance$ComplianceData;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.greenrobot.eventbus.PendingPostQueue;

public final class ArcUnicornGraduationJob$$ExternalSyntheticLambda2 implements Function {
    /**
     * The state for the chosen body. Its type must match what that index casts it to.
     */
    public final Object capturedObject;
    /**
     * Picks the body. Any value not matched explicitly, including 9, reaches the storage-writing
     * branch.
     */
    private final int switching_field;

    public ArcUnicornGraduationJob$$ExternalSyntheticLambda2(Object capturedType, int switchingField) {
        this.switching_field = switchingField;
        this.capturedObject = capturedType;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object input) {
        int i = this.switching_field;
        if (i == 0) {
            // The cast assumes the catch was registered for RetryException only, as execute does.
            RetryException e = (RetryException) input;
            int tries = e.tries;
            // The tries count comes from the exception, so the log records how many attempts were
            // made before giving up.
            ArcUnicornGraduationJob.logger.e("Failed after " + tries + " tries", e);
            ArcUnicornGraduationJob arcUnicornGraduationJob = (ArcUnicornGraduationJob) this.capturedObject;
            // The broadcast is sent before the timer is stopped. Returning false makes the caught
            // future succeed with false rather than fail.
            arcUnicornGraduationJob.sendGraduationBroadcast(false);
            arcUnicornGraduationJob.unicornGraduationTimer.stopAndReport(false);
            return false;
        } else if (i == 1) {
            ((MainThreadSupport$AndroidHandlerMainThreadSupport) ((DeviceConfigurationProxyImpl) this.capturedObject).logger).d("Wrote Unicorn settings");
            // The input is discarded: whatever the write produced, the next stage only sees
            // Done.DONE.
            input = Done.DONE;
            return input;
        } else if (i == 2) {
            ComplianceSocsData complianceSocsData = (ComplianceSocsData) input;
            // A null compliance payload leaves the log event untouched. In both cases the function
            // returns null.
            if (complianceSocsData != null) {
                AbstractLogEventBuilder abstractLogEventBuilder = (AbstractLogEventBuilder) this.capturedObject;
                GeneratedMessageLite currentComplianceData = ((ClientAnalytics$LogEvent) abstractLogEventBuilder.logEvent$ar$class_merging$37f21646_0.instance).complianceData_;
                // Starts from the event's existing compliance data, or the default instance when
                // none is set. This carries over fields other than the signed-out state.
                GeneratedMessageLite$ExtendableBuilder builder = (GeneratedMessageLite$ExtendableBuilder) (currentComplianceData == null ? Compliance$ComplianceData.DEFAULT_INSTANCE : currentComplianceData).toBuilder();
                Compliance$ComplianceData complianceData = ((ClientAnalytics$LogEvent) abstractLogEventBuilder.logEvent$ar$class_merging$37f21646_0.instance).complianceData_;
                GeneratedMessageLite currentSignedOutState = (complianceData == null ? Compliance$ComplianceData.DEFAULT_INSTANCE : complianceData).signedOutState_;
                GeneratedMessageLite$Builder signedOutStateBuilder = (currentSignedOutState == null ? SignedOutState.DEFAULT_INSTANCE : currentSignedOutState).toBuilder();
                String zwiebackToken = complianceSocsData.getZwiebackToken();
                // A protobuf-lite builder may hold an immutable instance. copyOnWriteInternal
                // gives it its own mutable copy before any field is written.
                if (!signedOutStateBuilder.instance.isMutable()) {
                    signedOutStateBuilder.copyOnWriteInternal();
                }
                SignedOutState tokenState = (SignedOutState) signedOutStateBuilder.instance;
                // getClass acts as a null check: a null token throws NullPointerException here
                // instead of being stored.
                zwiebackToken.getClass();
                tokenState.zwiebackToken_ = zwiebackToken;
                MobileSignedOutConsent mobileSignedOutConsentState = complianceSocsData.getMobileSignedOutConsentState();
                if (!signedOutStateBuilder.instance.isMutable()) {
                    signedOutStateBuilder.copyOnWriteInternal();
                }
                SignedOutState signedOutState = (SignedOutState) signedOutStateBuilder.instance;
                mobileSignedOutConsentState.getClass();
                signedOutState.mobileSignedOutConsent_ = mobileSignedOutConsentState;
                // A bit in bitField0_ is set along with the consent assignment. The token
                // assignment above changes no bit.
                signedOutState.bitField0_ |= 1;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWriteInternal();
                }
                Compliance$ComplianceData mutableComplianceData = (Compliance$ComplianceData) builder.instance;
                SignedOutState builtSignedOutState = (SignedOutState) signedOutStateBuilder.build();
                builtSignedOutState.getClass();
                mutableComplianceData.signedOutState_ = builtSignedOutState;
                mutableComplianceData.bitField0_ |= 4;
                // The rebuilt compliance data is stored straight into the builder held by the
                // AbstractLogEventBuilder, so later users of that builder see the change.
                Compliance$ComplianceData builtComplianceData = (Compliance$ComplianceData) builder.build();
                GeneratedMessageLite$ExtendableBuilder eventBuilder = abstractLogEventBuilder.logEvent$ar$class_merging$37f21646_0;
                if (!eventBuilder.instance.isMutable()) {
                    eventBuilder.copyOnWriteInternal();
                }
                ClientAnalytics$LogEvent logEvent = (ClientAnalytics$LogEvent) eventBuilder.instance;
                builtComplianceData.getClass();
                logEvent.complianceData_ = builtComplianceData;
                logEvent.bitField0_ |= 268435456;
            }
            input = null;
            return input;
        } else if (i == 3) {
            // Pairs the response currently in the cache with the origin passed in. The cache
            // itself is not changed.
            return new FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin(((FacsServiceCacheImpl) this.capturedObject).cachedResponse.response, (FacsCacheClientLibraryEvent$ValueOrigin) input);
        } else {
            if (i == 4) {
                // Replaces the cached response with the incoming one and passes only its origin
                // on.
                FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin responseWithOrigin = (FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin) input;
                ((FacsServiceCacheImpl) this.capturedObject).cachedResponse = new FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse(responseWithOrigin.response);
                return responseWithOrigin.origin;
            } else if (i != 5) {
                if (i == 6) {
                    // Removes the captured account name from every account list, rebuilding each
                    // list under its original key. If latestAccount equals the name it is left
                    // unset, and matching entries are dropped from values. Example: latest a and
                    // values [a, b], removing a, gives no latest and values [b].
                    Accounts accounts = (Accounts) input;
                    int noOp = PhenotypeAccountStore.PhenotypeAccountStore$ar$NoOp;
                    GeneratedMessageLite$Builder accountsBuilder = Accounts.DEFAULT_INSTANCE.createBuilder();
                    Iterator it = DesugarCollections.unmodifiableMap(accounts.accountLists_).entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        AccountList accountList = (AccountList) entry.getValue();
                        GeneratedMessageLite$Builder accountListBuilder = AccountList.DEFAULT_INSTANCE.createBuilder();
                        if (!accountList.latestAccount_.equals(this.capturedObject)) {
                            String latestAccount = accountList.latestAccount_;
                            if (!accountListBuilder.instance.isMutable()) {
                                accountListBuilder.copyOnWriteInternal();
                            }
                            AccountList mutableAccountList = (AccountList) accountListBuilder.instance;
                            latestAccount.getClass();
                            mutableAccountList.bitField0_ |= 1;
                            mutableAccountList.latestAccount_ = latestAccount;
                        }
                        for (String value : accountList.values_) {
                            if (!value.equals(this.capturedObject)) {
                                accountListBuilder.addValues$ar$ds(value);
                            }
                        }
                        // A list that ends up empty is still stored, so the set of keys never
                        // shrinks.
                        accountsBuilder.putAccountLists$ar$ds((String) entry.getKey(), (AccountList) accountListBuilder.build());
                    }
                    input = (Accounts) accountsBuilder.build();
                    return input;
                } else if (i == 7) {
                    Accounts accounts = (Accounts) input;
                    int noOp = PhenotypeAccountStore.PhenotypeAccountStore$ar$NoOp;
                    AccountList defaultAccountList = AccountList.DEFAULT_INSTANCE;
                    Map accountLists = accounts.accountLists_;
                    Object key = this.capturedObject;
                    // Looks up the list for the captured key. A missing key yields the default
                    // AccountList's values instead of null.
                    return (accountLists.containsKey(key) ? (AccountList) accountLists.get(key) : defaultAccountList).values_;
                } else if (i != 8) {
                    // Writes both storage info protos to files and caches them on the captured
                    // StorageInfoHandler. Index 11 of the Supplier class sends its read result
                    // here.
                    StorageInfoProto$StorageInfos storageInfos = (StorageInfoProto$StorageInfos) input;
                    PendingPostQueue queue = new PendingPostQueue();
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                    // Disk writes are permitted on this thread only for these writes. The original
                    // policy is restored in finally, even when a write throws.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
                    try {
                        // Each part is written under its own lock, so writers of the same part are
                        // serialized. The credential-encrypted part is always written first.
                        synchronized (StorageInfoHandler.CREDENTIAL_ENCRYPTED_STORAGE_INFO_LOCK) {
                            ImmutableMap$Builder$DuplicateKey duplicateKey = (ImmutableMap$Builder$DuplicateKey) ((StorageInfoHandler) this.capturedObject).storageProvider.get();
                            Uri uri = ((StorageInfoHandler) this.capturedObject).storageInfoUri;
                            StorageInfoProto$CredentialEncryptedStorageInfo credentialInfo = storageInfos.credentialEncryptedStorageInfo_;
                            // A missing proto is replaced by the default instance, so a value is
                            // always written and cached.
                            if (credentialInfo == null) {
                                credentialInfo = StorageInfoProto$CredentialEncryptedStorageInfo.DEFAULT_INSTANCE;
                            }
                            WriteProtoOpener opener = new WriteProtoOpener(credentialInfo);
                            // Both openers share one PendingPostQueue as their behavior list.
                            opener.behaviors$ar$class_merging$ar$class_merging = new PendingPostQueue[]{queue};
                            duplicateKey.open(uri, opener);
                            // The cache is updated only after open returns. If the write throws,
                            // the handler keeps its previous value.
                            StorageInfoProto$CredentialEncryptedStorageInfo storedCredentialInfo = storageInfos.credentialEncryptedStorageInfo_;
                            ((StorageInfoHandler) this.capturedObject).credentialEncryptedStorageInfo = storedCredentialInfo == null ? StorageInfoProto$CredentialEncryptedStorageInfo.DEFAULT_INSTANCE : storedCredentialInfo;
                        }
                        // Runs only if the credential-encrypted write did not throw.
                        synchronized (StorageInfoHandler.DEVICE_ENCRYPTED_STORAGE_INFO_LOCK) {
                            ImmutableMap$Builder$DuplicateKey deviceDuplicateKey = (ImmutableMap$Builder$DuplicateKey) ((StorageInfoHandler) this.capturedObject).storageProvider.get();
                            Uri deviceUri = ((StorageInfoHandler) this.capturedObject).deviceEncryptedStorageInfoUri;
                            StorageInfoProto$DeviceEncryptedStorageInfo deviceInfo = storageInfos.deviceEncryptedStorageInfo_;
                            if (deviceInfo == null) {
                                deviceInfo = StorageInfoProto$DeviceEncryptedStorageInfo.DEFAULT_INSTANCE;
                            }
                            WriteProtoOpener deviceOpener = new WriteProtoOpener(deviceInfo);
                            deviceOpener.behaviors$ar$class_merging$ar$class_merging = new PendingPostQueue[]{queue};
                            deviceDuplicateKey.open(deviceUri, deviceOpener);
                            StorageInfoProto$DeviceEncryptedStorageInfo storedDeviceInfo = storageInfos.deviceEncryptedStorageInfo_;
                            ((StorageInfoHandler) this.capturedObject).deviceEncryptedStorageInfo = storedDeviceInfo == null ? StorageInfoProto$DeviceEncryptedStorageInfo.DEFAULT_INSTANCE : storedDeviceInfo;
                        }
                    } catch (IOException e) {
                        // The IOException is wrapped unchecked, so it fails the future this
                        // function transforms.
                        throw new RuntimeException(e);
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    // Returns null; only completion matters to the caller.
                    return null;
                } else {
                    Accounts accounts = (Accounts) input;
                    int noOp = PhenotypeAccountStore.PhenotypeAccountStore$ar$NoOp;
                    Object key = this.capturedObject;
                    AccountList defaultAccountList = AccountList.DEFAULT_INSTANCE;
                    // getClass rejects a null key with NullPointerException before the lookup.
                    key.getClass();
                    Map accountLists = accounts.accountLists_;
                    // A missing key yields the default AccountList's latestAccount.
                    return (accountLists.containsKey(key) ? (AccountList) accountLists.get(key) : defaultAccountList).latestAccount_;
                }
            } else {
                // Constant function: the input is ignored and the captured object is returned.
                return this.capturedObject;
            }
        }
    }
}
