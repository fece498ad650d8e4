/*
 * The app's clock and timer factory, merged under this name: an instance is the injected clock,
 * and the static members are the timer factory, the platform-level check, the helpers that turn
 * Gson output of lite protos into readable JSON and lite protos into Base64 text and back, the
 * account preferences, and the disabled-apps state kept in the "disabled_apps_prefs" file
 * (ViewCompat$Api28Impl.getSharedPref): the apps hidden by the visibility controller and the apps
 * disabled by the remote disable/enable actions.
 */
package androidx.core.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.SimpleTimer;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewCompat$Api20Impl {
    private static final String ACCOUNT_PREFS = "account_shared_pref";
    private static final String KEY_ACTION_DISABLED_APPS = "action_disabled_apps";
    private static final String KEY_ACTION_DISABLE_ALL = "action_disable_all";

    /** The clock itself holds no state: time is read from the system on every call. */
    public ViewCompat$Api20Impl() {
    }

    /** Wall-clock time in epoch milliseconds. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis$ar$ds$1a7b8230_0() {
        return System.currentTimeMillis();
    }

    /** The timer factory: a new, not yet started timer that logs under the given name. */
    public Timer create(String name) {
        return create$ar$ds$dfd7db18_0(name);
    }

    public static Timer create$ar$ds$dfd7db18_0(String name) {
        return new SimpleTimer(name);
    }

    /** True on Android 13 (API 33) and later. */
    public static boolean isAtleastT() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * Gson writes a lite proto's Java fields: names end in '_' and the bookkeeping fields
     * (bitField0_, memoized sizes, unknown fields) are included. This keeps the message fields
     * under their proto names, indented for the log. Text that is not a JSON object is returned
     * unchanged.
     */
    public static String prettifyGsonLite(String gsonJson) {
        Object cleaned = clean(gsonJson);
        if (cleaned == null) {
            return gsonJson;
        }
        try {
            return cleaned instanceof JSONObject ? ((JSONObject) cleaned).toString(2) : ((JSONArray) cleaned).toString(2);
        } catch (JSONException e) {
            return gsonJson;
        }
    }

    /** The same cleaning as prettifyGsonLite, compact on one line for the report sent to Chrome. */
    public static String prettifyGsonLiteForARC(String gsonJson) {
        Object cleaned = clean(gsonJson);
        return cleaned == null ? gsonJson : cleaned.toString();
    }

    private static Object clean(String gsonJson) {
        if (gsonJson == null) {
            return null;
        }
        String text = gsonJson.trim();
        try {
            if (text.startsWith("{")) {
                return cleanValue(new JSONObject(text));
            }
            if (text.startsWith("[")) {
                return cleanValue(new JSONArray(text));
            }
        } catch (JSONException e) {
            // Not JSON: the caller keeps the original text.
        }
        return null;
    }

    private static Object cleanValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject in = (JSONObject) value;
            JSONObject out = new JSONObject();
            for (Iterator<String> keys = in.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (isBookkeeping(key)) {
                    continue;
                }
                String name = key.endsWith("_") ? key.substring(0, key.length() - 1) : key;
                out.put(name, cleanValue(in.get(key)));
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray in = (JSONArray) value;
            JSONArray out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                out.put(cleanValue(in.get(i)));
            }
            return out;
        }
        return value;
    }

    private static boolean isBookkeeping(String key) {
        return key.startsWith("bitField") || key.startsWith("memoized") || key.equals("unknownFields")
                || key.equals("cachedSize") || key.contains("$");
    }

    /** Serialises a lite proto to Base64 text (no line breaks) for storage in preferences. */
    public static String protoToStringLite(MessageLite message) {
        return Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP);
    }

    /** The reverse of protoToStringLite; null text gives null. */
    public static Object stringToProtoLite(String text, Parser parser) throws InvalidProtocolBufferException {
        if (text == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new InvalidProtocolBufferException("Stored proto is not Base64: " + e.getMessage());
        }
        return parser.parseFrom(bytes);
    }

    /** The preferences holding the primary account's name and type. */
    public static SharedPreferences getAccountSharedPref(Context context) {
        return ViewCompat$Api23Impl.getSharedPreferences(context, ACCOUNT_PREFS);
    }

    /** The stored primary account name, or "" when none is stored. */
    public static String getAccountName$ar$ds(Context context) {
        return getAccountSharedPref(context).getString("accountName", "");
    }

    /** The stored primary account type, or "" when none is stored. */
    public static String getAccountType$ar$ds(Context context) {
        return getAccountSharedPref(context).getString("accountType", "");
    }

    /**
     * Names of the installed packages whose ApplicationInfo flags contain every bit of the mask:
     * FLAG_INSTALLED (8388608) gives every installed package, FLAG_INSTALLED | FLAG_SYSTEM
     * (8388609) the installed system packages.
     */
    public static ImmutableList getAllPackageNames(PackageManager packageManager, int flagMask) {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if ((info.flags & flagMask) == flagMask) {
                names.add(info.packageName);
            }
        }
        return ImmutableList.copyOf(names);
    }

    /** The given packages that have no launcher activity, in their given order. */
    public static ImmutableList getSystemPackagesWithoutLauncherIcon(PackageManager packageManager, List packageNames) {
        List<String> result = new ArrayList<>();
        for (Object name : packageNames) {
            if (!hasLauncherIntent((String) name, packageManager)) {
                result.add((String) name);
            }
        }
        return ImmutableList.copyOf(result);
    }

    /**
     * Whether the package has an activity for MAIN/LAUNCHER, also when it is disabled or not
     * installed for this user.
     */
    public static boolean hasLauncherIntent(String packageName, PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        int flags = PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.MATCH_UNINSTALLED_PACKAGES;
        return !packageManager.queryIntentActivities(intent, flags).isEmpty();
    }

    /** A fresh mutable copy of the string set stored under key, empty when none is stored. */
    public static Set<String> getStringSet(Context context, String key) {
        Set<String> stored = ViewCompat$Api28Impl.getSharedPref(context).getStringSet(key, null);
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }

    /** Stores a copy of the set under key; null removes the key. */
    public static void putStringSet(Context context, String key, Set<String> value) {
        ViewCompat$Api28Impl.getSharedPref(context).edit()
                .putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    /** The packages disabled by the last disable-apps command. */
    public static Set<String> getActionDisabledApps(Context context) {
        return getStringSet(context, KEY_ACTION_DISABLED_APPS);
    }

    public static void setActionDisabledApps(Context context, Set disabledApps) {
        putStringSet(context, KEY_ACTION_DISABLED_APPS, disabledApps);
    }

    /** Whether the last disable-apps command disabled every app. */
    public static boolean getActionDisableAll(Context context) {
        return ViewCompat$Api28Impl.getSharedPref(context).getBoolean(KEY_ACTION_DISABLE_ALL, false);
    }

    public static void setActionDisableAll(Context context, boolean disableAll) {
        ViewCompat$Api28Impl.getSharedPref(context).edit().putBoolean(KEY_ACTION_DISABLE_ALL, disableAll).apply();
    }
}
