/*
 * Builds the application section of a profile status report from the packages installed on the
 * device. collect loads the stored app infos and the APK hash cache from ReportsLocalStorage and
 * rebuilds one entry per installed package through collectStaticApplicationInfo. It saves both
 * maps back, attaches stored app events to the matching packages, and adds every entry to the
 * report. collectStaticApplicationInfo fills a single builder from a PackageInfo: versions,
 * optional permission data, the APK SHA-256 (read from or added to the shared hash cache),
 * certificate fingerprints, label, installer and source. collect is synchronized, so two calls
 * never interleave the read, modify and save of the stored maps.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.android.apps.work.clouddpc.arc.base.reporting.ReportsLocalStorage
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.ProfileReportingDataCollector
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils
import com.google.android.apps.work.clouddpc.reporting.proto.`CloudDpcReport$AppEventEntry` as AppEventEntry
import com.google.common.base.Predicate
import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ListMultimap
import com.google.common.collect.Maps
import com.google.common.hash.Funnels
import com.google.common.hash.Hashing
import com.google.common.io.ByteStreams
import com.google.common.io.Closer
import com.google.common.primitives.Booleans
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$AppEvent` as AppEvent
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$ApplicationInfo` as CloudDpsApplicationInfo
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$PermissionState` as PermissionState
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$ProfileStatusReportRequest` as ProfileStatusReportRequest
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.`GeneratedMessageLite$Builder`
import com.google.protobuf.`Internal$BooleanList`
import com.google.protobuf.`Internal$ProtobufList`
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.stream.Collectors
import com.google.android.apps.work.clouddpc.arc.base.reporting.AppReportEnums
import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport` as AndroidHandlerMainThreadSupport

/**
 * Collects ApplicationInfo.
 */
class AppInfoCollector(private val context: Context) : ProfileReportingDataCollector {

    /**
     * Used for every lookup in collectStaticApplicationInfo: installed packages, labels,
     * installer, launch intents and permission metadata.
     */
    val packageManager: PackageManager = context.packageManager
    // If child flow is not enabled, skip permission state reports collection.
    private val reportPermissions: Boolean = AppPreferences.isArcChildFlow(context)

    @Synchronized
    override fun collect(report: `GeneratedMessageLite$Builder`<*, *>) {
        // Clearing first means a failed pass leaves the report with no application entries rather
        // than entries left over from an earlier pass on the same builder.
        mutable<ProfileStatusReportRequest>(report).applicationReports_ = GeneratedMessageLite.emptyProtobufList()
        // Stays null when reading the stored maps throws IOException, and then nothing is added to
        // the report.
        var applications: Collection<CloudDpsApplicationInfo>? = null
        try {
            // Starts from the stored map, so each installed package overwrites its own key. Stored
            // entries for packages missing from the installed list are not removed and are
            // reported again.
            val appsInfos = ReportsLocalStorage.getAppsInfos(context)
            // Hash cache keyed by package name. collectStaticApplicationInfo both reads it and
            // adds newly computed hashes to it.
            val appHashes = ReportsLocalStorage.getAppHashes(context)
            // The flags make requestedPermissions, requestedPermissionsFlags and signatures
            // available on each PackageInfo.
            for (packageInfo in packageManager.getInstalledPackages(
                    PackageManager.GET_PERMISSIONS
                            or PackageManager.GET_META_DATA
                            or PackageManager.GET_SIGNATURES)) {
                val applicationInfo = collectStaticApplicationInfo(packageInfo, appHashes)
                // Null means the package disappeared during collection. Any stored entry under
                // that name is left as it was.
                if (applicationInfo != null) {
                    appsInfos[packageInfo.packageName] = applicationInfo.build() as CloudDpsApplicationInfo
                }
            }
            try {
                ReportsLocalStorage.saveAppInfos(context, appsInfos)
                // Prunes the cache to packages that have an app info entry. For example, a cache
                // {a, b} with infos {a} is saved as {a}.
                ReportsLocalStorage.saveAppHashes(context,
                        Maps.filterKeys(appHashes, Predicate { key: String -> appsInfos.containsKey(key) }))
            } catch (e: IOException) {
                // A save failure is only logged, and this pass still reports what it collected.
                logger.w("IOException while saving Applications Info")
            }

            // If anything goes wrong, and map is empty, this will just pass nothing,
            // don't fail the whole collector.
            val eventsMap: Map<String, Collection<AppEvent>> = try {
                // Keeps every event for a package in the order it was read, duplicates included.
                val multimap: ListMultimap<String, AppEvent> = ArrayListMultimap.create()
                // Each stored "app_events" record is parsed as an AppEventEntry and handed to the
                // lambda one at a time.
                ReportsLocalStorage.getObjects(context, "app_events",
                        AppEventEntry.DEFAULT_INSTANCE.parserForType) { entry: AppEventEntry ->
                    multimap.put(entry.packageName_, entry.appEvent_ ?: AppEvent.DEFAULT_INSTANCE)
                }
                multimap.asMap()
            } catch (e: IOException) {
                logger.e("Reading app events failed")
                // With an empty map, the loop below does nothing and the entries are reported
                // without their stored events.
                ImmutableMap.of()
            }
            for ((packageName, events) in eventsMap) {
                // If there was an event, but app info was not collected,
                // continue to next event.
                val applicationBuilder = appsInfos[packageName]?.toBuilder()
                if (applicationBuilder == null) {
                    logger.w("AppEvent assigned to non-existing package: $packageName")
                    continue
                }

                // Drop events of type 3.
                val filteredErrorLogEvents = events?.stream()?.filter { appEvent: AppEvent ->
                    val eventType = AppReportEnums.`forNumber$ar$edu$d6e67b14_0`(appEvent.eventType_)
                    eventType == 0 || eventType != 3
                }?.collect(Collectors.toList())
                // Clearing first replaces the events wholesale instead of appending them to events
                // already on a stored entry.
                applicationBuilder
                        .also { mutable<CloudDpsApplicationInfo>(it).events_ = GeneratedMessageLite.emptyProtobufList() }
                        .also { mutable<CloudDpsApplicationInfo>(it).run { events_ = appended(events_, filteredErrorLogEvents) } }
                // This happens after saveAppInfos, so the saved infos never contain the events
                // attached here.
                appsInfos[packageName] = applicationBuilder.build() as CloudDpsApplicationInfo
            }
            // A live view of the map, including the stored entries that were never refreshed in
            // this pass.
            applications = appsInfos.values
        } catch (e: IOException) {
            // Catches the IOException from getAppsInfos or getAppHashes. Save and event-read
            // errors are handled in their own try blocks.
            logger.e("IOException while getting applicationInfo", e)
        }
        if (applications != null) {
            mutable<ProfileStatusReportRequest>(report).run { applicationReports_ = appended(applicationReports_, applications) }
        }
    }

