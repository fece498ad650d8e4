/*
 * Keeps the device's Play Store in step with app policy. It turns stored app lists, blocked apps,
 * a maintenance window and a store mode into a local Play policy proto, and writes that proto as a
 * Base64 restriction for the primary account. It also reports which apps still need installing and
 * how long to wait before the next sync. syncWithServer always writes the local policy first and
 * only then runs its follow-up step on the same executor. updateAppState stores the newest per-app
 * failure reasons, which getAppsToInstall and the next updateAppState read back, and it asks for a
 * cached policy refresh only when the filtered reasons changed.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl;

import _COROUTINE._BOUNDARY;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Bundle;

import androidx.collection.ArraySet;
import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils$$ExternalSyntheticLambda1;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyAsyncFunction;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.DescribedExponentialBackoffStrategy;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PlayLocalPolicyUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PlaySyncUtils;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps$MapDifferenceImpl;
import com.google.common.collect.Maps$ValueDifferenceImpl;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.flogger.context.ContextDataProvider;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.play.enterprise.proto.MaintenanceWindow;
import com.google.play.enterprise.proto.Policy;
import com.google.play.enterprise.proto.ProductPolicy;
import com.google.play.enterprise.proto.StoreLayout;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$InstallError;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$InstallError$Reason;
import com.google.wireless.android.finsky.proto2api.Common$Docid;

import j$.time.Duration;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PlaySyncHelperImpl implements PlaySyncHelper {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"PlaySyncHelper"});
    public final Context context;
    private final DevicePolicyManagerHelper devicePolicyManagerHelper;
    private final ArcPolicyUpdaterFactoryImpl policyUpdaterFactory;
    public final EventBus eventBus;
    public final AppRestrictionUtils phoneskyRestrictionUtils;
    public final AccountUtil accountUtil;

    /**
     * All collaborators are stored as given with no null checks, so a null argument only fails
     * when a method that uses it runs.
     */
    public PlaySyncHelperImpl(Context context, DevicePolicyManagerHelper devicePolicyManagerHelper,
            ArcPolicyUpdaterFactoryImpl arcPolicyUpdaterFactoryImpl, EventBus eventBus,
            AppRestrictionUtils phoneskyRestrictionUtils, AccountUtil accountUtil) {
        this.context = context;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.policyUpdaterFactory = arcPolicyUpdaterFactoryImpl;
        this.eventBus = eventBus;
        this.phoneskyRestrictionUtils = phoneskyRestrictionUtils;
        this.accountUtil = accountUtil;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper
    public final Set getAppsToInstall() {
        Map appsInstallFailureReasons = ViewCompat$Api23Impl.getAppsInstallFailureReasons(this.context);
        Set transientFailures = PlaySyncUtils.filter(appsInstallFailureReasons, true).keySet();
        Set permanentFailures = PlaySyncUtils.filter(appsInstallFailureReasons, false).keySet();
        ArraySet appsToInstall = new ArraySet();
        if (!transientFailures.isEmpty()) {
            appsToInstall.addAll(ApplicationsVisibilityChangedEvent.union(transientFailures, permanentFailures));
        } else {
            appsToInstall.addAll(ViewCompat$Api23Impl.getAppsToInstall(this.context));
        }
        return appsToInstall;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper
    public final long getRetryDelay(Map appState, Set set, int retryCount) {
        long millis;
        if (set.isEmpty()) {
            millis = SYNC_SUCCESS_INITIAL_DELAY.toMillis();
        } else {
            millis = SYNC_ERROR_INITIAL_DELAY.toMillis();
        }
        // For non-negative retryCount only steps 1 to 7 reach the strategy: 9 gives 1 and 7
        // stays 7. Multiples of 8, such as 8 or 16, give 0, which is lifted to 1, so the backoff starts
        // over every eight attempts.
        int backoffStep = retryCount % 8;
        if (backoffStep == 0) {
            backoffStep = 1;
        }
        for (Map.Entry entry : (Set<Map.Entry>) appState.entrySet()) {
            long errorDelayMs = ((CloudDps$InstallError) entry.getValue()).delayBeforeRetryMs_;
            ImmutableSet immutableSet = PlaySyncUtils.TRANSIENT_ERROR_REASONS;
            // An unknown reason number maps to null; substituting REASON_UNSPECIFIED keeps the set
            // lookup below from receiving null.
            CloudDps$InstallError$Reason reason = CloudDps$InstallError$Reason.forNumber(((CloudDps$InstallError) entry.getValue()).reason_);
            if (reason == null) {
                reason = CloudDps$InstallError$Reason.REASON_UNSPECIFIED;
            }
            // A non-transient error that carries its own positive delay may shorten the wait to
            // that delay. Transient errors, and errors with no delay, cap the wait at the error
            // initial delay instead. Example: one non-transient entry with delayBeforeRetryMs_
            // 5000 turns a base of B into min(B, 5000).
            if (!immutableSet.contains(reason) && errorDelayMs > 0) {
                millis = Math.min(millis, errorDelayMs);
            } else {
                millis = Math.min(millis, SYNC_ERROR_INITIAL_DELAY.toMillis());
            }
        }
        int initialDelayMillis = GoogleSignatureVerifier.saturatedCast(millis);
        long delayMillis = new DescribedExponentialBackoffStrategy(initialDelayMillis, 1.5d, 8).getDelayMillis(backoffStep);
        // A negative result from the strategy is replaced by the error initial delay, so callers
        // never receive a negative wait.
        if (delayMillis < 0) {
            return SYNC_ERROR_INITIAL_DELAY.toMillis();
        }
        return delayMillis;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper
    public final ListenableFuture syncWithServer(ListeningExecutorService listeningExecutorService, Set set) {
        return AbstractTransformFuture.createAsync(
                GwtFluentFutureCatchingSpecialization.from$ar$class_merging(listeningExecutorService.submit(this::setLocalPolicy)),
                new PolicyAsyncFunction(this, set, 1), listeningExecutorService);
    }

    /** Builds the device local Play policy from the stored preferences and writes it into the Play Store restrictions. */
    private void setLocalPolicy() {
        // With no primary account there is no name to key the restriction entry by, so the method
        // returns without calling updateRestriction.
        Account primaryAccount = this.accountUtil.getPrimaryAccount(this.context);
        if (primaryAccount == null) {
            logger.e("Primary account does not exist. Can't set/reset device local policy.");
            return;
        }
        Context context = this.context;
        BaseEncoding encoding = BaseEncoding.BASE64;
        GeneratedMessageLite$Builder builder = Policy.DEFAULT_INSTANCE.createBuilder();
        Set cachedApps = ViewCompat$Api23Impl.getStringSet(context, "cached_apps");
        Map minimumVersionCodes = AppPreferences.getMapFromSharedPref(context, "minimum_version_codes", Integer.class);
        // Force-installed apps are added before available apps. Both calls see the same cached-app
        // set and minimum version codes, and the numeric and boolean arguments that differ between
        // the two groups are passed to PlayLocalPolicyUtils as they stand.
        PlayLocalPolicyUtils.addAvailableApps(builder,
                ViewCompat$Api23Impl.getForceInstalledApps(context), 4, 5, true, true, cachedApps, minimumVersionCodes);
        PlayLocalPolicyUtils.addAvailableApps(builder,
                ViewCompat$Api23Impl.getAvailableApps(context), 2, 10, false, false, cachedApps, minimumVersionCodes);
        // Each blocked package becomes its own ProductPolicy whose Docid carries the package name
        // plus fixed backend and type codes. Null entries are skipped, so no Docid is built with a
        // null id.
        for (String blockedApp : ViewCompat$Api23Impl.getBlockedApps(context)) {
            if (blockedApp == null) {
                continue;
            }
            GeneratedMessageLite$Builder productPolicyBuilder = ProductPolicy.DEFAULT_INSTANCE.createBuilder();
            GeneratedMessageLite$Builder docidBuilder = Common$Docid.DEFAULT_INSTANCE.createBuilder();
            // A lite builder's instance can be immutable once a message has been built from it, so
            // copyOnWriteInternal gives the builder a private copy before fields are written
            // directly. Each bit set in bitField0_ marks the field written beside it as present.
            if (!docidBuilder.instance.isMutable()) {
                docidBuilder.copyOnWriteInternal();
            }
            Common$Docid docid = (Common$Docid) docidBuilder.instance;
            docid.bitField0_ |= 1;
            docid.backendDocid_ = blockedApp;
            if (!docidBuilder.instance.isMutable()) {
                docidBuilder.copyOnWriteInternal();
            }
            docid = (Common$Docid) docidBuilder.instance;
            docid.backend_ = 3;
            docid.bitField0_ |= 4;
            if (!docidBuilder.instance.isMutable()) {
                docidBuilder.copyOnWriteInternal();
            }
            docid = (Common$Docid) docidBuilder.instance;
            docid.type_ = 1;
            docid.bitField0_ |= 2;
            if (!productPolicyBuilder.instance.isMutable()) {
                productPolicyBuilder.copyOnWriteInternal();
            }
            ProductPolicy productPolicy = (ProductPolicy) productPolicyBuilder.instance;
            productPolicy.docid_ = (Common$Docid) docidBuilder.build();
            productPolicy.bitField0_ |= 1;
            if (!productPolicyBuilder.instance.isMutable()) {
                productPolicyBuilder.copyOnWriteInternal();
            }
            productPolicy = (ProductPolicy) productPolicyBuilder.instance;
            productPolicy.productAvailability_ = ContextDataProvider.getNumber$ar$edu$f25e4cba_0(3);
            productPolicy.bitField0_ |= 2;
            builder.addProductPolicy$ar$ds((ProductPolicy) productPolicyBuilder.build());
        }
        int maintenanceWindowStartTime = AppPreferences.getMaintenanceWindowStartTime(context);
        int maintenanceWindowEndTime = AppPreferences.getMaintenanceWindowEndTime(context);
        // Both times count minutes after midnight, and a pair of zeros means no window is stored,
        // which leaves the field unset. Example: start 1380 and end 60 give −1320 minutes, which
        // the wrap below turns into 120 minutes, a window from 23:00 to 01:00.
        if (maintenanceWindowStartTime != 0 || maintenanceWindowEndTime != 0) {
            Duration duration = Duration.ofMinutes(maintenanceWindowEndTime - maintenanceWindowStartTime);
            // A window that ends before it starts wraps past midnight.
            if (duration.isNegative()) {
                duration = duration.plusDays(1L);
            }
            // A short window only logs a warning and is still written. Equal start and end, such
            // as 120 and 120, give a 0-minute window.
            if (duration.toMinutes() < 30L) {
                PlayLocalPolicyUtils.logger.w("Maintenance window duration is shorter than recommended 30 minutes.");
            }
            GeneratedMessageLite$Builder windowBuilder = MaintenanceWindow.DEFAULT_INSTANCE.createBuilder();
            // Example: a start of 1380 minutes becomes 82,800,000 ms after midnight.
            long startMillis = Duration.ofMinutes(maintenanceWindowStartTime).toMillis();
            if (!windowBuilder.instance.isMutable()) {
                windowBuilder.copyOnWriteInternal();
            }
            MaintenanceWindow window = (MaintenanceWindow) windowBuilder.instance;
            window.bitField0_ |= 1;
            window.startTimeAfterMidnightMs_ = startMillis;
            long durationMillis = duration.toMillis();
            if (!windowBuilder.instance.isMutable()) {
                windowBuilder.copyOnWriteInternal();
            }
            window = (MaintenanceWindow) windowBuilder.instance;
            window.bitField0_ |= 2;
            window.durationMs_ = durationMillis;
            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }
            Policy policy = (Policy) builder.instance;
            policy.maintenanceWindow_ = (MaintenanceWindow) windowBuilder.build();
            policy.bitField0_ |= 8;
        }
        // A null mode leaves both the availability policy and the store layout unset.
        String playStoreMode = PolicySharedPref.getPlayStoreMode(context);
        if (playStoreMode != null) {
            // 0 means that no availability policy and store layout are set.
            int productAvailabilityPolicy;
            switch (playStoreMode) {
                case "SUPERVISED":
                    PlayLocalPolicyUtils.logger.i("Don't set the PlayLocalPolicy for the child user.");
                    productAvailabilityPolicy = 0;
                    break;
                case "PLAY_STORE_MODE_UNSPECIFIED":
                    PlayLocalPolicyUtils.logger.e("Unexpected playStoreMode value: ".concat(playStoreMode));
                    productAvailabilityPolicy = 0;
                    break;
                case "BLACKLIST":
                    productAvailabilityPolicy = 4;
                    break;
                case "WHITELIST":
                // The not-enforced whitelist mode gets the same value, 2, as WHITELIST.
                case "WHITELIST_NOT_ENFORCED":
                    productAvailabilityPolicy = 2;
                    break;
                // Unlike the two named cases above, an unknown mode still sets a policy, with
                // availability value 1.
                default:
                    PlayLocalPolicyUtils.logger.e("Unknown playStoreMode value: ".concat(playStoreMode));
                    productAvailabilityPolicy = 1;
                    break;
            }
            // The availability value and a store layout of type 1 are always set together, never
            // one without the other.
            if (productAvailabilityPolicy != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWriteInternal();
                }
                Policy policy = (Policy) builder.instance;
                policy.productAvailabilityPolicy_ = ContextDataProvider.getNumber$ar$edu$d6db1d43_0(productAvailabilityPolicy);
                policy.bitField0_ |= 2;
                GeneratedMessageLite$Builder layoutBuilder = StoreLayout.DEFAULT_INSTANCE.createBuilder();
                if (!layoutBuilder.instance.isMutable()) {
                    layoutBuilder.copyOnWriteInternal();
                }
                StoreLayout layout = (StoreLayout) layoutBuilder.instance;
                layout.storeLayoutType_ = 1;
                layout.bitField0_ |= 2;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWriteInternal();
                }
                policy = (Policy) builder.instance;
                policy.storeLayout_ = (StoreLayout) layoutBuilder.build();
                policy.bitField0_ |= 0x10;
            }
        }
        // The whole policy is serialized and Base64 encoded so that it fits a string restriction
        // entry keyed by the account name. The same encoded value also goes into the log line.
        String encodedPolicy = encoding.encode(((Policy) builder.build()).toByteArray());
        logger.i("Force installing: setting local policy restriction: " + primaryAccount.name + " = " + encodedPolicy);
        Bundle bundle = new Bundle();
        // The Bundle holds a single entry, for the primary account only, and is handed to
        // updateRestriction inside a lambda built with 0 as its second argument.
        bundle.putString(primaryAccount.name, encodedPolicy);
        this.phoneskyRestrictionUtils.updateRestriction(new AppRestrictionUtils$$ExternalSyntheticLambda1(bundle, 0));
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper
    public final void uninstallLocally(Set set) {
        if (this.devicePolicyManagerHelper.isDeviceOwnerApp()) {
            Intent intent = new Intent();
            Context context = this.context;
            boolean isAtLeastT = ViewCompat$Api20Impl.isAtleastT();
            IntentSender intentSender = PendingIntent.getBroadcast(context, 0, intent, isAtLeastT ? PendingIntent.FLAG_MUTABLE : 0).getIntentSender();
            PackageInstaller packageInstaller = this.context.getPackageManager().getPackageInstaller();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Checking first keeps PackageInstaller from being asked to remove a package that
                // is already gone, such as one removed after the set was built.
                if (ApkUtils.isPackageInstalled(this.context, str)) {
                    logger.i(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(str, "Uninstalling: [", "]."));
                    packageInstaller.uninstall(str, intentSender);
                }
            }
        }
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper
    public final void updateAppState(Map appsToState) {
        // The old reasons must be read here, before the write just below replaces them.
        Map oldReasons = PlaySyncUtils.filter(ViewCompat$Api23Impl.getAppsInstallFailureReasons(this.context), false);
        Map newReasons = PlaySyncUtils.filter(PlaySyncUtils.reduceToReason(appsToState), false);
        ViewCompat$Api23Impl.setLastAppsSyncSuccess(this.context, true);
        // The full reduced map is stored, not the filtered one, so later reads in getAppsToInstall
        // see the entries for both filter values.
        ViewCompat$Api23Impl.setAppsInstallFailureReasons(this.context, PlaySyncUtils.reduceToReason(appsToState));
        LinkedHashMap newOnly = new LinkedHashMap();
        LinkedHashMap oldOnly = new LinkedHashMap(oldReasons);
        LinkedHashMap equal = new LinkedHashMap();
        LinkedHashMap differing = new LinkedHashMap();
        // Builds the map difference by hand. Keys only in the new map go to newOnly, and
        // keys still left in the copy of the old map are old-only. Shared keys go to equal or
        // differing by value. Example: old {a: X} and new {a: X} are equal and end the call, while
        // new {a: Y} or an added key b makes them unequal.
        for (Map.Entry entry : (Set<Map.Entry>) newReasons.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (oldReasons.containsKey(key)) {
                Object oldReason = oldOnly.remove(key);
                // The comparison handles null, so two null reasons count as the same.
                if (value == oldReason || (value != null && oldReason != null && value.equals(oldReason))) {
                    equal.put(key, value);
                } else {
                    differing.put(key, new Maps$ValueDifferenceImpl(value, oldReason));
                }
            } else {
                newOnly.put(key, value);
            }
        }
        Maps$MapDifferenceImpl mapDifference = new Maps$MapDifferenceImpl(newOnly, oldOnly, equal, differing);
        if (mapDifference.areEqual()) {
            return;
        }
        // The updater is keyed by the stored token key. When it is null no refresh happens, but
        // the new reasons written above stay stored.
        PolicyUpdater policyUpdater = this.policyUpdaterFactory.create(AppPreferences.getTokenKey(this.context));
        if (policyUpdater == null) {
            logger.w("Policy updater is not available (bad token key)");
            return;
        }
        // Re-runs policy handling from the cache with an empty set and false.
        policyUpdater.fromCache(RegularImmutableSet.EMPTY, false);
    }
}
