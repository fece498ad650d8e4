/*
 * Static helpers that read and write settings in SharedPreferences: a main prefs file, a prefs
 * file obtained through getDirectBootSharedPreferences, and per-token files. The per-token file
 * names combine a base, such as complianceState or packagesToPolicyId, with a token key. Lists of
 * compliance rules and non-compliance details are stored as strings encoded from protobuf list
 * messages and decoded back on read. The package-to-policy-id map and the graduating flag are read
 * and written while holding the AppPreferences class lock, so those sequences do not interleave
 * across threads.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.UserManager;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.util.content.proto.CloudDpcContent$ComplianceRuleList;
import com.google.android.apps.work.clouddpc.arc.base.util.content.proto.CloudDpcContent$NonComplianceDetailList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.RegularImmutableList;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.Timestamps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class AppPreferences {
    /**
     * Keys under which a DM token may be stored in the main prefs file; getDMToken reads only
     * these, and isValidTokenKey tests membership.
     */
    public static final ImmutableSet VALID_ARC_TOKEN_KEYS = ImmutableSet.of("arc_dmtoken", "arc_child_dmtoken", "arc_kiosk_dmtoken", "arc_offline_demo_mode_dmtoken");
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"AppPreferences"});

    /**
     * Removes every package entry from the per-token package-to-policy-id file in a single apply.
     */
    public static synchronized void clearPackagesToPolicyIdMap(Context context, String token) {
        getPackageToPolicyIdMapSharedPref(context, token).edit().clear().apply();
    }

    /**
     * The main prefs file is only read when the user is unlocked; otherwise its value counts as
     * false. The result is the OR of both files, so true in either one wins. Example: a locked
     * user with direct-boot value true gives true, while a locked user with no direct-boot value
     * gives false.
     */
    private static boolean getBooleanFromUnlockedPrefs(Context context, String key) {
        boolean z;
        if (((UserManager) context.getSystemService("user")).isUserUnlocked()) {
            z = getSharedPreferences(context).getBoolean(key, false);
        } else {
            z = false;
        }
        return z | getDirectBootSharedPreferences(context).getBoolean(key, false);
    }

    public static SharedPreferences getComplianceStateSharedPref(Context context, String token) {
        return ViewCompat$Api23Impl.getSharedPreferences(context, ViewCompat$Api23Impl.combineKeyBaseAndSpecializer("complianceState", token));
    }

    /**
     * An unknown token key returns null without reading the file. A valid key with nothing stored
     * also yields null.
     */
    public static String getDMToken(Context context, String token) {
        if (!isValidTokenKey(token)) {
            MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
            return null;
        }
        return getSharedPreferences(context).getString(token, null);
    }

    public static int getDeviceMode(Context context) {
        // Stored codes 0 to 5 and 9 map to one more than themselves, so 9 becomes 10. A missing
        // value, which defaults to -1, and any other code, such as 6, map to 0.
        switch (getDirectBootSharedPreferences(context).getInt("device_mode", -1)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 9:
                return 10;
            default:
                return 0;
        }
    }

    public static SharedPreferences getDirectBootSharedPreferences(Context context) {
        return ViewCompat$Api23Impl.getDirectBootSharedPreferences(context, "prefs");
    }

    /**
     * The key combines the base with the token, so each token keeps its own timestamp; 0 means
     * none was stored.
     */
    public static long getLatestComplianceReportTimeStamp(Context context, String token) {
        return getSharedPreferences(context).getLong(ViewCompat$Api23Impl.combineKeyBaseAndSpecializer("latest_compliance_report_timestamp", token), 0);
    }

    public static List getLocalNonCompliantDetails(Context context) {
        return getNonCompliantDetails(context, "local_non_compliant_policies");
    }

    public static int getMaintenanceWindowEndTime(Context context) {
        return getSharedPreferences(context).getInt("maintenance_window_end_time", 0);
    }

    public static int getMaintenanceWindowStartTime(Context context) {
        return getSharedPreferences(context).getInt("maintenanceWindowStartTime", 0);
    }

    /**
     * Builds a new HashMap from every entry in the named file whose value is non-null and whose
     * class is assignable to clazz; other entries are skipped. Example: with clazz String,
     * String values are kept while Integer, Boolean and string-set values are dropped. Returns an
     * empty map when nothing matches.
     */
    public static Map getMapFromSharedPref(Context context, String spName, Class clazz) {
        HashMap hashMap = new HashMap();
        SharedPreferences sharedPreferences = ViewCompat$Api23Impl.getSharedPreferences(context, spName);
        Map<String, ?> map = sharedPreferences.getAll();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object value = entry.getValue();
                if (value != null && clazz.isAssignableFrom(value.getClass())) {
                    hashMap.put(entry.getKey(), clazz.cast(value));
                }
            }
        }
        return hashMap;
    }

    public static List getNonCompliantDetails(Context context, String key) {
        String stored = getSharedPreferences(context).getString(key, null);
        try {
            CloudDpcContent$NonComplianceDetailList detailList = (CloudDpcContent$NonComplianceDetailList) ViewCompat$Api20Impl.stringToProtoLite(stored, CloudDpcContent$NonComplianceDetailList.DEFAULT_INSTANCE.getParserForType());
            // A missing key, a parse that yields null, and a list with no details all end in the
            // shared empty immutable list. A parse failure is reported through logger and ends the
            // same way.
            if (detailList != null && detailList.details_.size() != 0) {
                return detailList.details_;
            }
        } catch (InvalidProtocolBufferException e) {
            logger.e("Failed to read non compliant details from shared preferences", e);
        }
        int i = ImmutableList.ImmutableList$ar$NoOp;
        return RegularImmutableList.EMPTY;
    }

    private static SharedPreferences getPackageToPolicyIdMapSharedPref(Context context, String token) {
        return ViewCompat$Api23Impl.getSharedPreferences(context, ViewCompat$Api23Impl.combineKeyBaseAndSpecializer("packagesToPolicyId", token));
    }

    /**
     * Prefers the packagesEverInstalled entry of the current token's compliance-state file and
     * falls back to packagesInstalledByCloudDPC in the same file. With neither present, the
     * default is an empty set.
     */
    public static Set getPackagesEverInstalled(Context context) {
        if (getComplianceStateSharedPref(context, getTokenKey(context)).contains("packagesEverInstalled")) {
            return ViewCompat$Api23Impl.getModifiableStringSet(getComplianceStateSharedPref(context, getTokenKey(context)), "packagesEverInstalled", ImmutableSet.of());
        }
        return ViewCompat$Api23Impl.getModifiableStringSet(getComplianceStateSharedPref(context, getTokenKey(context)), "packagesInstalledByCloudDPC", ImmutableSet.of());
    }

    /**
     * The default pull interval is 24 hours on metered networks and 4 hours on unmetered ones when
     * nothing is stored.
     */
    public static int getPeriodicPullForMeteredNetworkInHour(Context context) {
        return getSharedPreferences(context).getInt("periodicPullForMeteredNetworkInHour", 24);
    }

    public static int getPeriodicPullForUnmeteredNetworkInHour(Context context) {
        return getSharedPreferences(context).getInt("periodicPullForUnmeteredNetworkInHour", 4);
    }

    /**
     * Holds the class lock so the read does not interleave with addToPackageToPolicyIdMap. An
     * unknown package gives an empty set, and callers here add to the returned set.
     */
    public static synchronized Set getPolicyIdsWithPackageName(Context context, String token, String packageName) {
        Set modifiableStringSet;
        synchronized (AppPreferences.class) {
            modifiableStringSet = ViewCompat$Api23Impl.getModifiableStringSet(getPackageToPolicyIdMapSharedPref(context, token), packageName, ImmutableSet.of());
        }
        return modifiableStringSet;
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return ViewCompat$Api23Impl.getSharedPreferences(context, "prefs");
    }

    /**
     * Only 0 selects the device report; every other value, including negatives, selects the
     * profile report.
     */
    public static String getStatusReportRequestTypeString(int deviceStatusReportingType) {
        if (deviceStatusReportingType != 0) {
            return "profileStatusReport";
        }
        return "deviceStatusReport";
    }

    public static Set getStatusReportingEnabledSet(Context context, int deviceStatusReportingType) {
        // The file name combines the reporting base with the type string, so device and profile
        // reports keep separate enabled sets.
        Set<String> modifiableStringSet = ViewCompat$Api23Impl.getModifiableStringSet(ViewCompat$Api23Impl.getSharedPreferences(context, ViewCompat$Api23Impl.combineKeyBaseAndSpecializer("reporting_settings_deviceStatusReport", getStatusReportRequestTypeString(deviceStatusReportingType))), "reporting_settings_enabled_set", ImmutableSet.of());
        // For device reports, a non-empty requiredKeyPairs policy adds
        // requiredKeyPairsStatusEnabled to the returned set only; the stored set is not changed.
        if (deviceStatusReportingType == 0 && !PolicySharedPref.getSharedPreferences(context).getStringSet("requiredKeyPairs", ImmutableSet.of()).isEmpty()) {
            modifiableStringSet.add("requiredKeyPairsStatusEnabled");
        }
        return modifiableStringSet;
    }

    /**
     * Returns the stored key name, which isArcChildFlow compares with arc_child_dmtoken; null when
     * nothing was saved.
     */
    public static String getTokenKey(Context context) {
        return getSharedPreferences(context).getString("profile_policy_token_key", null);
    }

    public static boolean hasSetupFinished(Context context) {
        return getBooleanFromUnlockedPrefs(context, "setup_finished");
    }

    public static boolean isArcChildFlow(Context context) {
        return "arc_child_dmtoken".equals(getTokenKey(context));
    }

    public static synchronized boolean isGraduating(Context context) {
        boolean z;
        synchronized (AppPreferences.class) {
            z = getSharedPreferences(context).getBoolean("is_graduating", false);
        }
        return z;
    }

    public static boolean isValidTokenKey(String tokenKey) {
        return VALID_ARC_TOKEN_KEYS.contains(tokenKey);
    }

    public static void setComplianceRules(Context context, String spKey, List complianceRules) {
        String encoded;
        // A null or empty list stores null, which removes the key, so a later read finds nothing
        // stored.
        if (complianceRules == null || complianceRules.isEmpty()) {
            encoded = null;
        } else {
            GeneratedMessageLite$Builder builder = (GeneratedMessageLite$Builder) CloudDpcContent$ComplianceRuleList.DEFAULT_INSTANCE.createBuilder();
            // The builder's instance and its rules list may not be mutable, so each is copied
            // before the rules are added. The built message is then encoded to a string for
            // storage.
            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }
            CloudDpcContent$ComplianceRuleList ruleList = (CloudDpcContent$ComplianceRuleList) builder.instance;
            Internal$ProtobufList rules = ruleList.rules_;
            if (!rules.isModifiable()) {
                ruleList.rules_ = GeneratedMessageLite.mutableCopy(rules);
            }
            AbstractMessageLite.addAll(complianceRules, ruleList.rules_);
            encoded = ViewCompat$Api20Impl.protoToStringLite((CloudDpcContent$ComplianceRuleList) builder.build());
        }
        getSharedPreferences(context).edit().putString(spKey, encoded).apply();
    }

    /**
     * Only this method writes the graduating flag, and it only ever writes true.
     */
    public static synchronized void setIsGraduating(Context context) {
        synchronized (AppPreferences.class) {
            getSharedPreferences(context).edit().putBoolean("is_graduating", true).apply();
        }
    }

    public static void setNonCompliantDetails(Context context, String spKey, List nonComplianceDetails) {
        String encoded;
        // Same encoding as setComplianceRules, but for details; getNonCompliantDetails decodes
        // what this stores.
        if (nonComplianceDetails == null || nonComplianceDetails.isEmpty()) {
            encoded = null;
        } else {
            GeneratedMessageLite$Builder builder = (GeneratedMessageLite$Builder) CloudDpcContent$NonComplianceDetailList.DEFAULT_INSTANCE.createBuilder();
            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }
            CloudDpcContent$NonComplianceDetailList detailList = (CloudDpcContent$NonComplianceDetailList) builder.instance;
            Internal$ProtobufList details = detailList.details_;
            if (!details.isModifiable()) {
                detailList.details_ = GeneratedMessageLite.mutableCopy(details);
            }
            AbstractMessageLite.addAll(nonComplianceDetails, detailList.details_);
            encoded = ViewCompat$Api20Impl.protoToStringLite((CloudDpcContent$NonComplianceDetailList) builder.build());
        }
        getSharedPreferences(context).edit().putString(spKey, encoded).apply();
    }

    public static void setPolicyReapplyCount(Context context, String token, int count) {
        getComplianceStateSharedPref(context, token).edit().putInt("policyReapplyCount", count).apply();
    }

    public static void setServerSyncTimeStampToNow(Context context) {
        // Converts the protobuf Timestamp to epoch milliseconds before storing it as a long.
        long millis = Timestamps.toMillis(ViewCompat$Api28Impl.unadjustedNow$ar$ds$e75e7449_0());
        getSharedPreferences(context).edit().putLong("sync_timestamp", millis).apply();
    }

    public static void setSetupStarted(Context context, boolean setupStarted) {
        getSharedPreferences(context).edit().putBoolean("key_setup_started", setupStarted).apply();
    }

    /**
     * Written to the direct-boot file so that wasDeviceEverCompliant can see it while the user is
     * still locked.
     */
    public static void setWasDeviceEverCompliant(Context context) {
        getDirectBootSharedPreferences(context).edit().putBoolean("post_setup_finished", true).apply();
    }

    public static boolean wasDeviceEverCompliant(Context context) {
        return getBooleanFromUnlockedPrefs(context, "post_setup_finished");
    }

    /**
     * For each package, reads its current policy-id set, adds policyId and stages the new set. One
     * apply at the end writes all packages together. Example: package p holding {a} with policyId
     * b becomes {a, b}, while adding a again leaves {a} unchanged. An empty package set applies no
     * change.
     */
    public static synchronized void addToPackageToPolicyIdMap(Context context, String token, Set packageNames, String policyId) {
        synchronized (AppPreferences.class) {
            SharedPreferences.Editor edit = getPackageToPolicyIdMapSharedPref(context, token).edit();
            for (String str : (Set<String>) packageNames) {
                // Reads the stored file rather than pending edits. This works because each package
                // name in the set is a distinct key and is staged only once.
                Set<String> policyIdsWithPackageName = getPolicyIdsWithPackageName(context, token, str);
                policyIdsWithPackageName.add(policyId);
                edit.putStringSet(str, policyIdsWithPackageName);
            }
            edit.apply();
        }
    }

    /**
     * Wraps the single package in a set and reuses the set overload under the same lock.
     */
    public static synchronized void addToPackageToPolicyIdMap(Context context, String token, String packageName, String policyId) {
        synchronized (AppPreferences.class) {
            addToPackageToPolicyIdMap(context, token, ImmutableSet.of(packageName), policyId);
        }
    }
}
