/*
 * Static helpers covering several unrelated areas: dispatching nested-scroll events to a
 * ViewParent, keeping managed-app lists in shared preferences, reading and writing a policy JSON
 * file, truncating trace labels, and caching a SQLite wrapper. Each nested-scroll method picks the
 * richest interface the parent implements (NestedScrollingParent3, then NestedScrollingParent2,
 * then the plain ViewParent call). The plain call is made only for TYPE_TOUCH, and an
 * AbstractMethodError is logged instead of thrown. Every app-list getter and setter goes through
 * getSharedPref and then getSharedPreferences, so they all share one preferences file. The only
 * mutable state is the device-protected context, which is filled lazily and then reused.
 */
package androidx.core.view

import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewParent

import androidx.core.widget.`EdgeEffectCompat$Api31Impl`
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import com.google.android.apps.work.clouddpc.arc.base.inject.ServiceComponent
import com.google.android.apps.work.clouddpc.arc.base.inject.ServiceComponentProvider
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters
import com.google.android.libraries.phenotype.client.PhenotypeFlag
import com.google.common.collect.`ImmutableMultimap$Builder`
import com.google.common.collect.ImmutableSet
import com.google.common.collect.`ImmutableSet$Builder`
import com.google.common.collect.RegularImmutableSet
import com.google.common.collect.`Sets$1`
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$InstallError$Reason`
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$NonComplianceDetail`
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$NonComplianceDetail$NonComplianceReason`
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$PolicyValue`

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Arrays

