/*
 * A grab bag of static helpers in the companion object, plus a few instance methods, that mostly
 * delegate to platform or library calls. The clock helpers are the one group with shared state:
 * updateTimeDiff reads and writes the last boot time and a cumulative user time adjustment, and
 * all of those getters and setters go through the same "time_change" preferences file.
 * getPermissionGrants turns a JSON array of permission policies into grants. It uses
 * getPermissionInfo and isDangerous, and reports each bad entry through getException into the
 * caller's BulkPolicyException instead of throwing. fromJson recursively converts a JSONObject
 * into a Bundle.
 */
package androidx.core.view

import android.accounts.AccountManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.widget.EdgeEffect
import androidx.core.widget.`EdgeEffectCompat$Api21Impl`
import androidx.core.widget.`EdgeEffectCompat$Api31Impl`
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Data
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.`PolicyHandlerException$Builder`
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PermissionGrant
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import com.google.common.collect.ImmutableSetMultimap
import com.google.protobuf.Timestamp
import com.google.protobuf.util.Timestamps
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$NonComplianceDetail$NonComplianceReason`
import org.chromium.arc.bridge.ArcBridgeSupport
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import `j$`.time.Duration
import `j$`.time.Instant
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import kotlin.jvm.internal.ClassReference
import kotlin.math.max
import kotlin.math.min

open class `ViewCompat$Api28Impl`() {

  constructor(bytes: ByteArray?) : this()

  /** The working-environment callback's failure; DpcSupportImpl's future adapter overrides it. */
  open fun `onFailure$ar$edu$dabdd50f_0`(errorCode: Int, cause: Throwable?) {}

  companion object {
    private var AUTHENTICATOR_TAG = "account-authenticator"
    private const val KEY_LAST_BOOT_TIME = "last_boot_time"
    private const val KEY_USER_TIME_DIFF = "user_time_diff"

    @JvmStatic
    fun getSharedPref(context: Context?): SharedPreferences? {
      // Returns the "disabled_apps_prefs" preferences file. It is a separate file from the one
      // used by the time helpers below.
      return `ViewCompat$Api23Impl`.getSharedPreferences(context!!, "disabled_apps_prefs")
    }

    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(
      context: Context,
      klass: Class<T>,
      name: String?
    ): RoomDatabase.Builder<T> {
      // Blank names such as "   " are rejected too, not just null or empty ones, because isBlank
      // ignores whitespace.
      if (name == null || name.isBlank()) {
        throw IllegalArgumentException(
          "Cannot build a database with null or empty name." +
                  " If you are trying to create an in memory database, use Room" +
                  ".inMemoryDatabaseBuilder"
        )
      }
      // ":memory:" is the name SQLite reserves for an in-memory database, so it cannot be used as
      // a file name here.
      if (name == ":memory:") {
        throw IllegalArgumentException(
          "Cannot build a database with the special name ':memory:'." +
                  " If you are trying to create an in memory database, use Room" +
                  ".inMemoryDatabaseBuilder"
        )
      }
      return RoomDatabase.Builder(context, klass, name)
    }

    @JvmStatic
    fun putAll(source: Map<*, *>, into: MutableMap<String?, Any?>) {
      for (entry in source.entries) {
        val key = entry.key as String
        var value = entry.value
        if (value != null) {
          // Values are compared by their runtime class, so a subclass of an allowed type does not
          // match and falls to the else branch.
          val valueType = ClassReference(value.javaClass)
          // null values are valid in the underlying map
          when (valueType) {
            ClassReference(Boolean::class.java),
            ClassReference(Byte::class.java),
            ClassReference(Int::class.java),
            ClassReference(Long::class.java),
            ClassReference(Float::class.java),
            ClassReference(Double::class.java),
            ClassReference(String::class.java),
            ClassReference(Array<Boolean>::class.java),
            ClassReference(Array<Byte>::class.java),
            ClassReference(Array<Int>::class.java),
            ClassReference(Array<Long>::class.java),
            ClassReference(Array<Float>::class.java),
            ClassReference(Array<Double>::class.java),
            ClassReference(Array<String>::class.java) -> value
            ClassReference(BooleanArray::class.java) ->
              Companion.convertPrimitiveBooleanArray(value as BooleanArray?)
            ClassReference(ByteArray::class.java) ->
              Companion.convertPrimitiveByteArray(value as ByteArray?)
            ClassReference(IntArray::class.java) ->
              Companion.convertPrimitiveIntArray(value as IntArray?)
            ClassReference(LongArray::class.java) ->
              Companion.convertPrimitiveLongArray(value as LongArray?)
            ClassReference(FloatArray::class.java) ->
              Companion.convertPrimitiveFloatArray(value as FloatArray?)
            ClassReference(DoubleArray::class.java) ->
              Companion.convertPrimitiveDoubleArray(value as DoubleArray?)
            else ->
              throw IllegalArgumentException("Key $key has invalid type $valueType")
          }.apply { value = this }
        }
        into[key] = value
      }
    }

    // Each converter copies element by element into a new boxed array of the same length. An empty
    // input gives an empty array.
    private fun convertPrimitiveBooleanArray(primitiveArray: BooleanArray?): Array<Boolean?> {
      return Array(primitiveArray!!.size) { i -> primitiveArray[i] }
    }

    private fun convertPrimitiveByteArray(primitiveArray: ByteArray?): Array<Byte?> {
      return Array(primitiveArray!!.size) { i -> primitiveArray[i] }
    }

    private fun convertPrimitiveIntArray(primitiveArray: IntArray?): Array<Int?> {
      return Array(primitiveArray!!.size) { i -> primitiveArray[i] }
    }

    private fun convertPrimitiveLongArray(primitiveArray: LongArray?): Array<Long?> {
      return Array(primitiveArray!!.size) { i -> primitiveArray[i] }
    }

    private fun convertPrimitiveFloatArray(primitiveArray: FloatArray?): Array<Float?> {
      return Array(primitiveArray!!.size) { i -> primitiveArray[i] }
    }

    private fun convertPrimitiveDoubleArray(primitiveArray: DoubleArray?): Array<Double?> {
      return Array(primitiveArray!!.size) { i -> primitiveArray[i] }
    }

    @JvmStatic @JvmName("getAuthenticatorTypeToPackageNameMap\$ar\$ds")
    fun getAuthenticatorTypeToPackageNameMap(context: Context): Map<String?, String?> {
      val packageManager = context.packageManager
      val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)
      val services =
        packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA)
      if (services == null) {
        Log.e("dpcsupport", "Unable to query authenticator types")
        return emptyMap<String?, String?>()
      }
      val result = HashMap<String?, String?>()
      for (resolveInfo in services) {
        val parser =
          resolveInfo.serviceInfo.loadXmlMetaData(packageManager,
            AccountManager.AUTHENTICATOR_META_DATA_NAME)
        // Services without authenticator metadata are skipped entirely, so they add no entry, not
        // even under null.
        if (parser == null) {
          continue
        }
        try {
          val packageName = resolveInfo.serviceInfo.packageName
          while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.END_DOCUMENT) {
              // finished parsing the file without finding an authenticator type
              result[null] = packageName
              break
            }
            // Skips every parse event until the first start tag with the authenticator tag name.
            // Only that first matching tag is read before the loop breaks.
            if (eventType != XmlPullParser.START_TAG ||
              parser.name != Companion.AUTHENTICATOR_TAG
            ) {
              continue
            }
            // Get the value of the "android:accountType" attribute
            val resources = packageManager.getResourcesForApplication(packageName)
            val attributes = resources.obtainAttributes(
              Xml.asAttributeSet(parser),
              intArrayOf(android.R.attr.accountType)
            )
            try {
              val type = attributes.peekValue(0)
              var accountType: CharSequence? = null
              // The attribute counts only when it is a string. A resource reference is resolved
              // through the app's resources, and anything else leaves the key null.
              if (type != null && type.type == TypedValue.TYPE_STRING) {
                if (type.resourceId != 0) {
                  accountType = resources.getString(type.resourceId)
                } else {
                  accountType = type.string
                }
              }
              result[accountType?.toString()] = packageName
            } finally {
              // The typed array is recycled even if resolving the string throws.
              attributes.recycle()
            }
            break
          }
        } catch (e: IOException) {
          Log.e("dpcsupport", "Unable to parse authenticator type", e)
        } catch (e: XmlPullParserException) {
          Log.e("dpcsupport", "Unable to parse authenticator type", e)
        } catch (e: PackageManager.NameNotFoundException) {
          Log.e("dpcsupport", "Application does not exist", e)
        } finally {
          parser.close()
        }
      }
      return result
    }

    @JvmStatic
    fun isScreenReaderFocusable(view: View): Boolean {
      return view.isScreenReaderFocusable
    }

    @JvmStatic
    fun setAccessibilityPaneTitle(view: View, accessibilityPaneTitle: CharSequence?) {
      view.accessibilityPaneTitle = accessibilityPaneTitle
    }

    @JvmStatic
    fun getAccessibilityPaneTitle(view: View): CharSequence? {
      return view.accessibilityPaneTitle
    }

    @JvmStatic
    fun isAccessibilityHeading(view: View): Boolean {
      return view.isAccessibilityHeading
    }

    @JvmStatic
    fun provideMojoThreadExecutor(): Executor {
      // The !! throws when no bridge instance exists. Otherwise each submitted runnable is posted
      // to the bridge rather than run on a thread of its own.
      return ArcBridgeSupport.getInstance()!!.let { bridge ->
        Executor { runnable ->
          bridge.post(runnable)
        }
      }
    }

    @JvmStatic
    fun provideDefaultEnterpriseColor(): Int? {
      return -12303292
    }

    @JvmStatic @JvmName("unadjustedNow\$ar\$ds\$e75e7449_0")
    fun unadjustedNow(): Timestamp {
      return Instant.now().let { Timestamps.normalizedTimestamp(it.epochSecond, it.nano) }
    }


    @JvmStatic @JvmName("updateTimeDiff\$ar\$ds")
    fun updateTimeDiff(context: Context) {
      // Boot time is derived from the wall clock, so a wall-clock change moves it. Example: the
      // stored value is 1,000,000 ms and now computes to 995,000 ms. The diff is -5 s, which is
      // over the 1 s tolerance, so the new boot time is stored and the adjustment grows by -5 s.
      val now = Companion.getBootTime()
      val last = Instant.ofEpochMilli(
        Companion.getSharedPreferences(context).getLong(Companion.KEY_LAST_BOOT_TIME, 0)
      )
      val diff = Duration.between(last, now)
      // Differences of up to one second are treated as noise from the two separate clock reads and
      // are ignored.
      if (diff.abs().compareTo(Duration.ofSeconds(1)) > 0) {
        Companion.setLastBootTime(context, now)
        // Only backward moves are added to the adjustment. Forward moves just update the stored
        // boot time.
        if (diff.isNegative) {
          Companion.setUserTimeAdjustment(context,
            Companion.getUserTimeAdjustment(context).plus(diff))
        }
      }
    }

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences {
      // The boot time and user adjustment keys both live in this file, which every time helper
      // reads and writes.
      return `ViewCompat$Api23Impl`.getDirectBootSharedPreferences(context, "time_change")
    }

    @JvmStatic
    fun setLastBootTime(context: Context, now: Instant) {
      Companion.getSharedPreferences(context).edit()
        .putLong(Companion.KEY_LAST_BOOT_TIME, now.toEpochMilli()).apply()
    }

    @JvmStatic
    fun getUserTimeAdjustment(context: Context): Duration {
      return Duration.ofMillis(
        Companion.getSharedPreferences(context)
          .getLong(Companion.KEY_USER_TIME_DIFF, 0)
      )
    }

    @JvmStatic
    fun setUserTimeAdjustment(context: Context, diff: Duration) {
      Companion.getSharedPreferences(context).edit()
        .putLong(Companion.KEY_USER_TIME_DIFF, diff.toMillis()).apply()
    }

    @JvmStatic @JvmName("getBootTime\$ar\$ds")
    fun getBootTime(): Instant {
      // Example: a wall clock of 10,000,000 ms with 3,000,000 ms since boot gives a boot instant
      // of 7,000,000 ms.
      return Instant.now().minusMillis(SystemClock.elapsedRealtime())
    }

    @JvmStatic
    fun createDefaultExecutor(lifoStack: Boolean): Executor {
      val threadFactory: ThreadFactory = ThreadFactory { runnable -> Thread(runnable) }
      // Uses one fewer thread than the processor count, clamped to between 2 and 4. With 8 cores,
      // min(7, 4) gives 4. With 2 cores, min(1, 4) gives 1, which max raises to 2.
      val count = max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4))
      return Executors.newFixedThreadPool(count, threadFactory)
    }

    @JvmStatic
    fun getPermissionGrants(
      permissionGrant: JSONArray?,
      key: String,
      context: Context,
      exception: BulkPolicyException,
      packageName: String?,
      permissionIndex: Int
    ): Set<PermissionGrant>? {
      if (permissionGrant == null) {
        return ImmutableSet.of()
      }
      val grantMapBuilder = ImmutableSetMultimap.builder<String?, PermissionGrant>()

      // Map each permission name to its grants to find conflicting grants.
      for (i in 0 until permissionGrant.length()) {
        try {
          // A non-object entry throws JSONException here, which is reported as INVALID_VALUE. A
          // missing "permission" or "policy" field becomes an empty string through optString.
          val grant = permissionGrant.getJSONObject(i)
          val pm = context.packageManager

          val permission = grant.optString("permission")
          val state = grant.optString("policy")

          val parsedGrants = ArrayList<PermissionGrant>()
          // The value is first treated as a single permission name. If no such permission exists,
          // it is treated as a permission group and all of that group's permissions are used, and
          // an unknown group gives an empty list.
          val permissions: List<PermissionInfo?> =
            Companion.getPermissionInfo(pm, permission)?.let {
              ImmutableList.of(it)
            } ?: try {
              pm.queryPermissionsByGroup(permission, 0)
            } catch (e: PackageManager.NameNotFoundException) {
              ImmutableList.of()
            }

          // Any non-dangerous permission yields no grants.
          val grantList: List<PermissionGrant> = if (permissions.stream().allMatch(java.util.function.Predicate<PermissionInfo?> { info: PermissionInfo? ->
              Companion.isDangerous(info)
            })) {
            permissions.stream()
              .forEach { p: PermissionInfo? -> parsedGrants.add(PermissionGrant(p!!.name, state)) }
            ImmutableList.copyOf(parsedGrants)
          } else {
            ImmutableList.of()
          }
          if (grantList.isEmpty()) {
            exception.add(
              getException(
                key,
                `CloudDps$NonComplianceDetail$NonComplianceReason`.API_LEVEL,
                packageName,
                permissionIndex
              )
            )
          } else {
            // Store each PermissionGrant under its permission name.
            for (grantObj in grantList) {
              grantMapBuilder.put(grantObj.name, grantObj)
            }
          }
        } catch (ex: JSONException) {
          exception.add(
            getException(
              key,
              `CloudDps$NonComplianceDetail$NonComplianceReason`.INVALID_VALUE,
              packageName,
              permissionIndex
            )
          )
        }
      }

      // The multimap gathers every grant under its name. That lets two entries that target the
      // same permission, for example directly and through its group, be detected below.
      val grantMap = grantMapBuilder.build()

      // For each permission, check for conflicting grants.
      val permissionGrants = HashSet<PermissionGrant>()

      // There are no conflicts if each permission only has 1 PermissionGrant.
      for (grants in grantMap.asMap().values) {
        // A permission with several grants is a conflict. All of its grants are dropped and one
        // INVALID_VALUE is reported for it.
        if (grants.size == 1) {
          val grant: PermissionGrant = grants.iterator().next()
          permissionGrants.add(grant)
        } else {
          exception.add(
            getException(
              key,
              `CloudDps$NonComplianceDetail$NonComplianceReason`.INVALID_VALUE,
              packageName,
              permissionIndex
            )
          )
        }
      }
      return permissionGrants
    }

    @JvmStatic
    fun getPermissionInfo(
      pm: PackageManager,
      permission: String
    ): PermissionInfo? {
      // A permission the package manager does not know maps to null, which isDangerous treats as
      // not dangerous.
      try {
        return pm.getPermissionInfo(permission, 0)
      } catch (e: PackageManager.NameNotFoundException) {
        return null
      }
    }

    /**
     * Returns whether or not a permission is dangerous.
     */
    @JvmStatic
    fun isDangerous(info: PermissionInfo?): Boolean {
      // Protection level is special in that it is a bit field. To isolate the protection we
      // must only check for the first 4 bits. PermissionInfo.PROTECTION_MASK_BASE does this.
      return info != null &&
              ((info.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE)
              == PermissionInfo.PROTECTION_DANGEROUS)
    }

    @JvmStatic
    fun isDangerous(pm: PackageManager, permission: String): Boolean {
      // An unknown permission name yields false.
      return isDangerous(getPermissionInfo(pm, permission))
    }

    private fun getException(
      key: String,
      reason: `CloudDps$NonComplianceDetail$NonComplianceReason`,
      packageName: String?,
      permissionIndex: Int
    ): PolicyHandlerException {
      val builder = `PolicyHandlerException$Builder`()
      builder.setPolicyKey(key)
      // The field path joins the key with the index. For example, key "grants" and index 3 give
      // "grants[3]".
      builder.setFieldPath(
        String.format(
          Locale.getDefault(),
          "%s[%d]",
          key, permissionIndex
        )
      )
      builder.setPackageName(`EdgeEffectCompat$Api31Impl`.nullToEmpty(packageName))
      builder.setNonComplianceReason(reason)
      builder.message = "Could not set permission policy"

      return builder.build()
    }

    @JvmStatic
    fun toGrantState(permissionGrantState: String): Int {
      when (permissionGrantState) {
        "PROMPT" ->
          return DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT
        "GRANT" ->
          return DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED
        "DENY" ->
          return DevicePolicyManager.PERMISSION_GRANT_STATE_DENIED
      }
      return DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT
    }

    @JvmStatic
    fun create(context: Context, attrs: AttributeSet?): EdgeEffect {
      // On API 31 and later the attribute set is passed through. Older versions build a plain
      // EdgeEffect and ignore attrs.
      return if (Build.VERSION.SDK_INT >= 31) {
        `EdgeEffectCompat$Api31Impl`.create(context, attrs)
      } else {
        EdgeEffect(context)
      }
    }

    @JvmStatic
    fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
      return if (Build.VERSION.SDK_INT >= 31) {
        `EdgeEffectCompat$Api31Impl`.onPullDistance(edgeEffect, deltaDistance, displacement)
      } else {
        // Before API 31 the older pull call is used, and the whole delta is reported as consumed.
        `EdgeEffectCompat$Api21Impl`.onPull(edgeEffect, deltaDistance, displacement)
        deltaDistance
      }
    }

    @JvmStatic
    fun getDistance(edgeEffect: EdgeEffect): Float {
      return if (Build.VERSION.SDK_INT >= 31) {
        `EdgeEffectCompat$Api31Impl`.getDistance(edgeEffect)
      } else {
        // Before API 31 no stretch distance is available, so 0 is reported.
        0f
      }
    }

    @JvmStatic
    fun build(map: Map<String, Any?>): Data {
      val data = Data(map)
      // The serialized bytes are not kept.
      `ViewCompat$Api29Impl`.toByteArrayInternalV1(data)
      return data
    }
  }




  fun isStateful(): Boolean {
    return false
  }

  fun onOpen(db: SupportSQLiteDatabase) {}

  @Throws(JSONException::class)
  fun fromJson(json: JSONObject?): Bundle {
    val bundle = Bundle()
    if (json == null || json.length() == 0) {
      return bundle
    }
    for (key in json.keys()) {
      val value = json[key]
      if (value is Boolean) {
        bundle.putBoolean(key, value)
      } else if (value is String) {
        bundle.putString(key, value)
      } else if (value is Double) {
        bundle.putInt(key, value.toInt())
      } else if (value is Int) {
        bundle.putInt(key, value)
      } else if (value is Number) {
        bundle.putLong(key, value.toLong())
      } else if (value is JSONObject) {
        bundle.putBundle(key, fromJson(value))
      } else if (value is JSONArray) {
        val arrayJson = value
        // Empty arrays add no key, because their element type cannot be known.
        if (arrayJson.length() == 0) {
          continue
        }
        val element = arrayJson[0]
        if (arrayJson.length() > 1) {
          val firstElement = arrayJson[0]
          for (i in 1 until arrayJson.length()) {
            // Every later element must be an instance of the first element's type. Otherwise the
            // whole conversion fails with JSONException.
            if (!arrayJson[i].javaClass.isInstance(firstElement)) {
              throw JSONException("JSON Array has mixed types")
            }
          }
        }
        if (element is String) {
          val array = arrayOfNulls<String>(arrayJson.length())
          for (i in 0 until arrayJson.length()) {
            array[i] = arrayJson.getString(i)
          }
          bundle.putStringArray(key, array)
        } else if (element is JSONObject) {
          // Each object element is converted recursively. The resulting Bundles are Parcelable, so
          // they go in as a parcelable array.
          val array = arrayOfNulls<Parcelable>(arrayJson.length())
          for (i in 0 until arrayJson.length()) {
            array[i] = fromJson(arrayJson.getJSONObject(i))
          }
          bundle.putParcelableArray(key, array)
        } else {
          // Arrays of numbers, booleans or nested arrays are not supported and throw.
          throw JSONException("Cannot parse array of objects " + element.javaClass.name + "into Bundle")
        }
      }
    }
    return bundle
  }

  fun onStateChanged(state: IntArray): Boolean {
    return false
  }

  fun onFailure(config: Int, requested: Throwable) {
    throw NullPointerException()
  }
}
