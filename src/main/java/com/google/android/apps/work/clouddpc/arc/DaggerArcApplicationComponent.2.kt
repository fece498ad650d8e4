/*
 * Injects dependencies into the ARC content provider, broadcast receivers and services by setting
 * their fields: each inject method takes objects from the providers held by the shared
 * `DaggerArcApplicationComponent$ArcApplicationComponentImpl` and assigns them to the target.
 * Three subcomponent classes, one each for the content provider, the receivers and the services,
 * keep a reference to that same application component, so every target draws from one set of
 * providers. The provisioning receiver and the framework job service also get a map from job tag
 * string to job provider, so they can look up a job by its tag. Because nothing is passed through
 * constructors, a target's injected fields stay unset until its inject method has run.
 */
package com.google.android.apps.work.clouddpc.arc

import android.content.Context
import android.content.pm.PackageInstaller
import android.os.UserManager
import androidx.core.view.ViewCompat
import com.google.android.apps.common.inject.SystemServiceModule_ProvideUserManagerFactory
import com.google.android.apps.work.clouddpc.arc.base.appinstall.AppInstallEventListener
import com.google.android.apps.work.clouddpc.arc.base.health.HealthCheckJob
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupport
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcFrameworkJobService
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobScheduler
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobSchedulerImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PackageChangeHandler
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl.PlaySyncHelperImpl
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PlaySyncJobService
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyJobService
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyReapplyJobService
import com.google.android.apps.work.clouddpc.arc.base.receivers.PackageUpdateReceiver
import com.google.android.apps.work.clouddpc.arc.base.receivers.TimeChangeReceiver
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.AppInfoCollector
import com.google.android.apps.work.clouddpc.arc.base.services.AppEventJobService
import com.google.android.apps.work.clouddpc.arc.base.services.HealthCheckJobService
import com.google.android.apps.work.clouddpc.arc.base.services.MaintenanceWindowService
import com.google.android.apps.work.clouddpc.arc.base.services.PackageChangedJobService
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil
import com.google.android.apps.work.clouddpc.arc.base.util.content.PreferencesModule_ProvideSetupResultPreferencesFactory
import com.google.android.apps.work.clouddpc.arc.controllers.ArcUnicornAppStateController
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService
import com.google.android.apps.work.clouddpc.arc.provider.ArcContentProviderComponent
import com.google.android.apps.work.clouddpc.arc.provider.ArcProvider
import com.google.android.apps.work.clouddpc.arc.receivers.ArcBootCompletedReceiver
import com.google.android.apps.work.clouddpc.arc.receivers.ArcProvisioningReceiver
import com.google.android.apps.work.clouddpc.arc.receivers.ArcProvisioningUpdateReceiver
import com.google.android.apps.work.clouddpc.arc.receivers.ArcReceiverComponent
import com.google.android.apps.work.clouddpc.arc.receivers.ArcUnicornGraduationReceiver
import com.google.android.apps.work.clouddpc.arc.reporting.MojoEnterpriseReportingService
import com.google.android.apps.work.clouddpc.arc.services.ArcPolicyService
import com.google.android.apps.work.clouddpc.arc.services.ArcServiceComponent
import com.google.android.apps.work.clouddpc.arc.services.ArcSetupService
import com.google.common.base.Absent
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.ListeningExecutorService
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.MainThreadSupport

/**
 * Holds the three subcomponent implementations and one shared provider; apart from the companion
 * it has no fields of its own.
 */
class DaggerArcApplicationComponent {
  /**
   * Content-provider subcomponent that only forwards to the application component it is built
   * with.
   */
  internal class ArcContentProviderComponentImpl(
    private val arcApplicationComponentImpl: `DaggerArcApplicationComponent$ArcApplicationComponentImpl`,
  ) : ArcContentProviderComponent {
    /**
     * Sets only accountUtil, taken from accountUtilImplProvider; the cast throws
     * ClassCastException if the untyped provider yields anything other than an AccountUtil.
     */
    override fun injectArcProvider(arc: ArcProvider) {
      arc.accountUtil = arcApplicationComponentImpl.accountUtilImplProvider.get() as AccountUtil
    }
  }