import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport`
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class `ViewCompat$Api23Impl` constructor() {

    companion object {

        /**
         * Set by the first getDirectBootAppContext call and never reset. After that, every call
         * returns this same context, whichever context is passed in.
         */
        private var directBootAppContext: Context? = null

        @JvmStatic
        fun checkedProvideServiceComponent(service: Service, componentClass: Class<out ServiceComponent>): ServiceComponent {
            // The application is tested for ServiceComponentProvider before the cast on the next
            // line, and the component is then tested against componentClass before it is returned.
            val applicationContext = service.application
            `EdgeEffectCompat$Api31Impl`.checkState(applicationContext is ServiceComponentProvider)
            val serviceComponent = (applicationContext as ServiceComponentProvider).provideServiceComponent()
            `EdgeEffectCompat$Api31Impl`.checkState(componentClass.isInstance(serviceComponent))
            // Class.cast returns null only for a null argument, and the `!!` turns that case into
            // an exception.
            return componentClass.cast(serviceComponent)!!
        }

        @JvmStatic
        fun beginSection(section: String) {
            // Android's Trace.beginSection rejects names longer than 127 characters, so the label
            // is truncated first. Each call must be paired with Trace.endSection on the same
            // thread.
            Trace.beginSection(truncatedTraceSectionLabel(section))
        }

        @JvmStatic
        fun getPolicyDisabledApps(context: Context): Set<String> {
            // The caller gets a fresh mutable copy, or an empty set if the key was never written.
            return getStringSet(context, "policy_disabled_apps")
        }

        @JvmStatic
        fun buildSetupParameters(oAuthToken: String?, provisioningMode: String?): SetupParameters {
            return SetupParameters(oAuthToken, provisioningMode)
        }

        @JvmStatic
        fun getRootWindowInsets(view: View): WindowInsetsCompat? {
            // rootWindowInsets is null while the view is not attached, and null is passed straight
            // back to the caller.
            val insets = view.rootWindowInsets ?: return null
            val compat = WindowInsetsCompat.toWindowInsetsCompat(insets)
            // The object records itself as its own root insets and copies bounds from
            // view.rootView, not from view itself.
            compat.setRootWindowInsets(compat)
            compat.copyRootViewBounds(view.rootView)
            return compat
        }

        @JvmStatic
        fun buildPhenotypeFlagFactory(
            context: Context?,
            gservicesKeyPrefix: String?,
            callback: SupportSQLiteOpenHelper.Callback,
            isLocalFlagsEnabled: Boolean,
            isFlagOverridesEnabled: Boolean
        ): PhenotypeFlag.Factory {
            // A prefix is required only when local flags are enabled. For example,
            // (isLocalFlagsEnabled = false, prefix = null) passes, while (true, "") throws
            // IllegalArgumentException before the factory is built.
            require(!isLocalFlagsEnabled || (gservicesKeyPrefix != null && gservicesKeyPrefix.isNotEmpty())) { "Must set a non-null database name to a configuration that uses the no backup directory." }
            val factory = PhenotypeFlag.Factory(context, gservicesKeyPrefix, callback, isLocalFlagsEnabled, isFlagOverridesEnabled)
            return factory
        }

        @JvmStatic
        fun getSharedPreferences(context: Context, prefsName: String): SharedPreferences {
            // A context that already uses device-protected storage is routed to the one cached
            // device-protected context. Any other context is replaced by its application context.
            val targetContext = if (context.isDeviceProtectedStorage) {
                getDirectBootAppContext(context)
            } else {
                context.applicationContext
            }
            return targetContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        private fun getDirectBootAppContext(context: Context): Context {
            if (directBootAppContext == null) {
                directBootAppContext = context.applicationContext.createDeviceProtectedStorageContext()
            }
            return directBootAppContext!!
        }

        @JvmStatic
        fun getDirectBootSharedPreferences(context: Context, prefsName: String): SharedPreferences {
            // The argument is already device-protected, so getSharedPreferences takes its first
            // branch and reads from the same cached context. The result therefore always comes
            // from device-protected storage.
            return getSharedPreferences(getDirectBootAppContext(context), prefsName)
        }

        @JvmStatic
        fun putStringSet(context: Context, key: String, value: Set<String>?) {
            // apply updates memory at once and writes to disk asynchronously. A null value behaves
            // like removing the key.
            getSharedPref(context)
                .edit()
                .putStringSet(key, value)
                .apply()
        }

        @JvmStatic
        fun setAppsToUninstall(context: Context, appsToUninstall: Set<String>?) {
            // Passing null removes the stored list, and getAppsToUninstall then returns an empty
            // set.
            putStringSet(context, "apps_to_uninstall", appsToUninstall)
        }

        @JvmStatic
        fun getBeginTransactionMethod(): Method {
            // The delegate value is cast to Method, so any other stored type throws
            // ClassCastException.
            return FrameworkSQLiteDatabase.`beginTransactionMethod$delegate`.value as Method
        }

        @JvmStatic
        fun getAppsToUninstall(context: Context): Set<String> = getStringSet(context, "apps_to_uninstall")

        @JvmStatic
        fun getWrappedDb(
            frameworkOpenHelper: `ImmutableMultimap$Builder`<*, *>,
            sqLiteDatabase: SQLiteDatabase
        ): FrameworkSQLiteDatabase {
            // One wrapper is cached in the builder's field. It is reused only when it wraps a
            // database equal to sqLiteDatabase.
            val existingDb = frameworkOpenHelper.`ImmutableMultimap$Builder$ar$builderMap`
            if (existingDb != null) {
                // This cast throws ClassCastException if the field holds anything other than a
                // FrameworkSQLiteDatabase.
                val db = existingDb as FrameworkSQLiteDatabase
                if (db.delegate == sqLiteDatabase) {
                    return db
                }
            }

            // When the database differs or nothing is cached, a new wrapper replaces the cached
            // one, so at most one wrapper is kept.
            val newDb = FrameworkSQLiteDatabase(sqLiteDatabase)
            frameworkOpenHelper.`ImmutableMultimap$Builder$ar$builderMap` = newDb
            return newDb
        }

        @JvmStatic
        fun combineKeyBaseAndSpecializer(keyBase: String, specializer: String): String {
            // The capacity is sized exactly. For example, "apps" and "v2" need 4 + 1 + 2 = 7
            // characters and produce "apps_v2".
            val key = StringBuilder(keyBase.length + 1 + specializer.length)
            key.append(keyBase)
            key.append("_")
            key.append(specializer)
            return key.toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        @Synchronized
        fun writePoliciesToFile(context: Context, policy: JSONObject) {
            // This method shares the companion-object lock with getCurrentPolicy, so a read never
            // overlaps a write in this process. MODE_PRIVATE replaces the whole file, and `use`
            // closes both streams even when the write throws.
            context.openFileOutput("policies.json", Context.MODE_PRIVATE).use { openFileOutput ->
                OutputStreamWriter(openFileOutput, StandardCharsets.UTF_8).use { writer ->
                    writer.write(policy.toString())
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        @Synchronized
        fun getCurrentPolicy(context: Context): JSONObject {
            // If the file has never been written, openFileInput throws FileNotFoundException,
            // which is an IOException.
            context.openFileInput("policies.json").use { openFileInput ->
                BufferedReader(InputStreamReader(openFileInput, StandardCharsets.UTF_8)).use { reader ->
                    val output = StringBuilder()
                    // forEachLine drops line terminators, so the lines are joined with no
                    // separator. JSONObject.toString writes no line breaks, so a file written by
                    // writePoliciesToFile is read back unchanged.
                    reader.forEachLine {
                        output.append(it)
                    }
                    // Returning from inside `use` still closes the reader and the input stream.
                    return JSONObject(output.toString())
                }
            }
        }

        @JvmStatic
        fun setAppsInstallFailureReasons(context: Context, installErrorReasonMap: Map<String?, `CloudDps$InstallError$Reason`?>) {
            val prefs = getSharedPreferences(context, "apps_install_failure_reasons")
            val prefsEdit = prefs.edit()
            // Editor.clear is applied before the puts in the same commit, so the stored map is
            // replaced by installErrorReasonMap rather than merged into it.
            prefsEdit.clear()
            for (entry in installErrorReasonMap.entries) {
                // The reason is stored as its enum number. For example, a reason whose number is 3
                // is saved as key to 3. A null reason throws NullPointerException.
                prefsEdit.putInt(entry.key, entry.value!!.value)
            }
            prefsEdit.apply()
        }

        @JvmStatic
        fun logNonComplianceDetails(
            log: `MainThreadSupport$AndroidHandlerMainThreadSupport`,
            source: String?,
            nonComplianceDetails: Iterable<`CloudDps$NonComplianceDetail`?>
        ) {
            for (detail in nonComplianceDetails) {
                val settingName = detail!!.settingName_
                // forNumber returns null for numbers this enum does not know, and those map to
                // UNKNOWN.
                val reason = `CloudDps$NonComplianceDetail$NonComplianceReason`.forNumber(detail.nonComplianceReason_)
                    ?: `CloudDps$NonComplianceDetail$NonComplianceReason`.UNKNOWN
                // Ordinals 0 to 11 get fixed text. Any later constant falls through to its enum
                // name after "undef - ".
                val reasonAsString: String = when (reason.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "API_LEVEL"
                    2 -> "ADMIN_TYPE"
                    3 -> "USER_ACTION"
                    4 -> "INVALID_VALUE"
                    5 -> "APP_NOT_INSTALLED"
                    6 -> "UNSUPPORTED"
                    7 -> "APP_INSTALLED"
                    8 -> "PENDING"
                    9 -> "APP_INCOMPATIBLE"
                    10 -> "APP_NOT_UPDATED"
                    11 -> "ANDROID_DEVICE_POLICY_NOT_UPDATED"
                    else -> "undef - ${reason.name}"
                }
                val details = "source: " +
                        source +
                        ", name: " +
                        settingName +
                        ", non-compliance reason " +
                        reasonAsString +
                        detail.packageName_
                // The source "All" skips log.i and goes to the static call instead. Every other
                // source logs the details at info level.
                if ("All" == source) {
                    `MainThreadSupport$AndroidHandlerMainThreadSupport`.`v$ar$ds$3cd22303_0`()
                } else {
                    log.i(details)
                }
                // Bit 0x10 marks a present current value
                if ((detail.bitField0_ and 0x10) != 0) {
                    val value = detail.currentValue_ ?: `CloudDps$PolicyValue`.DEFAULT_INSTANCE
                    value.toString()
                }
                `MainThreadSupport$AndroidHandlerMainThreadSupport`.`v$ar$ds$3cd22303_0`()
            }
        }

        @JvmStatic
        fun setLastAppsSyncSuccess(context: Context, success: Boolean) {
            // This shares the managed-apps preferences file with the app lists and is written
            // asynchronously by apply.
            getSharedPref(context)
                .edit()
                .putBoolean("last_apps_sync_success", success)
                .apply()
        }

        @JvmStatic
        fun getBlockedApps(context: Context): Set<String?> {
            return getStringSet(context, "blocked_apps")
        }

        @JvmStatic
        fun getAppsInstallFailureReasons(context: Context): Map<String, `CloudDps$InstallError$Reason`?> {
            // This reads back the map written by setAppsInstallFailureReasons, with its values
            // typed as Integer.
            val installErrorIntReasonMap = AppPreferences.getMapFromSharedPref(
                context,
                "apps_install_failure_reasons",
                Int::class.javaObjectType
            )
            val installErrorReasonMap = HashMap<String, `CloudDps$InstallError$Reason`?>()
            for (entry in (installErrorIntReasonMap as Map<*, *>).entries) {
                val key = entry.key as String
                val value = entry.value as Int
                // forNumber returns null for unknown numbers, so the returned map can hold null
                // reasons.
                installErrorReasonMap[key] = `CloudDps$InstallError$Reason`.forNumber(value)
            }
            return installErrorReasonMap
        }

        @JvmStatic
        fun isPlayStoreModePolicyToUseWhitelist(playStoreModePolicy: String?): Boolean {
            // The match is exact and case-sensitive, and a null policy returns false.
            return "WHITELIST" == playStoreModePolicy
        }

        @JvmStatic
        fun getForceInstalledApps(context: Context): ImmutableSet<String> = ImmutableSet.copyOf(getStringSet(context, "force_installed_apps"))

        @JvmStatic
        fun getAvailableApps(context: Context): ImmutableSet<String> = ImmutableSet.copyOf(getStringSet(context, "available_apps"))

        @JvmStatic
        fun getSharedPref(context: Context): SharedPreferences {
            // Every app-list key in this class lives in this one file, opened through
            // getSharedPreferences.
            return getSharedPreferences(context, "managed_apps_shared_pref_file_name")
        }

        @JvmStatic
        fun getGetThreadSessionMethod(): Method {
            return FrameworkSQLiteDatabase.`getThreadSessionMethod$delegate`.value as Method
        }

        @JvmStatic
        fun getModifiableStringSet(
            sharedPreferences: SharedPreferences,
            key: String?,
            defaultValue: Set<String>?
        ): Set<String> {
            val value = sharedPreferences.getStringSet(key, defaultValue)
            // A new HashSet is always returned because a set obtained from
            // SharedPreferences.getStringSet must not be modified. Callers may change the copy
            // freely, and a null value becomes an empty set.
            return if (value != null) HashSet(value) else HashSet()
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getStringSet(context: Context, key: String): Set<String> {
            // The empty default makes an absent key yield an empty set rather than null.
            return getModifiableStringSet(getSharedPref(context), key, RegularImmutableSet.EMPTY as Set<String>)
        }

        @JvmStatic
        fun onNestedFling(
            parent: ViewParent,
            target: View,
            velocityX: Float,
            velocityY: Float,
            consumed: Boolean
        ): Boolean {
            try {
                // A parent built against an older ViewParent that lacks this method throws
                // AbstractMethodError. The error is logged, and the method returns false, meaning
                // the fling was not consumed.
                return parent.onNestedFling(target, velocityX, velocityY, consumed)
            } catch (e: AbstractMethodError) {
                Log.e(
                    "ViewParentCompat",
                    "ViewParent " + parent + " does not implement interface " +
                            "method onNestedFling", e
                )
            }

            return false
        }

        @JvmStatic
        fun onNestedPreScroll(
            parent: ViewParent,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            // A NestedScrollingParent2 gets the typed call. A plain parent has no type parameter,
            // so it is called only for touch scrolls, and non-touch pre-scrolls leave consumed
            // untouched.
            if (parent is NestedScrollingParent2) {
                parent.`onNestedPreScroll$ar$ds`(dx, dy, consumed, type)
            } else if (type == ViewCompat.TYPE_TOUCH) {
                try {
                    parent.onNestedPreScroll(target, dx, dy, consumed)
                } catch (e: AbstractMethodError) {
                    Log.e(
                        "ViewParentCompat",
                        "ViewParent " + parent + " does not implement interface " +
                                "method onNestedPreScroll", e
                    )
                }
            }
        }

        @JvmStatic
        fun truncatedTraceSectionLabel(label: String): String {
            // For example, a 200-character label is cut to its first 127 characters, while a
            // 127-character label is returned as is.
            return if (label.length <= 127) label else label.substring(0, 127)
        }

        @JvmStatic
        fun merge(s1: Iterable<*>?, s2: Iterable<*>?): ImmutableSet<*> {
            // ImmutableSet.copyOf throws NullPointerException for a null iterable or a null
            // element.
            val view = ApplicationsVisibilityChangedEvent.union(
                ImmutableSet.copyOf(s1),
                ImmutableSet.copyOf(s2))
            val builder = `ImmutableSet$Builder`<Any?>()
            // The union view keeps both source sets; adding them in turn gives the union
            val union = view as `Sets$1`
            builder.addAll(union.`val$set1`)
            builder.addAll(union.`val$set2`)
            // The builder drops duplicates and keeps the order of first occurrence. For example,
            // [a, b] merged with [b, c] gives [a, b, c].
            return builder.build()
        }

        @JvmStatic
        fun onStartNestedScroll(
            parent: ViewParent,
            child: View,
            target: View,
            nestedScrollAxes: Int,
            type: Int
        ): Boolean {
            // Returning false tells the child that this parent declined the nested scroll. This
            // happens for non-touch scrolls on older parents and when the method is missing.
            if (parent is NestedScrollingParent2) {
                return parent.onStartNestedScroll(child, target, nestedScrollAxes, type)
            } else if (type == ViewCompat.TYPE_TOUCH) {
                try {
                    return parent.onStartNestedScroll(child, target, nestedScrollAxes)
                } catch (e: AbstractMethodError) {
                    Log.e(
                        "ViewParentCompat",
                        "ViewParent " + parent + " does not implement interface " +
                                "method onStartNestedScroll", e
                    )
                }
            }

            return false
        }

        @JvmStatic
        fun onNestedPreFling(parent: ViewParent, target: View, velocityX: Float, velocityY: Float): Boolean {
            try {
                return parent.onNestedPreFling(target, velocityX, velocityY)
            } catch (e: AbstractMethodError) {
                Log.e(
                    "ViewParentCompat",
                    "ViewParent " + parent + " does not implement interface " +
                            "method onNestedPreFling", e
                )
            }

            return false
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringListFromJsonArray(jsonArray: JSONArray): List<String?> {
            // The array starts filled with empty strings, and each slot is overwritten in index
            // order by getString, which throws JSONException when a value cannot be read as a
            // string.
            val stringArray = Array(jsonArray.length()) { "" }
            for (i in 0 until jsonArray.length()) {
                stringArray[i] = jsonArray.getString(i)
            }
            // Arrays.asList returns a fixed-size list backed by the array, so add and remove throw
            // UnsupportedOperationException.
            return Arrays.asList(*stringArray)
        }

        @JvmStatic
        fun onNestedScrollAccepted(
            parent: ViewParent,
            child: View,
            target: View,
            axes: Int,
            type: Int
        ) {
            // This uses the same dispatch order as onStartNestedScroll.
            if (parent is NestedScrollingParent2) {
                parent.onNestedScrollAccepted(child, target, axes, type)
            } else if (type == ViewCompat.TYPE_TOUCH) {
                try {
                    parent.onNestedScrollAccepted(child, target, axes)
                } catch (e: AbstractMethodError) {
                    Log.e(
                        "ViewParentCompat",
                        "ViewParent " + parent + " does not implement interface " +
                                "method onNestedScrollAccepted", e
                    )
                }
            }
        }

        @JvmStatic
        fun getAppsToInstall(context: Context): Set<String> = getStringSet(context, "apps_to_install")

        @JvmStatic
        fun onNestedScroll(
            parent: ViewParent,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
        ) {
            // A NestedScrollingParent3 adds its own consumption to consumed, which must have at
            // least two elements.
            if (parent is NestedScrollingParent3) {
                parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                        type, consumed)
            } else {
                // Older parents cannot report consumption, so all of the remaining distance is
                // treated as consumed. For example, consumed [0, 0] with dyUnconsumed 30 becomes
                // [0, 30] before the call.
                consumed[0] += dxUnconsumed
                consumed[1] += dyUnconsumed

                if (parent is NestedScrollingParent2) {
                    parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                            type)
                } else if (type == ViewCompat.TYPE_TOUCH) {
                    try {
                        parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed,
                                dyUnconsumed)
                    } catch (e: AbstractMethodError) {
                        Log.e(
                            "ViewParentCompat",
                            "ViewParent " + parent + " does not implement interface " +
                                    "method onNestedScroll", e
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun setAppsToInstall(context: Context, appsToInstall: Set<String>?) {
            // Passing null removes the key, and getAppsToInstall then returns an empty set.
            putStringSet(context, "apps_to_install", appsToInstall)
        }

        @JvmStatic
        fun onStopNestedScroll(parent: ViewParent, child: View, type: Int) {
            // A NestedScrollingParent2 gets only the type. The plain call, which takes the child,
            // is made only for touch scrolls.
            if (parent is NestedScrollingParent2) {
                parent.`onStopNestedScroll$ar$ds`(type)
            } else if (type == ViewCompat.TYPE_TOUCH) {
                try {
                    parent.onStopNestedScroll(child)
                } catch (e: AbstractMethodError) {
                    Log.e(
                        "ViewParentCompat",
                        "ViewParent " + parent + " does not implement interface " +
                                "method onStopNestedScroll", e
                    )
                }
            }
        }
    }
}
