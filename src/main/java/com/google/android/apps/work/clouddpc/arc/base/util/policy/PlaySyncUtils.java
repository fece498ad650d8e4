/*
 * Sorts app install failures for apps sync. reduceToReason turns each entry's InstallError into
 * its Reason, filter then keeps either the transient entries (TRANSIENT_ERROR, TIMEOUT) or all the
 * others, and isSyncRequired decides from stored state whether another sync is needed. That stored
 * state is the shared preference "last_apps_sync_success" and the failure reasons returned by
 * ViewCompat$Api23Impl.getAppsInstallFailureReasons.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import android.content.Context;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps$FilteredEntryMap;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$InstallError;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$InstallError$Reason;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PlaySyncUtils {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] { "PlaySyncUtils" });
    /**
     * filter tests membership in this set, and every reason outside it, REASON_UNSPECIFIED
     * included, counts as non-transient.
     */
    public static final ImmutableSet<CloudDps$InstallError$Reason> TRANSIENT_ERROR_REASONS = ImmutableSet.of(CloudDps$InstallError$Reason.TRANSIENT_ERROR,
        CloudDps$InstallError$Reason.TIMEOUT);

    // Keeps the entries with a transient reason when keepTransient is set, otherwise the others.
    public static Map<String, CloudDps$InstallError$Reason> filter(Map<String, CloudDps$InstallError$Reason> map, boolean keepTransient) {
        Predicate<Map.Entry<String, CloudDps$InstallError$Reason>> predicate = (entry) -> {
            // A null entry gives a null reason, and ImmutableSet.contains(null) is false, so such
            // an entry lands in the non-transient group.
            Object reason = entry != null ? entry.getValue() : null;
            return keepTransient ? TRANSIENT_ERROR_REASONS.contains(reason) : !TRANSIENT_ERROR_REASONS.contains(reason);
        };
        return new Maps$FilteredEntryMap(map, predicate);
    }

    public static boolean isSyncRequired(Context context) {
        // True when the success flag was never written (it defaults to false) or is false, or when
        // any stored failure remains. For example, a run with no saved preference always needs a
        // sync.
        return !ViewCompat$Api23Impl.getSharedPref(context).getBoolean("last_apps_sync_success", false) || !ViewCompat$Api23Impl.getAppsInstallFailureReasons(context).keySet().isEmpty();
    }

    public static Map<String, CloudDps$InstallError$Reason> reduceToReason(Map<String, CloudDps$InstallError> map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            // Reads the raw reason_ number; forNumber returns null for numbers with no matching
            // enum constant.
            CloudDps$InstallError$Reason reason = CloudDps$InstallError$Reason.forNumber(((CloudDps$InstallError) entry.getValue()).reason_);
            if (reason == null) {
                // Unknown numbers become REASON_UNSPECIFIED, so filter never sees a null value
                // from this map.
                reason = CloudDps$InstallError$Reason.REASON_UNSPECIFIED;
            }
            hashMap.put(key, reason);
        }
        return hashMap;
    }
}