    /**
     * Collects app info that's done in [collect].
     * If packageHashesCache is not null, use it for hashes, and if not present in the cache add
     * hash to the cache.
     */
    fun collectStaticApplicationInfo(
            packageInfo: PackageInfo, packageHashesCache: MutableMap<String, String>?): `GeneratedMessageLite$Builder`<*, *>? {
        val applicationBuilder = CloudDpsApplicationInfo.DEFAULT_INSTANCE.createBuilder()
        // Store package info.
        mutable<CloudDpsApplicationInfo>(applicationBuilder).run { packageName_ = packageInfo.packageName; bitField0_ = bitField0_ or 0x1 }
        // Protobuf setters reject null, so a package without a version name leaves the field
        // unset.
        if (packageInfo.versionName != null) {
            mutable<CloudDpsApplicationInfo>(applicationBuilder).run { versionName_ = packageInfo.versionName; bitField0_ = bitField0_ or 0x2 }
        }
        mutable<CloudDpsApplicationInfo>(applicationBuilder).run { versionCode_ = packageInfo.versionCode; bitField0_ = bitField0_ or 0x4 }
        mutable<CloudDpsApplicationInfo>(applicationBuilder).run { firstInstallTime_ = packageInfo.firstInstallTime; bitField0_ = bitField0_ or 0x200 }

        // Permissions are included in package information
        var grantedPermissions: BooleanArray? = null
        if (reportPermissions) {
            if (packageInfo.requestedPermissions != null) {
                // The spread keeps array order, so permission i lines up with
                // grantedPermissions[i] below.
                mutable<CloudDpsApplicationInfo>(applicationBuilder).run { permissions_ = appended(permissions_, Arrays.asList(*packageInfo.requestedPermissions!!)) }
            }
            if (packageInfo.requestedPermissionsFlags != null) {
                // One entry per requested permission, true when the REQUESTED_PERMISSION_GRANTED
                // bit is set in that permission's flags.
                grantedPermissions = BooleanArray(packageInfo.requestedPermissionsFlags!!.size)
                for (i in packageInfo.requestedPermissionsFlags!!.indices) {
                    grantedPermissions[i] = (packageInfo.requestedPermissionsFlags!![i]
                            and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
                }
            }
            // Stays null when reportPermissions is false, which also skips the permission-group
            // states later.
            if (grantedPermissions != null) {
                mutable<CloudDpsApplicationInfo>(applicationBuilder).run { permissionsGranted_ = appended(permissionsGranted_, Booleans.asList(*grantedPermissions)) }
            }
        }

        // Store application info.
        val applicationInfo = packageInfo.applicationInfo
        if (applicationInfo != null) {
            // A cache hit avoids reading the APK file at all.
            var sha = packageHashesCache?.get((applicationBuilder.instance as CloudDpsApplicationInfo).packageName_)
            if (sha == null) {
                // Compute the SHA-256 of the apk file.
                val publicSourceDir = applicationInfo.publicSourceDir
                // An empty source dir leaves sha null, so no hash is set.
                if (!TextUtils.isEmpty(publicSourceDir)) {
                    try {
                        val file = File(publicSourceDir)
                        val hasher = Hashing.sha256().newHasher()
                        val stream = Funnels.asOutputStream(hasher)
                        // Closer closes the input stream on every path. rethrow propagates the
                        // original exception, and close failures are added to it as suppressed.
                        val closer = Closer.create()
                        try {
                            val input = closer.register(FileInputStream(file))
                            ByteStreams.copy(input, stream)
                        } catch (e: Throwable) {
                            throw closer.rethrow(e)
                        } finally {
                            closer.close()
                        }
                        // HashCode.toString gives the 32-byte digest as 64 lowercase hex
                        // characters.
                        sha = hasher.hash().toString()
                    } catch (e: IOException) {
                        // A failed read leaves sha null, so the cache is not updated and the next
                        // pass tries again.
                        ApkUtils.logger.e("IOException thrown while hashing apk.", e)
                    }
                }
                if (sha == null) {
                    AndroidHandlerMainThreadSupport.`v$ar$ds$3cd22303_0`()
                }
            }
            if (sha != null) {
                mutable<CloudDpsApplicationInfo>(applicationBuilder).run { packageSha256Hash_ = sha; bitField0_ = bitField0_ or 0x10 }
                // Writes into the caller's map, which collect then saves.
                packageHashesCache?.set((applicationBuilder.instance as CloudDpsApplicationInfo).packageName_, sha)
            }
            // Set only when applicationInfo exists, like the hash.
            mutable<CloudDpsApplicationInfo>(applicationBuilder).run { targetSdkVersion_ = applicationInfo.targetSdkVersion; bitField0_ = bitField0_ or 0x4000 }
        }
        // The state is written as a raw enum number together with its presence bit.
        if (!applicationBuilder.instance.isMutable()) {
            // Copies the message before the direct field writes below, so a message already built
            // from this builder is not changed.
            applicationBuilder.copyOnWriteInternal()
        }
        val stateInstance = applicationBuilder.instance as CloudDpsApplicationInfo
        stateInstance.state_ = AppReportEnums.`getNumber$ar$edu$f5540b9f_0`(3)
        stateInstance.bitField0_ = stateInstance.bitField0_ or 0x100

        // Collect certs.
        if (packageInfo.signatures != null) {
            val certificates = packageInfo.signatures!!
            val fingerprints = mutableListOf<String>()
            for (element in certificates) {
                // One SHA-1 hex string per signature over its encoded bytes, kept in array order.
                fingerprints.add(Hashing.sha1().hashBytes(element.toByteArray()).toString())
            }
            mutable<CloudDpsApplicationInfo>(applicationBuilder).run { signingKeyCertFingerprints_ = appended(signingKeyCertFingerprints_, fingerprints) }
        }
        // getInstallerPackageName throws IllegalArgumentException for a package that is no longer
        // installed. That exception lands in the catch below.
        try {
            if (applicationInfo != null) {
                val displayName = packageManager.getApplicationLabel(applicationInfo)
                if (!TextUtils.isEmpty(displayName)) {
                    mutable<CloudDpsApplicationInfo>(applicationBuilder).run { displayName_ = displayName.toString(); bitField0_ = bitField0_ or 0x8 }
                }
            }

            // Extra information what was initiating installation
            val installerPackageName = packageManager.getInstallerPackageName(packageInfo.packageName)
            if (installerPackageName != null) {
                mutable<CloudDpsApplicationInfo>(applicationBuilder).run { installerPackageName_ = installerPackageName; bitField0_ = bitField0_ or 0x20 }
            }

            // Classify the source: updated system app, system app, Play Store, or other.
            val applicationSource: Int
            // Order matters: an updated system app also carries FLAG_SYSTEM, so it must be tested
            // first to get 3. The Play Store installer is checked only for non-system apps, so a
            // system app installed by it still gives 2.
            applicationSource = if (applicationInfo != null) {
                if (applicationInfo.flags
                        and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0) {
                    3
                } else if (applicationInfo.flags
                        and ApplicationInfo.FLAG_SYSTEM != 0) {
                    2
                } else if ("com.android.vending" == installerPackageName) {
                    4
                } else {
                    1
                }
            } else {
                1
            }
            // The builder may have been built or copied since the earlier write, so the mutability
            // check is repeated.
            if (!applicationBuilder.instance.isMutable()) {
                applicationBuilder.copyOnWriteInternal()
            }
            val sourceInstance = applicationBuilder.instance as CloudDpsApplicationInfo
            // The stored value is one less than the computed one. For example, a Play Store app
            // (4) is stored as 3, and 0x40 sets the field's presence bit.
            sourceInstance.applicationSource_ = applicationSource - 1
            sourceInstance.bitField0_ = sourceInstance.bitField0_ or 0x40
            // A null launch intent means the package has no launcher entry point.
            val isLaunchable = packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null
            mutable<CloudDpsApplicationInfo>(applicationBuilder).run { isLaunchable_ = isLaunchable; bitField0_ = bitField0_ or 0x400 }

            // Calculate app's permission states and add the data to applicationBuilder.
            // Builds a map of {permissionGroup, partialIsGranted} where partialIsGranted is whether
            // any requested permission belonging to that group is granted.
            if (reportPermissions) {
                if (packageInfo.requestedPermissions != null && grantedPermissions != null) {
                    val groupToPartialIsGranted: MutableMap<String, Boolean> = HashMap()
                    for (i in packageInfo.requestedPermissions!!.indices) {
                        var permissionGroup: String? = null
                        try {
                            val permInfo = packageManager.getPermissionInfo(
                                    packageInfo.requestedPermissions!![i], 0)
                            // A permission with no group leaves permissionGroup null and is
                            // skipped below.
                            permissionGroup = permInfo.group
                        } catch (e: PackageManager.NameNotFoundException) {
                            // Discard any permissions that we cannot find metadata for.
                            continue
                        }
                        if (permissionGroup != null) {
                            // The values are ORed, so a group whose requested permissions are
                            // [false, true] is reported as granted.
                            groupToPartialIsGranted.merge(
                                    permissionGroup,
                                    grantedPermissions[i]) { isGranted1: Boolean, isGranted2: Boolean -> isGranted1 || isGranted2 }
                        }
                    }

                    // Add all required PermissionState data to the applicationBuilder.
                    for ((key, value) in groupToPartialIsGranted) {
                        val permissionGroupState = PermissionState.DEFAULT_INSTANCE.createBuilder()
                                .also { mutable<PermissionState>(it).run { name_ = key; bitField0_ = bitField0_ or 0x1 } }
                                .also { mutable<PermissionState>(it).run { isGranted_ = value; bitField0_ = bitField0_ or 0x2 } }
                                .build()
                        mutable<CloudDpsApplicationInfo>(applicationBuilder).run { permissionGroupStates_ = appended(permissionGroupStates_, listOf(permissionGroupState as PermissionState)) }
                    }
                }
            }
        } catch (exception: IllegalArgumentException) {
            logger.d("Package was removed during collection: ${packageInfo.packageName}")
            // Discards the whole builder, including fields already set, so collect keeps the
            // stored entry for this package.
            return null
        }
        return applicationBuilder
    }

    // The builder's message ready for direct field writes: a frozen (built) message is copied first.
    private inline fun <reified T> mutable(builder: `GeneratedMessageLite$Builder`<*, *>): T {
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal()
        }
        return builder.instance as T
    }

    // A repeated field with the values appended: a shared immutable list is swapped for a mutable
    // copy first, and a null value throws NullPointerException, as the message setters do.
    private fun <E> appended(list: `Internal$ProtobufList`<E>, values: Iterable<E>?): `Internal$ProtobufList`<E> {
        val modifiable = if (list.isModifiable()) list else GeneratedMessageLite.mutableCopy(list)
        AbstractMessageLite.addAll(values, modifiable)
        return modifiable
    }

    private fun appended(list: `Internal$BooleanList`, values: Iterable<Boolean>): `Internal$BooleanList` {
        val modifiable = if (list.isModifiable()) list else GeneratedMessageLite.mutableCopy(list)
        AbstractMessageLite.addAll(values, modifiable)
        return modifiable
    }

    companion object {
        @JvmField
        val logger = AndroidHandlerMainThreadSupport(arrayOf("AppInfoCollector"))
    }
}
