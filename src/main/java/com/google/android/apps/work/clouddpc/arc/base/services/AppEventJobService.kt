/*
 * Queues an app event as a one-off job and, when the job runs, updates locally stored app records
 * and appends the event to the "app_events" file. scheduleAppEventSave builds a CloudDps.AppEvent
 * and puts it, Base64-encoded, into the job extras along with the package name. onStartJob decodes
 * the event on the injected executor, picks which package it concerns, updates stored app infos or
 * hashes for some event types, then writes an AppEventEntry. A type-8 event and a later type-9
 * event share a package name through app preferences. The lateinit fields are filled by
 * injectJobService and must be set before onStartJob runs.
 */
package com.google.android.apps.work.clouddpc.arc.base.services

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Base64
import androidx.core.view.`ViewCompat$Api20Impl` as Api20Impl
import androidx.core.view.`ViewCompat$Api23Impl` as Api23Impl
import com.google.android.apps.work.clouddpc.arc.base.reporting.ReportsLocalStorage
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.AppInfoCollector
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences
import com.google.android.apps.work.clouddpc.arc.base.util.inject.InjectableJobService
import com.google.android.apps.work.clouddpc.reporting.proto.`CloudDpcReport$AppEventEntry`
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.gson.Gson
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$AppEvent`
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$ApplicationInfo`
import java.io.IOException
import java.time.Instant
import com.google.android.apps.work.clouddpc.arc.base.reporting.AppReportEnums
import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport` as AndroidHandlerMainThreadSupport

class AppEventJobService : InjectableJobService() {
    /**
     * Lateinit: reading it before injectJobService has run throws. Supplies the package manager
     * and builds ApplicationInfo from a PackageInfo.
     */
    public lateinit var appInfoCollector: AppInfoCollector

    /**
     * Runs the job body off the calling thread. It is lateinit and injected like appInfoCollector.
     */
    public lateinit var executorService: ListeningExecutorService

    /**
     * When shouldRun is false, nothing is queued and returning false ends the job. Otherwise true
     * is returned at once, so the Runnable must call jobFinished itself. It does so with
     * needsReschedule false on every exit path.
     */
    override fun onStartJob(parameters: JobParameters, shouldRun: Boolean): Boolean {
        if (!shouldRun) {
            return false
        }

        executorService.execute(Runnable {
            val context = applicationContext
            val event: `CloudDps$AppEvent`
            try {
                // The extras hold the text written by scheduleAppEventSave with NO_WRAP. Only a
                // proto parse failure is caught here, and it ends the job without storing
                // anything.
                val serializedEvent = parameters.extras.getString(KEY_APP_EVENT)
                val decodedEvent = Base64.decode(serializedEvent, Base64.DEFAULT)
                event = GeneratedMessageLite.parseFrom(`CloudDps$AppEvent`.DEFAULT_INSTANCE, decodedEvent,
                        ExtensionRegistryLite.getGeneratedRegistry())
            } catch (e: InvalidProtocolBufferException) {
                logger.e("Failed to decode app event", e)
                jobFinished(parameters, false)
                return@Runnable
            }
            // This comes from the extras. For the stop event it is replaced below by the stored
            // name.
            var packageName = parameters.extras.getString(KEY_PACKAGE)
            // Remember the package that entered lock task mode, the stop event is reported for that package.
            if (AppReportEnums.`forNumber$ar$edu$d6e67b14_0`(event.eventType_) == 8) {
                AppPreferences.getSharedPreferences(context).edit()
                        .putString(KEY_LOCK_TASK_MODE_PACKAGE_NAME, packageName).apply()
            }
            // For type 9, the extras' package is ignored. If no type-8 event stored a name, the
            // empty default ends the job at the check below.
            if (AppReportEnums.`forNumber$ar$edu$d6e67b14_0`(event.eventType_) == 9) {
                packageName = AppPreferences.getSharedPreferences(context)
                        .getString(KEY_LOCK_TASK_MODE_PACKAGE_NAME, "")
            }
            // A null or empty package stops everything: no app info update and no appended entry.
            if (TextUtils.isEmpty(packageName)) {
                jobFinished(parameters, false)
                return@Runnable
            }
            try {
                // A mapped value of 0 is treated as 1, so both land in branch 0 and end the job
                // without appending. Example: 2 gives 2 - 1 = 1, the package-info branch. 5 gives
                // 4, the state branch. Any other value skips to appending the entry.
                var eventType = AppReportEnums.`forNumber$ar$edu$d6e67b14_0`(event.eventType_)
                if (eventType == 0) {
                    eventType = 1
                }
                // Other events' jobs may run at the same time, so one job at a time reads, changes
                // and writes back the stored maps, and none loses another's change.
                synchronized(storageLock) {
                    when (eventType - 1) {
                        0 -> {
                            jobFinished(parameters, false)
                            return@Runnable
                        }
                        1, 5 -> {
                            val packageInfo = try {
                                // Asks for signatures, metadata and permissions so the collector can
                                // read them. A missing package only logs and yields null: stored infos
                                // stay unchanged, but the event is still appended below.
                                appInfoCollector.packageManager.getPackageInfo(packageName!!,
                                        (PackageManager.GET_SIGNATURES
                                                or PackageManager.GET_META_DATA
                                                or PackageManager.GET_PERMISSIONS))
                            } catch (e: PackageManager.NameNotFoundException) {
                                AppInfoCollector.logger.d("Package not found: " + packageName)
                                null
                            }
                            val applicationInfoBuilder = if (packageInfo != null) {
                                appInfoCollector.collectStaticApplicationInfo(packageInfo, null)
                            } else {
                                null
                            }
                            if (applicationInfoBuilder != null) {
                                val info = applicationInfoBuilder.build() as `CloudDps$ApplicationInfo`
                                // This is a read-modify-write of the whole stored map, keyed by
                                // package name. It replaces any earlier info for the same package.
                                val knownApps = ReportsLocalStorage.getAppsInfos(context)
                                knownApps[info.packageName_] = info
                                ReportsLocalStorage.saveAppInfos(context, knownApps)
                                // The hash is cached only when this presence bit is set. Otherwise
                                // packageSha256Hash_ is left out of the hash store.
                                if ((info.bitField0_ and 16) != 0) {
                                    // When the basic app info is collected, update the app hash cache with the info hash if is has been
                                    // collected.
                                    val hash = info.packageSha256Hash_
                                    val knownHashes = ReportsLocalStorage.getAppHashes(context)
                                    // put returns the previous value. Storage is rewritten only when
                                    // the hash differs from the cached one, or when none was cached.
                                    if (hash != knownHashes.put(info.packageName_, hash)) {
                                        ReportsLocalStorage.saveAppHashes(context, knownHashes)
                                    }
                                }
                            }
                        }
                        4 -> {
                            // Only a package already in the stored infos is updated. An unknown
                            // package gets no new record.
                            val knownApps = ReportsLocalStorage.getAppsInfos(context)
                            val knownApp = knownApps[packageName]
                            if (knownApp != null) {
                                val knownAppBuilder = knownApp.toBuilder()
                                // The builder's instance must be made mutable before its fields are
                                // assigned directly.
                                if (!knownAppBuilder.instance.isMutable()) {
                                    knownAppBuilder.copyOnWriteInternal()
                                }
                                val updatedApp = knownAppBuilder.instance as `CloudDps$ApplicationInfo`
                                // Sets state_ together with its presence bit 0x100 so the built
                                // message carries the state. The result is written back under the same
                                // key.
                                updatedApp.state_ = AppReportEnums.`getNumber$ar$edu$f5540b9f_0`(2)
                                updatedApp.bitField0_ = updatedApp.bitField0_ or 0x100
                                knownApps[packageName] = knownAppBuilder.build() as `CloudDps$ApplicationInfo`
                                ReportsLocalStorage.saveAppInfos(context, knownApps)
                            }
                        }
                    }
                }

                // The entry holds the package name and the decoded event. Bit 1 marks the event
                // field as set.
                val entryBuilder = `CloudDpcReport$AppEventEntry`.DEFAULT_INSTANCE.createBuilder()
                if (!entryBuilder.instance.isMutable()) {
                    entryBuilder.copyOnWriteInternal()
                }
                val entry = entryBuilder.instance as `CloudDpcReport$AppEventEntry`
                entry.packageName_ = packageName
                if (!entryBuilder.instance.isMutable()) {
                    entryBuilder.copyOnWriteInternal()
                }
                val entryWithEvent = entryBuilder.instance as `CloudDpcReport$AppEventEntry`
                entryWithEvent.appEvent_ = event
                entryWithEvent.bitField0_ = 1 or entryWithEvent.bitField0_
                val appEventEntry = entryBuilder.build() as `CloudDpcReport$AppEventEntry`
                // MODE_APPEND with writeDelimitedTo length-prefixes each entry, so successive job
                // runs build a stream that can be read back one message at a time. use closes the
                // stream even when writing throws.
                context.openFileOutput("app_events", Context.MODE_APPEND).use { stream ->
                    appEventEntry.writeDelimitedTo(stream)
                }
                AndroidHandlerMainThreadSupport.`v$ar$ds$3cd22303_0`()
            } catch (e: IOException) {
                // An IO failure is logged with the event rendered as JSON. The job still finishes
                // below without rescheduling.
                logger.w("Failed updating app event "
                        + Api20Impl.prettifyGsonLite(Gson().toJson(event))
                        + " for " + packageName, e)
            }

            jobFinished(parameters, false)
        })
        return true
    }

    /**
     * Returning true asks the system to reschedule if it stops the job early. The executor task is
     * not cancelled here.
     */
    override fun onStopJob(parameters: JobParameters, reschedule: Boolean): Boolean {
        return true
    }

    /**
     * Fills the lateinit fields from the service component. Both must be set before onStartJob
     * runs.
     */
    override fun injectJobService() {
        (Api23Impl.checkedProvideServiceComponent(this, BaseServiceComponent::class.java) as BaseServiceComponent)
                .injectAppEventJobService(this)
    }

    companion object {
        @JvmField
        val logger = AndroidHandlerMainThreadSupport(arrayOf("AppEventJobService"))

        /**
         * The first two keys name job extras. The third is a preference key that persists across
         * job runs.
         */
        private val KEY_PACKAGE = "key_package"
        private val KEY_APP_EVENT = "key_app_event"
        private val KEY_LOCK_TASK_MODE_PACKAGE_NAME = "lock_task_mode_package_name"
        private val storageLock = Any()

        /**
         * Schedules an app event for a package to be saved.
         */

        @JvmStatic
        @Synchronized
        fun scheduleAppEventSave(
            context: Context,
            packageName: String?,
            eventType: Int,
            timestamp: Api20Impl?
        ) {
            // Synchronized on the companion, so concurrent callers build and schedule one job at a
            // time.
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
            val eventBuilder = `CloudDps$AppEvent`.DEFAULT_INSTANCE.createBuilder()
            if (!eventBuilder.instance.isMutable()) {
                eventBuilder.copyOnWriteInternal()
            }
            val typedEvent = eventBuilder.instance as `CloudDps$AppEvent`
            // The field stores the caller's value minus one. For example, a caller passing 3
            // stores 2. Bit 1 marks the type as present.
            typedEvent.eventType_ = eventType - 1
            typedEvent.bitField0_ = typedEvent.bitField0_ or 1
            // The creation time is the current clock in epoch milliseconds.
            val createTime = (if (timestamp == null) Instant.now() else Instant.now()).toEpochMilli()
            if (!eventBuilder.instance.isMutable()) {
                eventBuilder.copyOnWriteInternal()
            }
            val timedEvent = eventBuilder.instance as `CloudDps$AppEvent`
            timedEvent.bitField0_ = timedEvent.bitField0_ or 2
            timedEvent.createTime_ = createTime
            val appEvent = eventBuilder.build() as `CloudDps$AppEvent`
            val extras = PersistableBundle()
            extras.putString(KEY_PACKAGE, packageName)
            // NO_WRAP keeps the encoded event on one line of text inside the extras.
            extras.putString(KEY_APP_EVENT, Base64.encodeToString(appEvent.toByteArray(), Base64.NO_WRAP))
            // Each event gets a job of its own, as scheduling a pending job's id again replaces it:
            // id 23 when it is free, else the first free id from 1000, past the app's other job ids.
            var jobId = 23
            while (jobScheduler!!.getPendingJob(jobId) != null) {
                jobId = if (jobId == 23) 1000 else jobId + 1
            }
            val builder = JobInfo.Builder(
                    jobId, ComponentName(context, AppEventJobService::class.java))
                    .setExtras(extras)
                    // Run the job right away.
                    .setOverrideDeadline(0L)
            jobScheduler!!.schedule(builder.build())
        }
    }
}
