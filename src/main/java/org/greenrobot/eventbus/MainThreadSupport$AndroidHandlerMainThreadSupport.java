/*
 * The app's merged helper under this name. One class serves several roles, told apart by the
 * constructor used:
 * - logger (String[] tags): d/i/w/e/f write through android.util.Log under the joined tags;
 * - preference key (String key, or a one-element String[]): get/put a string under that key;
 * - holder ((Object) value): the application module (the app as Context), a context holder, the
 *   policy requirements verifier (the DevicePolicyManagerHelper), the restriction-utils and
 *   transaction-timer factories (a Provider), a Phenotype client wrapper, a database connection
 *   (the FrameworkSQLiteDatabase whose statements prepare makes);
 *   the value is kept in MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
 * - map builder (int expectedSize, byte[]): put$ar$ds$86d34756_0 fills the map kept in $ar$looper;
 * - task completion source (byte[], byte[], byte[]): $ar$looper holds the Task it completes;
 * - map entry descriptor (key type, value type, default value) of a proto map field.
 */
package org.greenrobot.eventbus;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.impl.DevicePolicyManagerHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.TransactionTimer;
import com.google.android.apps.work.clouddpc.arc.reporting.MojoEnterpriseReportingService;
import com.google.android.gms.phenotype.PhenotypeClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.WireFormat$FieldType;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MainThreadSupport$AndroidHandlerMainThreadSupport {
    /** Admin types for verifyAdminType; a mask may combine them, e.g. 5 for either owner. */
    public static final int ADMIN_TYPE_DEVICE_OWNER = 1;
    public static final int ADMIN_TYPE_PROFILE_OWNER = 4;
    /** Value types for verifyValueType$ar$ds; a mask may combine them. */
    public static final int VALUE_TYPE_JSON_OBJECT = 1;
    public static final int VALUE_TYPE_JSON_ARRAY = 2;
    public static final int VALUE_TYPE_INTEGER = 4;
    public static final int VALUE_TYPE_NUMBER = 8;
    public static final int VALUE_TYPE_STRING = 16;
    public static final int VALUE_TYPE_BOOLEAN = 32;

    private static final Executor DIRECT = Runnable::run;

    /** The held value of the role; see the class comment. */
    public final Object MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
    private final String tag;
    /** Map entry descriptor: key type, value type and default value of a proto map field. */
    public final WireFormat$FieldType keyType;
    public final WireFormat$FieldType valueType;
    public final Object defaultValue;

    private MainThreadSupport$AndroidHandlerMainThreadSupport(Object held, String tag, WireFormat$FieldType keyType,
            WireFormat$FieldType valueType, Object defaultValue) {
        this.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper = held;
        this.tag = tag;
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    /** A logger under the given tags; the first tag is also the key of the preference role. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(String[] tags) {
        this(tags.length > 0 ? tags[0] : null, tags.length > 0 ? String.join(".", tags) : "CloudDPC", null, null, null);
    }

    /** A string preference stored under key. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(String key) {
        this(key, key, null, null, null);
    }

    /** A holder of value: the application, a context, a helper, a provider or a client. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(Object value) {
        this(value, "CloudDPC", null, null, null);
    }

    /** A holder of value (a context or the saved-state registry). */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(Object value, byte[] unused) {
        this(value);
    }

    /** A holder of a context. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(Object context, byte[] unused1, byte[] unused2, byte[] unused3) {
        this(context);
    }

    /** The notification helper: holds the context and creates the setup notification's channel. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(Object context, byte[] unused1, byte[] unused2, char[] unused3) {
        this(context);
        Context app = (Context) context;
        app.getSystemService(android.app.NotificationManager.class).createNotificationChannel(new android.app.NotificationChannel(
                "notification_channel_setup", app.getString(com.google.android.apps.work.clouddpc.arc.R.string.managed_device_setup_in_progress),
                android.app.NotificationManager.IMPORTANCE_DEFAULT));
    }

    /** A map builder sized for expectedSize entries, filled by put$ar$ds$86d34756_0. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(int expectedSize, byte[] unused) {
        this(new LinkedHashMap<Object, Object>(Math.max(4, expectedSize * 4 / 3 + 1)));
    }

    /** A task completion source; its task is held in $ar$looper. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(byte[] unused1, byte[] unused2, byte[] unused3) {
        this(new TaskImpl());
    }

    /** The event logger of the settings cache; it holds nothing. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(byte[] unused1, short[] unused2) {
        this((Object) null);
    }

    /** The producer module of the setup graph; it holds the module's logger (UpdateUdcDeviceLevelBits logs through it). */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(boolean[] unused) {
        this((Object) new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcUnicornProducerModule"}));
    }

    /** The descriptor of a proto map field's entries. */
    public MainThreadSupport$AndroidHandlerMainThreadSupport(WireFormat$FieldType keyType, WireFormat$FieldType valueType, Object defaultValue) {
        this(null, "CloudDPC", keyType, valueType, defaultValue);
    }

    // ---- logger ----

    public void d(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void d(String message, Throwable t) {
        Log.d(tag, String.valueOf(message), t);
    }

    public void i(String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void i(String message, Throwable t) {
        Log.i(tag, String.valueOf(message), t);
    }

    public void w(String message) {
        Log.w(tag, String.valueOf(message));
    }

    public void w(String message, Throwable t) {
        Log.w(tag, String.valueOf(message), t);
    }

    public void e(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void e(String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    /** A failure that should never happen, logged at error level with its stack trace. */
    public void f(String message) {
        Log.e(tag, "Failure: " + message, new IllegalStateException(message));
    }

    public void f(Throwable t) {
        Log.e(tag, "Failure: " + t, t);
    }

    public void f(String message, Throwable t) {
        Log.e(tag, "Failure: " + message, t);
    }

    /** The verbose log call; verbose messages are not logged in this build. */
    public static void v$ar$ds$3cd22303_0() {
    }

    // ---- preference ----

    /** The string stored under this key, or null. */
    public String get(SharedPreferences preferences) {
        return preferences.getString((String) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper, null);
    }

    /** Stores value under this key; null removes it. */
    public void put(SharedPreferences preferences, String value) {
        preferences.edit().putString((String) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper, value).apply();
    }

    // ---- map builder ----

    @SuppressWarnings("unchecked")
    public void put$ar$ds$86d34756_0(Object key, Object value) {
        ((Map<Object, Object>) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).put(key, value);
    }

    // ---- factories over a provider ----

    private Object provided() {
        Object held = MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
        return held instanceof Provider ? ((Provider<?>) held).get() : held;
    }

    /** Restriction utilities for the given package, acting through the provided policy helper. */
    public AppRestrictionUtils create(String packageName) {
        return new AppRestrictionUtils((DevicePolicyManagerHelper) provided(), packageName);
    }

    /** A timer for the operation that reports its duration through the provided reporting service. */
    public TransactionTimer create_2(String operation) {
        return new TransactionTimer((MojoEnterpriseReportingService) provided(), operation);
    }

    // ---- policy requirements verifier ----

    private int currentAdminType() {
        DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) provided();
        if (helper.isDeviceOwnerApp()) {
            return ADMIN_TYPE_DEVICE_OWNER;
        }
        if (helper instanceof DevicePolicyManagerHelperImpl) {
            Context context = ((DevicePolicyManagerHelperImpl) helper).context;
            DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
            if (dpm != null && dpm.isProfileOwnerApp(context.getPackageName())) {
                return ADMIN_TYPE_PROFILE_OWNER;
            }
        }
        return 0;
    }

    /** Throws ADMIN_TYPE non-compliance unless this app is an admin of a type in the mask. */
    public void verifyAdminType(String policyKey, int adminTypeMask) throws PolicyHandlerException {
        if ((currentAdminType() & adminTypeMask) == 0) {
            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
            builder.setPolicyKey(policyKey);
            builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.ADMIN_TYPE);
            builder.message = "Policy " + policyKey + " is not supported for this admin type";
            throw builder.build();
        }
    }

    public void verifyAdminType$ar$ds(String policyKey, int adminTypeMask) throws PolicyHandlerException {
        verifyAdminType(policyKey, adminTypeMask);
    }

    /** Throws INVALID_VALUE non-compliance unless the value has a type in the mask. */
    public static void verifyValueType$ar$ds(String policyKey, Object value, int valueTypeMask) throws PolicyHandlerException {
        int type = value instanceof JSONObject ? VALUE_TYPE_JSON_OBJECT
                : value instanceof JSONArray ? VALUE_TYPE_JSON_ARRAY
                : value instanceof Integer ? VALUE_TYPE_INTEGER | VALUE_TYPE_NUMBER
                : value instanceof Number ? VALUE_TYPE_NUMBER
                : value instanceof String ? VALUE_TYPE_STRING
                : value instanceof Boolean ? VALUE_TYPE_BOOLEAN
                : 0;
        if ((type & valueTypeMask) == 0) {
            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
            builder.setPolicyKey(policyKey);
            builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
            builder.setCurrentPolicyValue(value);
            builder.message = "Invalid value type for " + policyKey + ": "
                    + (value == null ? "null" : value.getClass().getSimpleName());
            throw builder.build();
        }
    }

    // ---- task completion source ----

    public Task getTask() {
        return (Task) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
    }

    public void setResult(Object result) {
        ((TaskImpl) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).setResult(result);
    }

    public boolean trySetResult(Object result) {
        return ((TaskImpl) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).trySetResult(result);
    }

    public void setException(Exception e) {
        ((TaskImpl) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).setException(e);
    }

    public boolean trySetException(Exception e) {
        return ((TaskImpl) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).trySetException(e);
    }

    // ---- database connection ----

    /** A statement over the held database; the caller closes it. */
    public SQLiteStatement prepare(String sql) {
        return ((FrameworkSQLiteDatabase) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).prepare(sql);
    }

    // ---- Phenotype client wrapper ----

    /** Commits the snapshot token through the held Phenotype client. */
    public ListenableFuture commitToConfiguration(String snapshotToken) {
        return toListenableFuture(((PhenotypeClient) MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).commitToConfiguration(snapshotToken));
    }

    /** A future that completes as the task does: with its result, its failure or cancelled. */
    public static ListenableFuture toListenableFuture(Task task) {
        SettableFuture<Object> future = SettableFuture.create();
        task.addOnCompleteListener$ar$ds(DIRECT, completed -> {
            if (completed.isCanceled()) {
                future.cancel(false);
            } else if (completed.isSuccessful()) {
                future.set(completed.getResult());
            } else {
                future.setException(completed.getException());
            }
        });
        return future;
    }
}