  class ArcReceiverComponentImpl(
    @JvmField val arcApplicationComponentImpl: `DaggerArcApplicationComponent$ArcApplicationComponentImpl`,
  ) : ArcReceiverComponent {
    /**
     * Assigned exactly once, in the init block, from the application component's context provider;
     * being a val, it cannot be reassigned later.
     */
    @JvmField val privateKeyResolverProvider: Provider<*>

    /**
     * Supplies the account utility, setup-result preferences and device policy manager helper that
     * the update receiver reads.
     */
    override fun injectArcProvisioningUpdateReceiver(
      arcProvisioningUpdateReceiver: ArcProvisioningUpdateReceiver,
    ) {
      arcProvisioningUpdateReceiver.accountUtil =
        arcApplicationComponentImpl.accountUtilImplProvider.get() as AccountUtil
      // The preferences object is produced on every call by the static factory method, from the
      // application module value cast to Context, rather than taken from a provider.
      arcProvisioningUpdateReceiver.setupPreferences =
        PreferencesModule_ProvideSetupResultPreferencesFactory.provideSetupResultPreferences(
          arcApplicationComponentImpl.`applicationModule$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
        )
      arcProvisioningUpdateReceiver.dpmHelper =
        arcApplicationComponentImpl.provideDevicePolicyManagerHelperProvider.get() as DevicePolicyManagerHelper
    }

    /**
     * Gives the provisioning receiver the job scheduler, the cached-thread executor and a job-tag
     * map, so it can schedule and run jobs off the main thread.
     */
    override fun injectArcProvisioningReceiver(
      arcProvisioningReceiver: ArcProvisioningReceiver,
    ) {
      arcProvisioningReceiver.scheduler =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerProvider.get() as CloudDpcJobScheduler
      arcProvisioningReceiver.executorService =
        arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
      // A fresh map is built on each injection; the expected size of 11 matches the eleven entries
      // below and only sizes the builder.
      val builder = ImmutableMap.builderWithExpectedSize(11)
      // Both health-check tags map to the same healthCheckJobProvider, and the five policy update
      // tags below all share policyUpdateJobProvider, so different tags can resolve to the same
      // kind of job.
      builder.`put$ar$ds$de9b9d28_0`("IMMEDIATE_HEALTH_CHECK_JOB", arcApplicationComponentImpl.healthCheckJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PERIODICAL_HEALTH_CHECK_JOB", arcApplicationComponentImpl.healthCheckJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PolicyUpdateFromCacheJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PolicyUpdateFromServerJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PeriodicPolicyUpdateOnAnyNetworkJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PeriodicPolicyUpdateOnUnmeteredNetworkJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PeriodicPolicyUpdateFromCacheJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PlaySyncJob", arcApplicationComponentImpl.playSyncJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("ArcProvisioning", arcApplicationComponentImpl.arcProvisioningJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("ArcUnicornGraduationJob", arcApplicationComponentImpl.arcUnicornGraduationJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("ArcUnicornUdcJob", arcApplicationComponentImpl.arcUnicornUdcJobProvider)
      // buildOrThrow throws IllegalArgumentException if any tag was added twice, so each new tag
      // must be distinct from the eleven already listed.
      arcProvisioningReceiver.cloudDpcJobs = builder.buildOrThrow()
    }

    /**
     * Supplies the boot receiver with both schedulers, the app install event listener and the
     * unicorn app state controller.
     */
    override fun injectArcBootCompletedReceiver(
      arcBootCompletedReceiver: ArcBootCompletedReceiver,
    ) {
      // schedulerCompat and scheduler come from separate providers,
      // bindCloudDpcJobSchedulerCompatProvider and bindCloudDpcJobSchedulerProvider, and are held
      // in separate fields.
      arcBootCompletedReceiver.schedulerCompat =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider.get() as CloudDpcJobSchedulerCompat
      arcBootCompletedReceiver.scheduler =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerProvider.get() as CloudDpcJobScheduler
      val reportingService =
        arcApplicationComponentImpl.provideMojoEnterpriseReportingServiceProvider.get() as MojoEnterpriseReportingService
      arcBootCompletedReceiver.appInstallEventListener =
        arcApplicationComponentImpl.bindsAppInstallEventsProvider.get() as AppInstallEventListener
      val devicePolicyManagerHelper =
        arcApplicationComponentImpl.provideDevicePolicyManagerHelperProvider.get() as DevicePolicyManagerHelper
      arcBootCompletedReceiver.arcUnicornAppStateController =
        arcApplicationComponentImpl.arcUnicornAppStateControllerProvider.get() as ArcUnicornAppStateController
    }

    /**
     * Only the job scheduler is injected; the graduation receiver receives no other dependency
     * from here.
     */
    override fun injectArcUnicornGraduationReceiver(
      arcUnicornGraduationReceiver: ArcUnicornGraduationReceiver,
    ) {
      arcUnicornGraduationReceiver.scheduler =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerProvider.get() as CloudDpcJobScheduler
    }

    override fun `injectAccountStateReceiver$ar$ds`() {
    }

    /**
     * The time-change receiver and the package-update receiver both take their clock from the same
     * clockProvider, cast to ViewCompat.Api20Impl.
     */
    override fun injectTimeChangeReceiver(
      timeChangeReceiver: TimeChangeReceiver,
    ) {
      timeChangeReceiver.`clock$ar$class_merging$ar$class_merging$ar$class_merging` =
        arcApplicationComponentImpl.clockProvider.get() as ViewCompat.Api20Impl
    }

    override fun injectPackageUpdateReceiver(
      packageUpdateReceiver: PackageUpdateReceiver,
    ) {
      packageUpdateReceiver.`clock$ar$class_merging$ar$class_merging$ar$class_merging` =
        arcApplicationComponentImpl.clockProvider.get() as ViewCompat.Api20Impl
    }

    /**
     * Runs after the constructor property is set, so arcApplicationComponentImpl is already
     * available when its context provider is read.
     */
    init {
      val provideContextProvider = arcApplicationComponentImpl.provideContextProvider
      // The factory is handed the context provider itself, not a Context fetched from it.
      privateKeyResolverProvider = CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 4)
    }
  }

  /**
   * Service subcomponent; every method reads providers through the application component passed to
   * its constructor.
   */
  internal class ArcServiceComponentImpl(
    private val arcApplicationComponentImpl: `DaggerArcApplicationComponent$ArcApplicationComponentImpl`,
  ) : ArcServiceComponent {
    /**
     * Equips the framework job service with a context, the compat scheduler, the job-tag map and
     * the executor, which together let it look up a job by tag and run it.
     */
    override fun injectCloudDpcFrameworkJobService(
      cloudDpcFrameworkJobService: CloudDpcFrameworkJobService,
    ) {
      // The application module value is cast to Context; the cast throws ClassCastException if it
      // holds any other type.
      cloudDpcFrameworkJobService.context =
        arcApplicationComponentImpl.`applicationModule$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
      cloudDpcFrameworkJobService.jobSchedulerCompat =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider.get() as CloudDpcJobSchedulerCompat
      // Built separately from the map in injectArcProvisioningReceiver but with the same eleven
      // entries; the two maps are independent, so a tag added to only one of them reaches only
      // that target.
      val builder = ImmutableMap.builderWithExpectedSize(11)
      builder.`put$ar$ds$de9b9d28_0`("IMMEDIATE_HEALTH_CHECK_JOB", arcApplicationComponentImpl.healthCheckJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PERIODICAL_HEALTH_CHECK_JOB", arcApplicationComponentImpl.healthCheckJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PolicyUpdateFromCacheJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PolicyUpdateFromServerJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PeriodicPolicyUpdateOnAnyNetworkJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PeriodicPolicyUpdateOnUnmeteredNetworkJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PeriodicPolicyUpdateFromCacheJob", arcApplicationComponentImpl.policyUpdateJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("PlaySyncJob", arcApplicationComponentImpl.playSyncJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("ArcProvisioning", arcApplicationComponentImpl.arcProvisioningJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("ArcUnicornGraduationJob", arcApplicationComponentImpl.arcUnicornGraduationJobProvider)
      builder.`put$ar$ds$de9b9d28_0`("ArcUnicornUdcJob", arcApplicationComponentImpl.arcUnicornUdcJobProvider)
      // buildOrThrow fails with IllegalArgumentException on a duplicate tag, so this injection
      // fails rather than keep one of two entries.
      cloudDpcFrameworkJobService.cloudDpcJobs = builder.buildOrThrow()
      cloudDpcFrameworkJobService.executorService =
        arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
      val scheduler =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerProvider.get() as CloudDpcJobScheduler
    }

    /**
     * AppInfoCollector is constructed on each injection from the context instead of being taken
     * from a provider, so each injected service gets its own collector.
     */
    override fun injectAppEventJobService(
      arcAppEventJobService: AppEventJobService,
    ) {
      arcAppEventJobService.executorService =
        arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
      arcAppEventJobService.appInfoCollector = AppInfoCollector(
        arcApplicationComponentImpl.`applicationModule$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
      )
    }

    /**
     * Gives the package-changed job service its change handler and the shared cached-thread
     * executor.
     */
    override fun injectPackageChangedJobService(
      packageChangedJobService: PackageChangedJobService,
    ) {
      packageChangedJobService.packageChangeHandler =
        arcApplicationComponentImpl.packageChangeHandlerImplProvider.get() as PackageChangeHandler
      packageChangedJobService.executorService =
        arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
    }

    /**
     * Assembles a new PlaySyncHelperImpl on each injection from six parts: the context, the device
     * policy manager helper, the policy updater factory, the event bus, the restriction utilities
     * and the account utility.
     */
    override fun injectPlaySyncJobService(
      playSyncJobService: PlaySyncJobService,
    ) {
      playSyncJobService.executorService =
        arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
      val devicePolicyManagerHelper =
        arcApplicationComponentImpl.provideDevicePolicyManagerHelperProvider.get() as DevicePolicyManagerHelper
      val policyUpdaterFactory =
        arcApplicationComponentImpl.providePolicyUpdaterFactoryProvider.get() as ArcPolicyUpdaterFactoryImpl
      val eventBus = arcApplicationComponentImpl.provideEventBusProvider.get() as EventBus
      // The restriction utilities are built from a wrapper around
      // provideDevicePolicyManagerHelperProvider itself, not around the helper instance fetched
      // just above.
      val appRestrictionUtils =
        ApplicationsVisibilityChangedEvent.`providePhoneskyRestrictionUtils$ar$class_merging$ar$class_merging$ar$class_merging`(
          MainThreadSupport.AndroidHandlerMainThreadSupport(arcApplicationComponentImpl.provideDevicePolicyManagerHelperProvider)
        )
      val accountUtil = arcApplicationComponentImpl.accountUtilImplProvider.get() as AccountUtil
      // The arguments are passed by position, so their order must stay in step with the
      // PlaySyncHelperImpl constructor.
      playSyncJobService.playSyncHelper = PlaySyncHelperImpl(
        arcApplicationComponentImpl.`applicationModule$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context,
        devicePolicyManagerHelper,
        policyUpdaterFactory,
        eventBus,
        appRestrictionUtils,
        accountUtil
      )
    }

    /**
     * Only the policy updater factory and the executor are stored on the policy job service.
     */
    override fun injectPolicyJobService(
      policyJobService: PolicyJobService,
    ) {
      policyJobService.`policyUpdaterFactory$ar$class_merging` =
        arcApplicationComponentImpl.providePolicyUpdaterFactoryProvider.get() as ArcPolicyUpdaterFactoryImpl
      val jobSchedulerCompat =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider.get() as CloudDpcJobSchedulerCompat
      policyJobService.executorService =
        arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
    }

    /**
     * Receives the same two dependencies that are stored on PolicyJobService: the policy updater
     * factory and the executor.
     */
    override fun injectPolicyReapplyJobService(
      policyReapplyJobService: PolicyReapplyJobService,
    ) {
      policyReapplyJobService.`policyUpdaterFactory$ar$class_merging` =
        arcApplicationComponentImpl.providePolicyUpdaterFactoryProvider.get() as ArcPolicyUpdaterFactoryImpl
      policyReapplyJobService.executorService =
        arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
    }

    /**
     * Fills seven fields of the setup service: timer factory, compat scheduler, device policy
     * manager helper, setup helper, notification helper, job scheduler, app install listener and
     * unicorn state controller.
     */
    override fun injectArcSetupService(
      arcSetupService: ArcSetupService,
    ) {
      // The timer factory wraps provideMojoEnterpriseReportingServiceProvider itself rather than a
      // reporting service instance.
      arcSetupService.`setupTimerFactory$ar$class_merging$ar$class_merging` =
        MainThreadSupport.AndroidHandlerMainThreadSupport(arcApplicationComponentImpl.provideMojoEnterpriseReportingServiceProvider)
      arcSetupService.schedulerCompat =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider.get() as CloudDpcJobSchedulerCompat
      arcSetupService.devicePolicyManagerHelper =
        arcApplicationComponentImpl.provideDevicePolicyManagerHelperProvider.get() as DevicePolicyManagerHelper
      // The setup helper comes from a method on the application component instead of from one of
      // its providers.
      arcSetupService.setupHelper = arcApplicationComponentImpl.arcSetupHelperImpl()
      // bindArcNotificationHelperProvider's value is cast to
      // MainThreadSupport.AndroidHandlerMainThreadSupport; a value of another type throws
      // ClassCastException here.
      arcSetupService.`arcNotificationHelper$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging` =
        arcApplicationComponentImpl.bindArcNotificationHelperProvider.get() as MainThreadSupport.AndroidHandlerMainThreadSupport
      arcSetupService.scheduler =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerProvider.get() as CloudDpcJobScheduler
      arcSetupService.appInstallEventListener =
        arcApplicationComponentImpl.bindsAppInstallEventsProvider.get() as AppInstallEventListener
      arcSetupService.arcUnicornAppStateController =
        arcApplicationComponentImpl.arcUnicornAppStateControllerProvider.get() as ArcUnicornAppStateController
    }

    override fun `injectArcEnterpriseReportingService$ar$ds`() {
      val reportingService =
        arcApplicationComponentImpl.provideMojoEnterpriseReportingServiceProvider.get() as MojoEnterpriseReportingService
    }

    /**
     * The policy service receives the MojoPolicyService together with the policy updater factory.
     */
    override fun injectArcPolicyService(
      arcPolicyService: ArcPolicyService,
    ) {
      arcPolicyService.mojoPolicyService =
        arcApplicationComponentImpl.mojoPolicyServiceProvider.get() as MojoPolicyService
      arcPolicyService.`policyUpdaterFactory$ar$class_merging` =
        arcApplicationComponentImpl.providePolicyUpdaterFactoryProvider.get() as ArcPolicyUpdaterFactoryImpl
    }

    /**
     * The maintenance window service gets a PackageInstaller.SessionCallback from
     * provideArcMaintenanceSessionCallbackProvider.
     */
    override fun injectMaintenanceWindowService(
      maintenanceWindowService: MaintenanceWindowService,
    ) {
      maintenanceWindowService.sessionCallback =
        arcApplicationComponentImpl.provideArcMaintenanceSessionCallbackProvider.get() as PackageInstaller.SessionCallback
    }

    /**
     * Builds a new HealthCheckJob on each injection from the context, the compat scheduler, a
     * UserManager and DpcSupport, then stores it together with the executor.
     */
    override fun injectHealthCheckJobService(
      healthCheckJobService: HealthCheckJobService,
    ) {
      // Local alias of the field; the executor assignment below reads the field through this,
      // which refers to the same object.
      val arcApplicationComponentImpl: `DaggerArcApplicationComponent$ArcApplicationComponentImpl` =
      this.arcApplicationComponentImpl
      val jobSchedulerCompat: CloudDpcJobSchedulerCompat =
      arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider.get() as CloudDpcJobSchedulerCompat
      // The UserManager is obtained through the system-service factory using the context, not
      // through a provider of the component.
      val userManager: UserManager =
      SystemServiceModule_ProvideUserManagerFactory.`provideUserManager$ar$ds`(
          arcApplicationComponentImpl.`applicationModule$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
      )
      val dpcSupport: DpcSupport =
      arcApplicationComponentImpl.dpcSupportImplProvider.get() as DpcSupport
      // The HealthCheckJob arguments are positional, so their order must match its constructor.
      healthCheckJobService.healthCheckJob =
        HealthCheckJob(
          arcApplicationComponentImpl.`applicationModule$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context,
          jobSchedulerCompat,
          userManager,
          dpcSupport
        )
      healthCheckJobService.executorService =
        this.arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
    }
  }

  /**
   * Shared by the whole class, independent of any component instance.
   */
  companion object {
    /**
     * InstanceFactory.create wraps one fixed object, so get() yields the same Absent.INSTANCE,
     * Guava's empty Optional, on every call.
     */
    @JvmField
    val ABSENT_GUAVA_OPTIONAL_PROVIDER: Provider<*> =
      InstanceFactory.create(Absent.INSTANCE)
  }
}
