/*
 * Builds and wires the object graph for the ARC device-policy code: one component instance creates
 * every provider once, in declaration order, from a single application module that supplies the
 * Context. Most bindings wrap a factory in DoubleCheck so that every dependent shares one cached
 * instance, while unwrapped factories are handed straight to their dependents. Two keyed maps tie
 * the graph together: device actions keyed by integer flag feed the command executor and the
 * compliance code, and policy handlers keyed by policy field name feed the policy applicator
 * factory. The policy updater factory then joins the applicator factory with the policy puller.
 * Public fields expose selected providers and producer adapters, and arcSetupHelperImpl assembles
 * one helper directly.
 */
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

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory
import com.google.android.apps.common.inject.SystemServiceModule_ProvideAccessibilityManagerFactory
import com.google.android.apps.common.inject.SystemServiceModule_ProvideAccountManagerFactory
import com.google.android.apps.common.inject.SystemServiceModule_ProvideDevicePolicyManagerFactory
import com.google.android.apps.common.inject.SystemServiceModule_ProvidePackageManagerFactory
import com.google.android.apps.common.inject.SystemServiceModule_ProvideUserManagerFactory
import com.google.android.apps.work.clouddpc.arc.base.deviceactions.impl.DisableAppsAction_Factory
import com.google.android.apps.work.clouddpc.arc.base.deviceactions.impl.PermissionAction_Factory
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtilsFactory_Factory
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.impl.DevicePolicyManagerHelperImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.impl.DpcSupportModule_ProvideAndroidForWorkAccountFactory
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.impl.DpcSupportModule_ProvideManagedConfigurationsSupportFactory
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.DroidGuardClientProxyImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.GmsModule_ProvideGoogleAccountDataServiceClientFactory
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.TaskAdapter_Factory
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobSchedulerImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceResolver_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceUtils_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications.PermissionsPolicySubHandler_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.KeyGrantSubHandlerImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantDatabase
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PolicyRequirementsVerifier_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.jobs.PlaySyncJobConfigFactory_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl.PlaySyncHelperImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.CollectorFactory_Factory
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.AppInfoCollector_Factory
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.DeviceSettingsInfoCollector_Factory
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.`SimpleTimerFactory_Factory$InstanceHolder`
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AccountUtilImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.action.impl.BlockHelperImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.CloudDpcExecutorsImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.`ConcurrencyModule_ProvideEventBusFactory$InstanceHolder`
import com.google.android.apps.work.clouddpc.arc.base.util.content.PreferencesModule_ProvideSetupResultPreferencesFactory
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl_Factory
import com.google.android.apps.work.clouddpc.arc.jobs.ArcProvisioningJob_Factory
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob_Factory
import com.google.android.apps.work.clouddpc.arc.modules.ArcSetupServiceClassHolder
import com.google.android.apps.work.clouddpc.arc.modules.CaptivePortalCheckUrlHolder
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyApplicatorFactory_Factory
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl_Factory
import com.google.android.apps.work.clouddpc.arc.setup.ArcSetupHelperImpl
import com.google.android.gms.common.internal.GoogleApiAvailabilityCache

import dagger.internal.DoubleCheck
import dagger.internal.MapFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider
import dagger.producers.Producer
import dagger.producers.internal.Producers

import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport`
import android.content.pm.PackageInstaller
import android.os.UserManager
import androidx.core.view.`ViewCompat$Api20Impl`
import com.google.android.apps.work.clouddpc.arc.base.appinstall.AppInstallEventListener
import com.google.android.apps.work.clouddpc.arc.base.health.HealthCheckJob
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupport
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcFrameworkJobService
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobScheduler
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
import org.greenrobot.eventbus.EventBus
import com.google.android.apps.work.clouddpc.arc.base.producer.CloudDpcTaskGraphModule_ProduceMainThreadExecutorFactory
import com.google.android.apps.work.clouddpc.arc.base.producer.CloudDpcTaskGraphModule_ProduceSchedulingExecutorFactory
import com.google.android.apps.work.clouddpc.arc.base.producer.CloudDpcTaskGraphModule_ProduceSlowTaskExecutorFactory
import com.google.android.apps.work.clouddpc.arc.base.producer.`CloudDpcTaskGraphModule_ProducerExecutorFactory$InstanceHolder`
import com.google.android.apps.work.clouddpc.arc.base.producer.CloudDpcTaskGraphModule_ProvideExecutionContextFactory
import com.google.android.apps.work.clouddpc.arc.base.producer.CloudDpcTaskGraphModule_ProvideTaskGraphExecutorsFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.AccountProducerModule_ProduceAccountOnDeviceFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.AndroidIdTaskProducerModule_ProduceAndroidIdFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromCloudDpsFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromStorageOrParametersFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.CloudDpsRegistrationTaskProducerModule_ProduceDmTokenOnDeviceFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.CloudDpsRegistrationTaskProducerModule_ProduceOAuthTokenFromAccountOnDeviceFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProduceInstallAppsFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProducePolicyUpdateAttemptsFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProducePolicyUpdateFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProducePolicyUpdateFirstAttemptFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProducePolicyUpdateInitialDelayFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProducePolicyUpdateMultiplierFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProducePolicyUpdateRetriedAttemptsFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProducePolicyUpdaterFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule_ProduceReapplyPoliciesPostSetupFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PostSetupProducerModule_ProducePostSetupFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PreSetupProducerModule_ProduceEnableSystemAppsFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PreSetupProducerModule_ProduceGrantDangerousPermissionsFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PreSetupProducerModule_ProduceMarkSetupStartedFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PreSetupProducerModule_ProducePreSetupFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PreSetupProducerModule_ProduceStoreAppsHiddenByDefaultFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.SetupParametersProducerModule_ProduceOAuthTokenFromParametersFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.SetupParametersProducerModule_ProduceProvisioningModeFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.SetupParametersProducerModule_ProduceTokenKeyFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsForSetupFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsPostSetupFactory
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.SetupRestrictionsProducerModule_ProduceClearAppRestrictionsForSetupFactory
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters
import com.google.android.apps.work.clouddpc.arc.setup.ArcAccountProducerModule_ProduceAccountAddedWithOAuthTokenFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcAccountProducerModule_ProduceAddedAccountFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcCloudDpsRegistrationProducerModule_ProduceCloudDpsRegistrationFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcSetupProducerModule_ProduceArcSetupFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcSetupProducerModule_ProduceBeginSetupFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcSetupProducerModule_ProduceOfflineDemoModeSetupFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcSetupProducerModule_ProducePolicyPreconditionsFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcSetupProducerModule_ProduceSetupDoneFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcSetupProducerModule_ProduceUnicornAccountSetupFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcUnicornProducerModule_ProduceUnmanagedAccountRemovalFactory
import com.google.android.apps.work.clouddpc.arc.setup.ArcUnicornProducerModule_UpdateUdcDeviceLevelBitsFactory
import com.google.taskgraph.api.TaskGraphDependenciesModule_TaskGraphIdentityFactory
import com.google.taskgraph.api.TaskGraphDependenciesModule_TaskGraphMonitorFactory
import com.google.taskgraph.taskrunner.impl.SchedulerModule_SchedulerFactory
import com.google.taskgraph.taskrunner.impl.SchedulerModule_SchedulingExecutorFactory
import com.google.taskgraph.taskrunner.impl.SlowTaskRunnerModule_SlowAuxiliaryExecutorFactory
import com.google.taskgraph.taskrunner.impl.SlowTaskRunnerModule_SlowTaskExecutorFactory
import com.google.taskgraph.taskrunner.impl.SlowTaskRunnerModule_SlowTaskRunnerFactory
import dagger.internal.SetFactory

/**
 * Outer holder with no state of its own; all wiring lives in the nested component class.
 */
class DaggerArcApplicationComponent {
  /**
   * Every property initializer below runs in source order during construction, so a field may only
   * read providers declared above it; reading one declared further down would see null at that
   * moment. The constructor argument is the only outside input and is the source of the Context
   * for the whole graph.
   */
  class ArcApplicationComponentImpl(@JvmField val applicationModule: `MainThreadSupport$AndroidHandlerMainThreadSupport`) {
    /**
     * Self reference kept as a field so arcSetupHelperImpl can hand this component to
     * GoogleApiAvailabilityCache.
     */
    @JvmField val arcApplicationComponentImpl:ArcApplicationComponentImpl = this;
    /**
     * Root of the graph: nearly every factory below takes this provider, so any change in how the
     * module yields its Context reaches every binding.
     */
    @JvmField val provideContextProvider:Provider<Context> = ApplicationModule_ProvideContextFactory(applicationModule) as Provider<Context>
    /**
     * The same factory class is reused further down with other integer arguments, and each call
     * makes an independent provider, so the binding a field holds is set by its constructor
     * arguments, not by the factory class.
     */
    private val cloudDpcJobSchedulerCompatImplProvider:Provider<*> = CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 2)
    /**
     * DoubleCheck builds the value on the first get() and returns that same object on every later
     * get(), so the health check job, the policy applicator factory and the package change handler
     * all share one scheduler.
     */
    @JvmField val bindCloudDpcJobSchedulerCompatProvider:Provider<*> = DoubleCheck.provider(cloudDpcJobSchedulerCompatImplProvider)
    /**
     * Always the shared ABSENT_GUAVA_OPTIONAL_PROVIDER, so the executors factory is never given a
     * configured value by this component.
     */
    private val strictModeOptionalOfBooleanProvider:Provider<*> = DaggerArcApplicationComponent.ABSENT_GUAVA_OPTIONAL_PROVIDER
    /**
     * Not wrapped in DoubleCheck, so no caching is added here; caching is added instead on each
     * executor provider derived from it.
     */
    private val cloudDpcExecutorsImplProvider:Provider<*> = CloudDpcExecutorsImpl_Factory(strictModeOptionalOfBooleanProvider)
    /**
     * The most widely shared executor: account utilities, network utilities, the policy service,
     * several jobs and the reporting service all take this one cached provider.
     */
    @JvmField val provideCachedThreadListeningExecutorServiceProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(cloudDpcExecutorsImplProvider, 10))
    private val provideUserManagerProvider:Provider<*> = SystemServiceModule_ProvideUserManagerFactory(provideContextProvider)
    /**
     * Cached once, so the account, action, handler and policy manager helper factories all see the
     * same admin component name.
     */
    private val provideAdminComponentNameProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 17))
    /**
     * Cached work-account provider built from the Context and the admin component name; it is one
     * of the two inputs to the support object below.
     */
    private val provideAndroidForWorkAccountProvider:Provider<*> = DoubleCheck.provider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, provideAdminComponentNameProvider, 0))
    private val provideManagedConfigurationsSupportProvider:Provider<*> = DpcSupportModule_ProvideManagedConfigurationsSupportFactory(provideContextProvider, provideAdminComponentNameProvider)
    /**
     * Joins the work-account provider and the managed-configurations provider into one cached
     * support object, read by the health check job and by the account utilities.
     */
    @JvmField val dpcSupportImplProvider:Provider<*> = DoubleCheck.provider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideAndroidForWorkAccountProvider, provideManagedConfigurationsSupportProvider, 1, null))
    /**
     * Not wrapped, so no caching is added here; each get() goes straight to the factory with the
     * cached scheduler, the user manager and the support object.
     */
    @JvmField val healthCheckJobProvider:Provider<*> = DevicePolicyManagerHelperImpl_Factory(provideContextProvider, bindCloudDpcJobSchedulerCompatProvider, provideUserManagerProvider, dpcSupportImplProvider, 1, null as ByteArray?)
    /**
     * Unwrapped AppUtils provider used by the policy service and the provisioning job;
     * arcSetupHelperImpl constructs its own AppUtils instead of reading this provider.
     */
    private val appUtilsProvider:Provider<*> = AppUtils_Factory(provideContextProvider)
    /**
     * Cached single-thread executor shared by the policy manager helper, the command executor and
     * the policy updater factory.
     */
    private val provideSingleThreadListeningExecutorServiceProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(cloudDpcExecutorsImplProvider, 12))
    private val applicationsVisibilityUtilImplProvider:Provider<*> = ApplicationsVisibilityUtilImpl_Factory(provideContextProvider)
    private val provideDevicePolicyManagerProvider:Provider<*> = SystemServiceModule_ProvideDevicePolicyManagerFactory(provideContextProvider)
    /**
     * The bus comes from a fixed singleton holder and is cached, so the visibility controller and
     * the Play sync helper receive the same bus object.
     */
    @JvmField val provideEventBusProvider:Provider<*> = DoubleCheck.provider(`ConcurrencyModule_ProvideEventBusFactory$InstanceHolder`.INSTANCE)
    /**
     * Visibility controller built from the visibility utility, the policy manager, the admin
     * component name and the event bus; it is cached on the next line.
     */
    private val applicationsVisibilityControllerImplProvider:Provider<*> = PermissionAction_Factory(provideContextProvider, applicationsVisibilityUtilImplProvider, provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, provideEventBusProvider, 2, null as CharArray?)
    /**
     * Cached so the block helper, the applications handler, the package change handler and the app
     * state controller share one controller.
     */
    private val provideApplicationsVisibilityControllerProvider:Provider<*> = DoubleCheck.provider(applicationsVisibilityControllerImplProvider)
    private val blockHelperImplProvider:Provider<*> = BlockHelperImpl_Factory(provideContextProvider, provideApplicationsVisibilityControllerProvider)
    /**
     * Built on the single-thread executor; cached on the next line and then shared by device
     * actions, policy handlers, account utilities, jobs and producers, making it the most
     * depended-on binding here.
     */
    private val devicePolicyManagerHelperImplProvider:Provider<*> = DevicePolicyManagerHelperImpl_Factory(provideContextProvider, provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, provideSingleThreadListeningExecutorServiceProvider, 0)
    @JvmField val provideDevicePolicyManagerHelperProvider:Provider<*> = DoubleCheck.provider(devicePolicyManagerHelperImplProvider)
    /**
     * Clock cached once from a fixed factory; actions, compliance code, account utilities, the
     * updater factory and jobs all read this same clock, so replacing it here changes time for all
     * of them.
     */
    @JvmField val clockProvider:Provider<*> = DoubleCheck.provider(CaptivePortalCheckTimer_Factory(4))
    /**
     * Disable and enable actions take the same block helper, policy manager helper and clock and
     * differ only in the trailing integer, 0 here and 2 for the enable action.
     */
    private val disableAppsActionProvider:Provider<*> = DisableAppsAction_Factory(blockHelperImplProvider, provideDevicePolicyManagerHelperProvider, clockProvider, 0)
    /**
     * Cached so the action map below yields the same disable action object every time it is
     * resolved.
     */
    private val bindDisableAppsActionProvider:Provider<*> = DoubleCheck.provider(disableAppsActionProvider)
    private val enableAppsActionProvider:Provider<*> = DisableAppsAction_Factory(blockHelperImplProvider, provideDevicePolicyManagerHelperProvider, clockProvider, 2)
    private val bindEnableAppsActionProvider:Provider<*> = DoubleCheck.provider(enableAppsActionProvider)
    @JvmField val providePackageManagerProvider:Provider<*> = SystemServiceModule_ProvidePackageManagerFactory(provideContextProvider)
    /**
     * Permission action combines the policy manager, the admin component name, the policy manager
     * helper, the package manager and the clock.
     */
    private val permissionActionProvider:Provider<*> = PermissionAction_Factory(provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, provideDevicePolicyManagerHelperProvider, providePackageManagerProvider, clockProvider, 0)
    private val bindPermissionActionProvider:Provider<*> = DoubleCheck.provider(permissionActionProvider)
    /**
     * Key pair action takes the same clock and policy manager helper as the other actions, so the
     * four mapped actions share those dependencies.
     */
    private val installKeyPairActionProvider:Provider<*> = PermissionAction_Factory(provideContextProvider, provideAdminComponentNameProvider, provideDevicePolicyManagerProvider, provideDevicePolicyManagerHelperProvider, clockProvider, 1, null as ByteArray?)
    private val bindInstallKeyPairActionProvider:Provider<*> = DoubleCheck.provider(installKeyPairActionProvider)
    // Device actions keyed by their action flag
    private val mapOfIntegerAndDeviceActionProvider:Provider<*> = `MainThreadSupport$AndroidHandlerMainThreadSupport`(4, null as ByteArray?).run {
      // The count of 4 passed above equals the number of entries put here, and the keys 8, 128,
      // 256 and 1024 are distinct powers of two, each a single bit; a new action needs a key not
      // already used.
      `put$ar$ds$86d34756_0`(8, bindDisableAppsActionProvider)
      `put$ar$ds$86d34756_0`(128, bindEnableAppsActionProvider)
      `put$ar$ds$86d34756_0`(256, bindPermissionActionProvider)
      `put$ar$ds$86d34756_0`(1024, bindInstallKeyPairActionProvider)
      // MapFactory calls get() on every entry each time the map is requested; because each entry
      // is DoubleCheck-wrapped, repeated requests return the same four action objects. This map
      // feeds the command executor, the compliance resolver and the compliance manager.
      MapFactory(`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Map<Any?, Provider<Any?>>)
    }
    /**
     * Cached command executor built from the single-thread executor and the action map, so
     * commands reach actions only through that map.
     */
    private val provideArcCommandExecutorProvider:Provider<*> = DoubleCheck.provider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideSingleThreadListeningExecutorServiceProvider, mapOfIntegerAndDeviceActionProvider, 8))
    /**
     * Cached policy service built from the cached executor, app utilities and the command
     * executor; it links policy pulling, the compliance manager and app install events.
     */
    @JvmField val mojoPolicyServiceProvider:Provider<*> = DoubleCheck.provider(DevicePolicyManagerHelperImpl_Factory(provideContextProvider, provideCachedThreadListeningExecutorServiceProvider, appUtilsProvider, provideArcCommandExecutorProvider, 8, null as Array<CharArray>?))
    /**
     * Policy puller built on the policy service; wrapped on the next line, then passed to the
     * updater factory.
     */
    private val arcPolicyPullerProvider:Provider<*> = DpcSupportModule_ProvideAndroidForWorkAccountFactory(mojoPolicyServiceProvider, provideContextProvider, 11)
    private val providePolicyPullerFactoryProvider:Provider<*> = DoubleCheck.provider(arcPolicyPullerProvider)
    /**
     * Unwrapped verifier given to every policy handler below, so no caching is added for it.
     */
    private val policyRequirementsVerifierProvider:Provider<*> = PolicyRequirementsVerifier_Factory(provideDevicePolicyManagerHelperProvider)
    /**
     * Camera and screen capture handlers share the same three inputs and differ only in the
     * trailing integer, 4 here and 6 for screen capture.
     */
    private val cameraDisabledHandler_VerifiedProvider:Provider<*> = DisableAppsAction_Factory(provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, policyRequirementsVerifierProvider, 4, null as FloatArray?)
    private val screenCaptureDisabledHandler_VerifiedProvider:Provider<*> = DisableAppsAction_Factory(provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, policyRequirementsVerifierProvider, 6, null as FloatArray?)
    private val permissionsPolicySubHandlerProvider:Provider<*> = PermissionsPolicySubHandler_Factory(provideContextProvider, providePackageManagerProvider, provideDevicePolicyManagerHelperProvider, policyRequirementsVerifierProvider)
    /**
     * Applications handler combines the permissions sub-handler, the verifier and the cached
     * visibility controller.
     */
    private val applicationsHandler_VerifiedProvider:Provider<*> = ArcUnicornGraduationJob_Factory(provideContextProvider, provideAdminComponentNameProvider, provideDevicePolicyManagerHelperProvider, permissionsPolicySubHandlerProvider, policyRequirementsVerifierProvider, provideApplicationsVisibilityControllerProvider, 1, null)
    private val appRestrictionUtilsFactoryProvider:Provider<*> = AppRestrictionUtilsFactory_Factory(provideDevicePolicyManagerHelperProvider)
    /**
     * GmsCore and Phonesky restriction utilities come from the same factory and the same utilities
     * factory, with trailing 1 here and 0 for Phonesky.
     */
    private val provideGmsCoreRestrictionUtilsProvider:Provider<*> = AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory(appRestrictionUtilsFactoryProvider, 1)
    /**
     * User restrictions handler built on the GmsCore restriction utilities; it is mapped under
     * nine policy names in the handler map.
     */
    private val userRestrictionsHandler_VerifiedProvider:Provider<*> = DisableAppsAction_Factory(provideDevicePolicyManagerHelperProvider, provideGmsCoreRestrictionUtilsProvider, policyRequirementsVerifierProvider, 7, null as FloatArray?)
    private val providePhoneskyRestrictionUtilsProvider:Provider<*> = AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory(appRestrictionUtilsFactoryProvider, 0)
    private val provideAccountManagerProvider:Provider<*> = SystemServiceModule_ProvideAccountManagerFactory(provideContextProvider)
    private val provideCaptivePortalCheckUrlProvider:Provider<*> = DoubleCheck.provider(CaptivePortalCheckUrlHolder.INSTANCE)
    /**
     * Cached network utilities built from the fixed captive portal URL and the cached executor;
     * also used by the producer future helper.
     */
    private val networkUtilsImplProvider:Provider<*> = DoubleCheck.provider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideCaptivePortalCheckUrlProvider, provideCachedThreadListeningExecutorServiceProvider, 7, null))
    private val provideGoogleAccountDataServiceClientProvider:Provider<*> = GmsModule_ProvideGoogleAccountDataServiceClientFactory(provideContextProvider)
    private val provideSingleThreadScheduledExecutorServiceProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(cloudDpcExecutorsImplProvider, 14))
    /**
     * Task adapter is unwrapped and built on the cached scheduled executor; the account utilities
     * and the SafetyNet proxy both take it.
     */
    private val taskAdapterProvider:Provider<*> = TaskAdapter_Factory(provideSingleThreadScheduledExecutorServiceProvider)
    /**
     * Eleven dependencies meet here; the result is cached, exposed publicly and as
     * bindAccountUtilProducer, and used by the Play Store mode handler, the Play sync helper, the
     * device configuration proxy and the app state controller.
     */
    @JvmField val accountUtilImplProvider:Provider<*> = DoubleCheck.provider(AccountUtilImpl_Factory(provideAccountManagerProvider, provideCachedThreadListeningExecutorServiceProvider, networkUtilsImplProvider, provideDevicePolicyManagerHelperProvider, provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, provideGoogleAccountDataServiceClientProvider, taskAdapterProvider, provideContextProvider, dpcSupportImplProvider, clockProvider))
    /**
     * Play Store mode handler uses the Phonesky restriction utilities and the account utilities,
     * unlike the user restrictions handler, which uses the GmsCore ones.
     */
    private val playStoreModeHandler_VerifiedProvider:Provider<*> = DevicePolicyManagerHelperImpl_Factory(provideContextProvider, providePhoneskyRestrictionUtilsProvider, policyRequirementsVerifierProvider, accountUtilImplProvider, 4, null as IntArray?)
    /**
     * From here to the accessibility handler, each handler takes the verifier plus the system
     * services it needs; none is cached, so each map lookup that calls get() goes back to its
     * factory.
     */
    private val caCertsHandler_VerifiedProvider:Provider<*> = DevicePolicyManagerHelperImpl_Factory(provideContextProvider, provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, policyRequirementsVerifierProvider, 3)
    private val arcStatusReportingHandler_VerifiedProvider:Provider<*> = DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, policyRequirementsVerifierProvider, 13, null)
    private val maintenanceWindowHandler_VerifiedProvider:Provider<*> = DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, policyRequirementsVerifierProvider, 3, null)
    private val apkCacheHandler_VerifiedProvider:Provider<*> = DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, policyRequirementsVerifierProvider, 12, null)
    private val credentialsConfigDisabledHandler_VerifiedProvider:Provider<*> = PermissionAction_Factory(provideContextProvider, provideDevicePolicyManagerProvider, provideDevicePolicyManagerHelperProvider, provideAdminComponentNameProvider, policyRequirementsVerifierProvider, 3, null as ShortArray?)
    private val alwaysOnVpnPackageHandler_VerifiedProvider:Provider<*> = DevicePolicyManagerHelperImpl_Factory(provideContextProvider, provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, policyRequirementsVerifierProvider, 2)
    private val permissionGrantsHandler_VerifiedProvider:Provider<*> = DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, policyRequirementsVerifierProvider, 4, null)
    private val enableSystemAppHandler_VerifiedProvider:Provider<*> = PermissionAction_Factory(provideContextProvider, provideAdminComponentNameProvider, provideDevicePolicyManagerProvider, provideDevicePolicyManagerHelperProvider, policyRequirementsVerifierProvider, 4, null as IntArray?)
    private val supportMessageHandler_VerifiedProvider:Provider<*> = DevicePolicyManagerHelperImpl_Factory(provideContextProvider, provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, policyRequirementsVerifierProvider, 6)
    private val requiredKeyPairsHandler_VerifiedProvider:Provider<*> = DevicePolicyManagerHelperImpl_Factory(provideContextProvider, provideDevicePolicyManagerProvider, provideAdminComponentNameProvider, policyRequirementsVerifierProvider, 5)
    private val privateKeySelectionEnabledHandler_VerifiedProvider:Provider<*> = DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, policyRequirementsVerifierProvider, 5, null)
    /**
     * Cached key grant database, reached only through the key grant sub-handler and the private
     * key rule handler.
     */
    private val providesKeyGrantDatabaseProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 3))
    private val keyGrantSubHandlerImplProvider:Provider<*> = KeyGrantSubHandlerImpl_Factory(providesKeyGrantDatabaseProvider as Provider<KeyGrantDatabase>, provideDevicePolicyManagerHelperProvider as Provider<DevicePolicyManagerHelper>)
    private val choosePrivateKeyRuleHandler_VerifiedProvider:Provider<*> = DisableAppsAction_Factory(provideContextProvider, keyGrantSubHandlerImplProvider, policyRequirementsVerifierProvider, 5, null as BooleanArray?)
    private val provideAccessibilityManagerProvider:Provider<*> = SystemServiceModule_ProvideAccessibilityManagerFactory(provideContextProvider)
    /**
     * Accessibility handler also takes the accessibility manager provider created just above.
     */
    private val permittedAccessibilityServicesHandler_VerifiedProvider:Provider<*> = PermissionAction_Factory(provideContextProvider, provideAdminComponentNameProvider, provideDevicePolicyManagerProvider, provideAccessibilityManagerProvider, policyRequirementsVerifierProvider, 5, null as CharArray?)
    // Policy handlers keyed by policy field name
    private val forPolicyApplicatorMapOfStringAndProviderOfPolicyHandlerProvider:Provider<*> = `MainThreadSupport$AndroidHandlerMainThreadSupport`(26, null as ByteArray?).run {
      // The count of 26 passed above equals the keys put here: 18 distinct handler providers, with
      // the user restrictions handler repeated under nine names. Lookup uses exact string match,
      // so a key must equal the policy field name character for character.
      `put$ar$ds$86d34756_0`("cameraDisabled", cameraDisabledHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("screenCaptureDisabled", screenCaptureDisabledHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("applications", applicationsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("mountPhysicalMediaDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("shareLocationDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("playStoreMode", playStoreModeHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("unmuteMicrophoneDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("installUnknownSourcesDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("caCerts", caCertsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("debuggingFeaturesDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("statusReportingSettings", arcStatusReportingHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("maintenanceWindow", maintenanceWindowHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("setWallpaperDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("apkCacheEnabled", apkCacheHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("credentialsConfigDisabled", credentialsConfigDisabledHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("modifyAccountsDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("alwaysOnVpnPackage", alwaysOnVpnPackageHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("vpnConfigDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("permissionGrants", permissionGrantsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("printingDisabled", userRestrictionsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("enabledSystemAppPackageNames", enableSystemAppHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("shortSupportMessage", supportMessageHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("requiredKeyPairs", requiredKeyPairsHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("privateKeySelectionEnabled", privateKeySelectionEnabledHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("choosePrivateKeyRules", choosePrivateKeyRuleHandler_VerifiedProvider)
      `put$ar$ds$86d34756_0`("permittedAccessibilityServices", permittedAccessibilityServicesHandler_VerifiedProvider)
      // MapProviderFactory returns a map of the providers themselves, so a handler is built only
      // when the applicator calls get() on its entry, and the shared user restrictions provider
      // serves all nine of its keys.
      MapProviderFactory(`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Map<Any?, Provider<Any?>>)
    }
    /**
     * Cached activity utilities, passed only to the policy applicator factory.
     */
    private val activityUtilsProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 18))
    /**
     * The resolver reads the same action map as the command executor, so both see the same action
     * objects.
     */
    private val complianceResolverProvider:Provider<*> = ComplianceResolver_Factory(mapOfIntegerAndDeviceActionProvider, clockProvider)
    /**
     * Compliance manager built from the policy service, the action map, the resolver and the
     * clock; cached on the next line.
     */
    private val arcComplianceManagerImplProvider:Provider<*> = PermissionAction_Factory(provideContextProvider, mojoPolicyServiceProvider, mapOfIntegerAndDeviceActionProvider, complianceResolverProvider, clockProvider, 8, null as Array<CharArray>?)
    private val bindComplianceManagerProvider:Provider<*> = DoubleCheck.provider(arcComplianceManagerImplProvider)
    /**
     * Compliance utilities combine the resolver and the cached compliance manager and are shared
     * by the applicator factory and the compliance compat object.
     */
    private val complianceUtilsProvider:Provider<*> = ComplianceUtils_Factory(provideContextProvider, complianceResolverProvider, bindComplianceManagerProvider, clockProvider)
    /**
     * Applicator factory gathers the handler map, activity utilities, the compat scheduler and the
     * compliance utilities; it is unwrapped and reaches callers only through the updater factory.
     */
    private val arcPolicyApplicatorFactoryProvider:Provider<*> = ArcPolicyApplicatorFactory_Factory(provideContextProvider, forPolicyApplicatorMapOfStringAndProviderOfPolicyHandlerProvider, activityUtilsProvider, bindCloudDpcJobSchedulerCompatProvider, complianceUtilsProvider)
    private val arcComplianceCompatProvider:Provider<*> = DisableAppsAction_Factory(provideContextProvider, complianceUtilsProvider, bindComplianceManagerProvider, 11, null as ByteArray?)
    /**
     * Cached compliance compat, shared by the updater factory, the graduation job and the app
     * state controller.
     */
    private val bindComplianceCompatProvider:Provider<*> = DoubleCheck.provider(arcComplianceCompatProvider)
    /**
     * Central join of the policy path: the puller factory fetches and the applicator factory
     * applies, run with the single-thread executor, the policy manager helper, compliance compat
     * and the clock.
     */
    private val arcPolicyUpdaterFactoryImplProvider:Provider<*> = ArcPolicyUpdaterFactoryImpl_Factory(providePolicyPullerFactoryProvider, arcPolicyApplicatorFactoryProvider, provideContextProvider, provideSingleThreadListeningExecutorServiceProvider, provideDevicePolicyManagerHelperProvider, bindComplianceCompatProvider, clockProvider)
    /**
     * Cached and exposed both as a field and as a producer; the policy update job, the Play sync
     * helper and the graduation job all take this one provider.
     */
    @JvmField val providePolicyUpdaterFactoryProvider:Provider<*> = DoubleCheck.provider(arcPolicyUpdaterFactoryImplProvider)
    /**
     * Policy update job is unwrapped and built from the updater factory and the cached executor.
     */
    @JvmField val policyUpdateJobProvider:Provider<*> = DisableAppsAction_Factory(provideContextProvider, providePolicyUpdaterFactoryProvider, provideCachedThreadListeningExecutorServiceProvider, 8)
    /**
     * Separate cached executor for Play sync, built with integer 11, distinct from the
     * single-thread executor built with 12.
     */
    private val providePlaySyncSingleThreadExecutorServiceProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(cloudDpcExecutorsImplProvider, 11))
    private val cloudDpcJobSchedulerImplProvider:Provider<*> = CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 0)
    /**
     * Cached scheduler built with integer 0, distinct from the compat scheduler built with 2; only
     * the Play sync job takes this one.
     */
    @JvmField val bindCloudDpcJobSchedulerProvider:Provider<*> = DoubleCheck.provider(cloudDpcJobSchedulerImplProvider)
    private val playSyncJobConfigFactoryProvider:Provider<*> = PlaySyncJobConfigFactory_Factory(provideContextProvider)
    /**
     * Play sync helper joins the policy updater factory, the event bus, the Phonesky restriction
     * utilities and the account utilities; it is also exposed as a producer.
     */
    private val playSyncHelperImplProvider:Provider<*> = PlaySyncHelperImpl_Factory(provideContextProvider, provideDevicePolicyManagerHelperProvider, providePolicyUpdaterFactoryProvider, provideEventBusProvider, providePhoneskyRestrictionUtilsProvider, accountUtilImplProvider)
    @JvmField val playSyncJobProvider:Provider<*> = PermissionAction_Factory(provideContextProvider, providePlaySyncSingleThreadExecutorServiceProvider, bindCloudDpcJobSchedulerProvider, playSyncJobConfigFactoryProvider, playSyncHelperImplProvider, 6, null as FloatArray?)
    /**
     * Cached SafetyNet proxy using the cached executor and the task adapter; read only by the
     * device settings collector.
     */
    private val safetyNetClientProxyImplProvider:Provider<*> = DoubleCheck.provider(DisableAppsAction_Factory(provideCachedThreadListeningExecutorServiceProvider, taskAdapterProvider, provideContextProvider, 3, null as ShortArray?))
    private val deviceSettingsInfoCollectorProvider:Provider<*> = DeviceSettingsInfoCollector_Factory(provideContextProvider, provideDevicePolicyManagerHelperProvider, safetyNetClientProxyImplProvider)
    private val appInfoCollectorProvider:Provider<*> = AppInfoCollector_Factory(provideContextProvider)
    /**
     * Collector factory joins the device settings and app info collectors; the reporting manager
     * is built on it and cached.
     */
    private val collectorFactoryProvider:Provider<*> = CollectorFactory_Factory(provideContextProvider, deviceSettingsInfoCollectorProvider, appInfoCollectorProvider)
    private val reportingManagerImplProvider:Provider<*> = CloudDpcJobSchedulerImpl_Factory(collectorFactoryProvider, 6)
    private val bindReportingManagerProvider:Provider<*> = DoubleCheck.provider(reportingManagerImplProvider)
    private val timerUtilImplProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(clockProvider, 15))
    private val droidGuardClientProxyImplProvider:Provider<*> = DroidGuardClientProxyImpl_Factory(provideContextProvider, timerUtilImplProvider)
    private val overrideGservicesProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 1))
    private val gservicesWrapperImplProvider:Provider<*> = DoubleCheck.provider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, overrideGservicesProvider, 2, null))
    /**
     * Cached reporting service joining the reporting manager, the DroidGuard proxy and the
     * Gservices wrapper.
     */
    @JvmField val provideMojoEnterpriseReportingServiceProvider:Provider<*> = DoubleCheck.provider(PermissionAction_Factory(provideContextProvider, provideCachedThreadListeningExecutorServiceProvider, bindReportingManagerProvider, droidGuardClientProxyImplProvider, gservicesWrapperImplProvider, 9, null as Array<ShortArray>?))
    /**
     * Managed provisioning timer built from the reporting service provider and cached; the
     * provisioning job takes it.
     */
    @JvmField val getManagedProvisioningTimerProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(provideMojoEnterpriseReportingServiceProvider, 7))
    private val provideSetupResultPreferencesProvider:Provider<*> = PreferencesModule_ProvideSetupResultPreferencesFactory(provideContextProvider)
    private val provideArcSetupServiceClassProvider:Provider<*> = DoubleCheck.provider(ArcSetupServiceClassHolder.INSTANCE)
    /**
     * Provisioning job is unwrapped and takes the setup result preferences and the fixed setup
     * service class besides the shared helpers.
     */
    @JvmField val arcProvisioningJobProvider:Provider<*> = ArcProvisioningJob_Factory(provideContextProvider, provideCachedThreadListeningExecutorServiceProvider, provideAdminComponentNameProvider, getManagedProvisioningTimerProvider, provideDevicePolicyManagerHelperProvider, appUtilsProvider, provideSetupResultPreferencesProvider, provideArcSetupServiceClassProvider)
    /**
     * Graduation job reuses the updater factory and compliance compat, so it applies policy
     * through the same path as the policy update job.
     */
    @JvmField val arcUnicornGraduationJobProvider:Provider<*> = ArcUnicornGraduationJob_Factory(provideContextProvider, provideCachedThreadListeningExecutorServiceProvider, providePolicyUpdaterFactoryProvider, provideDevicePolicyManagerHelperProvider, bindComplianceCompatProvider, clockProvider, 0)
    private val provideGmsCoreFacsCacheFactoryProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 16))
    /**
     * Device configuration proxy joins the cached GmsCore cache factory and the account utilities;
     * it is also exposed as a producer.
     */
    private val deviceConfigurationProxyImplProvider:Provider<*> = DeviceConfigurationProxyImpl_Factory(provideContextProvider, provideCachedThreadListeningExecutorServiceProvider, provideDevicePolicyManagerHelperProvider, provideGmsCoreFacsCacheFactoryProvider, accountUtilImplProvider)
    @JvmField val arcUnicornUdcJobProvider:Provider<*> = DpcSupportModule_ProvideAndroidForWorkAccountFactory(deviceConfigurationProxyImplProvider, provideCachedThreadListeningExecutorServiceProvider, 9, null)
    private val provideSingleThreadListeningScheduledExecutorServiceProvider:Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(cloudDpcExecutorsImplProvider, 13))
    /**
     * Cached package change handler using its own scheduled listening executor plus the visibility
     * controller and the compat scheduler.
     */
    @JvmField val packageChangeHandlerImplProvider:Provider<*> = DoubleCheck.provider(PermissionAction_Factory(provideContextProvider, provideDevicePolicyManagerHelperProvider, provideApplicationsVisibilityControllerProvider, provideSingleThreadListeningScheduledExecutorServiceProvider, bindCloudDpcJobSchedulerCompatProvider, 7, null as Array<ByteArray>?))
    /**
     * Kiosk session service is private and cached; it is reached only through the maintenance
     * session callback.
     */
    private val provideMojoKioskSessionServiceProvider:Provider<*> = DoubleCheck.provider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, provideCachedThreadListeningExecutorServiceProvider, 10, null))
    @JvmField val provideArcMaintenanceSessionCallbackProvider:Provider<*> = DoubleCheck.provider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(provideContextProvider, provideMojoKioskSessionServiceProvider, 15, null))
    private val arcNotificationHelperImplProvider:Provider<*> = CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 19)
    @JvmField val bindArcNotificationHelperProvider:Provider<*> = DoubleCheck.provider(arcNotificationHelperImplProvider)
    /**
     * Cached app install events built on the policy service, so installs are reported through the
     * same service the policy path uses.
     */
    @JvmField val bindsAppInstallEventsProvider:Provider<*> = DoubleCheck.provider(DisableAppsAction_Factory(mojoPolicyServiceProvider, provideCachedThreadListeningExecutorServiceProvider, provideEventBusProvider, 1, null as ByteArray?))
    @JvmField val arcUnicornAppStateControllerProvider:Provider<*> = DoubleCheck.provider(DevicePolicyManagerHelperImpl_Factory(provideContextProvider, provideApplicationsVisibilityControllerProvider, bindComplianceCompatProvider, accountUtilImplProvider, 7, null as Array<ByteArray>?))
    /**
     * Each producer adapts a provider for a producer graph and calls the provider each time it
     * runs, so caching comes only from DoubleCheck on the provider it wraps.
     */
    @JvmField val provideGmsCoreRestrictionUtilsProducer:Producer<*> = Producers.producerFromProvider(provideGmsCoreRestrictionUtilsProvider)
    @JvmField val providePhoneskyRestrictionUtilsProducer:Producer<*> = Producers.producerFromProvider(providePhoneskyRestrictionUtilsProvider)
    @JvmField val provideContextProducer:Producer<*> = Producers.producerFromProvider(provideContextProvider)
    @JvmField val clockProducer:Producer<*> = Producers.producerFromProvider(clockProvider)
    @JvmField val provideDevicePolicyManagerHelperProducer:Producer<*> = Producers.producerFromProvider(provideDevicePolicyManagerHelperProvider)
    @JvmField val provideDevicePolicyManagerProducer:Producer<*> = Producers.producerFromProvider(provideDevicePolicyManagerProvider)
    @JvmField val provideAdminComponentNameProducer:Producer<*> = Producers.producerFromProvider(provideAdminComponentNameProvider)
    @JvmField val bindAccountUtilProducer:Producer<*> = Producers.producerFromProvider(accountUtilImplProvider)
    @JvmField val provideSetupResultPreferencesProducer:Producer<*> = Producers.producerFromProvider(provideSetupResultPreferencesProvider)
    /**
     * Cached future helper built from network utilities and the clock; it is exposed only as a
     * producer.
     */
    private val producerFutureHelperImplProvider:Provider<*> = DoubleCheck.provider(DisableAppsAction_Factory(provideContextProvider, networkUtilsImplProvider, clockProvider, 10, null as ShortArray?))
    @JvmField val provideProducerFutureHelperProducer:Producer<*> = Producers.producerFromProvider(producerFutureHelperImplProvider)
    /**
     * Timer factory comes straight from its fixed singleton holder without a DoubleCheck wrapper.
     */
    @JvmField val simpleTimerFactoryProducer:Producer<*> = Producers.producerFromProvider(`SimpleTimerFactory_Factory$InstanceHolder`.INSTANCE)
    @JvmField val providePolicyUpdaterFactoryProducer:Producer<*> = Producers.producerFromProvider(providePolicyUpdaterFactoryProvider)
    private val broadcastUtilImplProvider:Provider<*> = CloudDpcJobSchedulerImpl_Factory(provideContextProvider, 9)
    /**
     * Broadcast utility is cached, then exposed only as a producer.
     */
    private val provideBroadcastUtilProvider:Provider<*> = DoubleCheck.provider(broadcastUtilImplProvider)
    @JvmField val provideBroadcastUtilProducer:Producer<*> = Producers.producerFromProvider(provideBroadcastUtilProvider)
    @JvmField val provideCachedThreadListeningExecutorServiceProducer:Producer<*> = Producers.producerFromProvider(provideCachedThreadListeningExecutorServiceProvider)
    @JvmField val bindPlaySyncHelperProducer:Producer<*> = Producers.producerFromProvider(playSyncHelperImplProvider)
    @JvmField val provideDeviceConfigurationProxyProducer:Producer<*> = Producers.producerFromProvider(deviceConfigurationProxyImplProvider)

    /**
     * Builds a fresh helper on every call, with no provider or caching. The module's looper field
     * is cast to Context, so the cast throws ClassCastException if that field holds anything else.
     * A new AppUtils is made for each call, and the cache receives this component through the self
     * reference.
     */
    fun arcSetupHelperImpl(): ArcSetupHelperImpl {
      val cache = GoogleApiAvailabilityCache(arcApplicationComponentImpl)
      val context = applicationModule.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
      val utils = AppUtils(context)
      return ArcSetupHelperImpl(context, cache, utils)
    }
  }
  /**
   * Content-provider subcomponent that only forwards to the application component it is built
   * with.
   */
  internal class ArcContentProviderComponentImpl(
    private val arcApplicationComponentImpl: ArcApplicationComponentImpl,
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
    @JvmField val arcApplicationComponentImpl: ArcApplicationComponentImpl,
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
          arcApplicationComponentImpl.applicationModule.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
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
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(11)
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

    override fun injectAccountStateReceiver() {
    }

    /**
     * The time-change receiver and the package-update receiver both take their clock from the same
     * clockProvider, cast to `ViewCompat$Api20Impl`.
     */
    override fun injectTimeChangeReceiver(
      timeChangeReceiver: TimeChangeReceiver,
    ) {
      timeChangeReceiver.clock =
        arcApplicationComponentImpl.clockProvider.get() as `ViewCompat$Api20Impl`
    }

    override fun injectPackageUpdateReceiver(
      packageUpdateReceiver: PackageUpdateReceiver,
    ) {
      packageUpdateReceiver.clock =
        arcApplicationComponentImpl.clockProvider.get() as `ViewCompat$Api20Impl`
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
    private val arcApplicationComponentImpl: ArcApplicationComponentImpl,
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
        arcApplicationComponentImpl.applicationModule.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
      cloudDpcFrameworkJobService.jobSchedulerCompat =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider.get() as CloudDpcJobSchedulerCompat
      // Built separately from the map in injectArcProvisioningReceiver but with the same eleven
      // entries; the two maps are independent, so a tag added to only one of them reaches only
      // that target.
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(11)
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
        arcApplicationComponentImpl.applicationModule.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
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
        ApplicationsVisibilityChangedEvent.providePhoneskyRestrictionUtils(
          `MainThreadSupport$AndroidHandlerMainThreadSupport`(arcApplicationComponentImpl.provideDevicePolicyManagerHelperProvider)
        )
      val accountUtil = arcApplicationComponentImpl.accountUtilImplProvider.get() as AccountUtil
      // The arguments are passed by position, so their order must stay in step with the
      // PlaySyncHelperImpl constructor.
      playSyncJobService.playSyncHelper = PlaySyncHelperImpl(
        arcApplicationComponentImpl.applicationModule.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context,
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
      policyJobService.policyUpdaterFactory =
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
      policyReapplyJobService.policyUpdaterFactory =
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
      arcSetupService.setupTimerFactory =
        `MainThreadSupport$AndroidHandlerMainThreadSupport`(arcApplicationComponentImpl.provideMojoEnterpriseReportingServiceProvider)
      arcSetupService.schedulerCompat =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider.get() as CloudDpcJobSchedulerCompat
      arcSetupService.devicePolicyManagerHelper =
        arcApplicationComponentImpl.provideDevicePolicyManagerHelperProvider.get() as DevicePolicyManagerHelper
      // The setup helper comes from a method on the application component instead of from one of
      // its providers.
      arcSetupService.setupHelper = arcApplicationComponentImpl.arcSetupHelperImpl()
      // bindArcNotificationHelperProvider's value is cast to
      // `MainThreadSupport$AndroidHandlerMainThreadSupport`; a value of another type throws
      // ClassCastException here.
      arcSetupService.arcNotificationHelper =
        arcApplicationComponentImpl.bindArcNotificationHelperProvider.get() as `MainThreadSupport$AndroidHandlerMainThreadSupport`
      arcSetupService.scheduler =
        arcApplicationComponentImpl.bindCloudDpcJobSchedulerProvider.get() as CloudDpcJobScheduler
      arcSetupService.appInstallEventListener =
        arcApplicationComponentImpl.bindsAppInstallEventsProvider.get() as AppInstallEventListener
      arcSetupService.arcUnicornAppStateController =
        arcApplicationComponentImpl.arcUnicornAppStateControllerProvider.get() as ArcUnicornAppStateController
    }

    override fun injectArcEnterpriseReportingService() {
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
      arcPolicyService.policyUpdaterFactory =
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
      val arcApplicationComponentImpl: ArcApplicationComponentImpl =
      this.arcApplicationComponentImpl
      val jobSchedulerCompat: CloudDpcJobSchedulerCompat =
      arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider.get() as CloudDpcJobSchedulerCompat
      // The UserManager is obtained through the system-service factory using the context, not
      // through a provider of the component.
      val userManager: UserManager =
      SystemServiceModule_ProvideUserManagerFactory.provideUserManager(
          arcApplicationComponentImpl.applicationModule.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper` as Context
      )
      val dpcSupport: DpcSupport =
      arcApplicationComponentImpl.dpcSupportImplProvider.get() as DpcSupport
      // The HealthCheckJob arguments are positional, so their order must match its constructor.
      healthCheckJobService.healthCheckJob =
        HealthCheckJob(
          arcApplicationComponentImpl.applicationModule.`MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper`,
          jobSchedulerCompat,
          userManager,
          dpcSupport
        )
      healthCheckJobService.executorService =
        this.arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider.get() as ListeningExecutorService
    }
  }

  /**
   * The setup producer graph, one per run of setup or post-setup. Every node is a producer factory
   * of the setup modules that takes the production executor and the component monitor first, then
   * its input producers in its constructor's order; each input is the node that produces what the
   * factory's callProducesMethod reads at that position. A node starts on its first get(), after its
   * inputs, so asking for an entry point runs only the nodes that the chosen mode reaches. Values
   * outside the graph come from the application component's producers, the setup parameters and
   * the module, which holds the logger.
   */
  class ArcSetupProducerComponentImpl(
    private val arcApplicationComponentImpl: ArcApplicationComponentImpl,
    private val module: `MainThreadSupport$AndroidHandlerMainThreadSupport`,
    setupParameters: SetupParameters,
  ) {
    // Task-graph runtime: one identity for the process, one component id, one event sink and one
    // execution context per component; the switching factories below read their slots by exact
    // class, so those slots get the raw factories.
    private val taskGraphIdentityProvider: Provider<*> = TaskGraphDependenciesModule_TaskGraphIdentityFactory()
    private val componentIdProvider: Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(taskGraphIdentityProvider, 20))
    private val viewCompatApi30ImplProvider: Provider<*> = CaptivePortalCheckTimer_Factory(11)
    private val taskGraphLoggerAdapterProvider: Provider<*> = DoubleCheck.provider(CloudDpcJobSchedulerImpl_Factory(viewCompatApi30ImplProvider, 5))
    private val taskGraphMonitorProvider: Provider<*> = TaskGraphDependenciesModule_TaskGraphMonitorFactory(taskGraphLoggerAdapterProvider)
    private val producerExecutorProvider: Provider<*> = DoubleCheck.provider(`CloudDpcTaskGraphModule_ProducerExecutorFactory$InstanceHolder`.INSTANCE)
    private val cloudDpcTaskGraphProvider: Provider<*> = DoubleCheck.provider(DisableAppsAction_Factory(viewCompatApi30ImplProvider, taskGraphLoggerAdapterProvider, producerExecutorProvider, 9))
    private val provideExecutionContextProvider: Provider<*> = CloudDpcTaskGraphModule_ProvideExecutionContextFactory(cloudDpcTaskGraphProvider)
    /** Runs every produces method as a task of this component (the switching factory's default case). */
    private val productionImplementationExecutorProvider: Provider<*> = DoubleCheck.provider(DisableAppsAction_Factory(provideExecutionContextProvider, taskGraphMonitorProvider, producerExecutorProvider, 13))
    private val productionComponentMonitorAdapterProvider: Provider<*> = DisableAppsAction_Factory(componentIdProvider, taskGraphMonitorProvider, taskGraphIdentityProvider, 12)
    private val setOfProductionComponentMonitorFactoryProvider: Provider<*> = SetFactory.builder<Any?>(1, 0).addProvider(productionComponentMonitorAdapterProvider).build()
    private val arcSetupProducerComponentProvider: Provider<*> = InstanceFactory.create(this)
    private val productionComponentMonitorProvider: Provider<*> = DoubleCheck.provider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(setOfProductionComponentMonitorFactoryProvider, arcSetupProducerComponentProvider, 14))

    // Setup parameters, android id and the task runners.
    private val setupParametersProducer: Producer<*> = Producers.producerFromProvider(InstanceFactory.create(setupParameters))
    private val produceProvisioningModeProducer: Producer<*> = SetupParametersProducerModule_ProduceProvisioningModeFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, setupParametersProducer)
    private val produceOAuthTokenFromParametersProducer: Producer<*> = SetupParametersProducerModule_ProduceOAuthTokenFromParametersFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, setupParametersProducer)
    private val produceTokenKeyProducer: Producer<*> = SetupParametersProducerModule_ProduceTokenKeyFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceProvisioningModeProducer)
    private val produceAndroidIdProducer: Producer<*> = AndroidIdTaskProducerModule_ProduceAndroidIdFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideSetupResultPreferencesProducer)
    private val produceMainThreadExecutorProducer: Producer<*> = CloudDpcTaskGraphModule_ProduceMainThreadExecutorFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider)
    private val produceSlowTaskExecutorProducer: Producer<*> = CloudDpcTaskGraphModule_ProduceSlowTaskExecutorFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider)
    private val produceSchedulingExecutorProducer: Producer<*> = CloudDpcTaskGraphModule_ProduceSchedulingExecutorFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider)
    private val provideTaskGraphExecutorsProducer: Producer<*> = CloudDpcTaskGraphModule_ProvideTaskGraphExecutorsFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceMainThreadExecutorProducer, produceSlowTaskExecutorProducer, produceSchedulingExecutorProducer)
    private val schedulingExecutorProducer: Producer<*> = SchedulerModule_SchedulingExecutorFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, provideTaskGraphExecutorsProducer)
    private val slowTaskExecutorProducer: Producer<*> = SlowTaskRunnerModule_SlowTaskExecutorFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, provideTaskGraphExecutorsProducer)
    private val taskGraphMonitorProducer: Producer<*> = Producers.producerFromProvider(taskGraphMonitorProvider)
    private val slowAuxiliaryExecutorProducer: Producer<*> = SlowTaskRunnerModule_SlowAuxiliaryExecutorFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, slowTaskExecutorProducer, taskGraphMonitorProducer)
    private val provideExecutionContextProducer: Producer<*> = Producers.producerFromProvider(provideExecutionContextProvider)
    private val taskGraphIdentityProducer: Producer<*> = Producers.producerFromProvider(taskGraphIdentityProvider)
    private val componentIdProducer: Producer<*> = Producers.producerFromProvider(componentIdProvider)
    private val slowTaskRunnerProducer: Producer<*> = SlowTaskRunnerModule_SlowTaskRunnerFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, slowAuxiliaryExecutorProducer, provideExecutionContextProducer, taskGraphIdentityProducer, componentIdProducer)
    private val schedulerProducer: Producer<*> = SchedulerModule_SchedulerFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, schedulingExecutorProducer, provideExecutionContextProducer, taskGraphIdentityProducer, taskGraphMonitorProducer, componentIdProducer)
    /** Transaction timers reported through the enterprise reporting service, as the setup service's own. */
    private val transactionTimerFactoryProducer: Producer<*> = Producers.producerFromProvider(CloudDpcJobSchedulerImpl_Factory(arcApplicationComponentImpl.provideMojoEnterpriseReportingServiceProvider, 8))

    // Pre-setup.
    private val produceMarkSetupStartedProducer: Producer<*> = PreSetupProducerModule_ProduceMarkSetupStartedFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideContextProducer, slowTaskRunnerProducer, arcApplicationComponentImpl.clockProducer)
    private val produceStoreAppsHiddenByDefaultProducer: Producer<*> = PreSetupProducerModule_ProduceStoreAppsHiddenByDefaultFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideContextProducer, arcApplicationComponentImpl.provideDevicePolicyManagerHelperProducer, arcApplicationComponentImpl.provideDevicePolicyManagerProducer, arcApplicationComponentImpl.provideAdminComponentNameProducer, slowTaskRunnerProducer)
    private val produceGrantDangerousPermissionsProducer: Producer<*> = PreSetupProducerModule_ProduceGrantDangerousPermissionsFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideDevicePolicyManagerHelperProducer)
    private val produceApplyAppRestrictionsForSetupProducer: Producer<*> = SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsForSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideGmsCoreRestrictionUtilsProducer, arcApplicationComponentImpl.providePhoneskyRestrictionUtilsProducer)
    /** The system apps helper holds the Context and the PackageManager (switching case 6). */
    private val systemAppsHelperProducer: Producer<*> = Producers.producerFromProvider(DpcSupportModule_ProvideAndroidForWorkAccountFactory(arcApplicationComponentImpl.provideContextProvider, arcApplicationComponentImpl.providePackageManagerProvider, 6, null))
    private val produceEnableSystemAppsProducer: Producer<*> = PreSetupProducerModule_ProduceEnableSystemAppsFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideDevicePolicyManagerHelperProducer, systemAppsHelperProducer, slowTaskRunnerProducer)
    private val producePreSetupProducer: Producer<*> = PreSetupProducerModule_ProducePreSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceMarkSetupStartedProducer, produceStoreAppsHiddenByDefaultProducer, produceGrantDangerousPermissionsProducer, produceApplyAppRestrictionsForSetupProducer, produceEnableSystemAppsProducer)

    // Account.
    private val produceAccountAddedWithOAuthTokenProducer: Producer<*> = ArcAccountProducerModule_ProduceAccountAddedWithOAuthTokenFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceAndroidIdProducer, produceProvisioningModeProducer, produceOAuthTokenFromParametersProducer, arcApplicationComponentImpl.bindAccountUtilProducer, arcApplicationComponentImpl.provideProducerFutureHelperProducer, transactionTimerFactoryProducer, slowTaskRunnerProducer)
    private val produceAddedAccountProducer: Producer<*> = ArcAccountProducerModule_ProduceAddedAccountFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceAndroidIdProducer, produceProvisioningModeProducer, produceAccountAddedWithOAuthTokenProducer)
    private val produceAccountOnDeviceProducer: Producer<*> = AccountProducerModule_ProduceAccountOnDeviceFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideContextProducer, arcApplicationComponentImpl.bindAccountUtilProducer, produceAddedAccountProducer)

    // DM token: stored, or else after the registration step.
    private val produceDmTokenFromStorageOrParametersProducer: Producer<*> = CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromStorageOrParametersFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideContextProducer, produceTokenKeyProducer, slowTaskRunnerProducer)
    private val produceOAuthTokenFromAccountOnDeviceProducer: Producer<*> = CloudDpsRegistrationTaskProducerModule_ProduceOAuthTokenFromAccountOnDeviceFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideContextProducer, produceProvisioningModeProducer, produceAccountOnDeviceProducer, arcApplicationComponentImpl.bindAccountUtilProducer)
    private val produceCloudDpsRegistrationProducer: Producer<*> = ArcCloudDpsRegistrationProducerModule_ProduceCloudDpsRegistrationFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceAndroidIdProducer, produceProvisioningModeProducer, produceOAuthTokenFromAccountOnDeviceProducer, arcApplicationComponentImpl.provideProducerFutureHelperProducer, transactionTimerFactoryProducer, slowTaskRunnerProducer)
    private val produceDmTokenFromCloudDpsProducer: Producer<*> = CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromCloudDpsFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceCloudDpsRegistrationProducer, arcApplicationComponentImpl.provideContextProducer, produceTokenKeyProducer, slowTaskRunnerProducer)
    private val produceDmTokenOnDeviceProducer: Producer<*> = CloudDpsRegistrationTaskProducerModule_ProduceDmTokenOnDeviceFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceDmTokenFromStorageOrParametersProducer, produceDmTokenFromCloudDpsProducer)

    // Policy: the child flow first removes unmanaged accounts; a quarantined device retries.
    private val producePolicyUpdaterProducer: Producer<*> = PolicyProducerModule_ProducePolicyUpdaterFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceTokenKeyProducer, arcApplicationComponentImpl.providePolicyUpdaterFactoryProducer)
    private val produceUnmanagedAccountRemovalProducer: Producer<*> = ArcUnicornProducerModule_ProduceUnmanagedAccountRemovalFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, typed(produceAccountOnDeviceProducer), typed(arcApplicationComponentImpl.provideContextProducer), typed(arcApplicationComponentImpl.simpleTimerFactoryProducer), typed(arcApplicationComponentImpl.provideProducerFutureHelperProducer), typed(slowTaskRunnerProducer), typed(arcApplicationComponentImpl.bindAccountUtilProducer))
    private val producePolicyPreconditionsProducer: Producer<*> = ArcSetupProducerModule_ProducePolicyPreconditionsFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, typed(produceProvisioningModeProducer), typed(produceUnmanagedAccountRemovalProducer))
    private val producePolicyUpdateFirstAttemptProducer: Producer<*> = PolicyProducerModule_ProducePolicyUpdateFirstAttemptFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, producePolicyPreconditionsProducer, producePolicyUpdaterProducer, arcApplicationComponentImpl.provideProducerFutureHelperProducer, transactionTimerFactoryProducer, slowTaskRunnerProducer)
    private val producePolicyUpdateInitialDelayProducer: Producer<*> = PolicyProducerModule_ProducePolicyUpdateInitialDelayFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider)
    private val producePolicyUpdateMultiplierProducer: Producer<*> = PolicyProducerModule_ProducePolicyUpdateMultiplierFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider)
    private val producePolicyUpdateAttemptsProducer: Producer<*> = PolicyProducerModule_ProducePolicyUpdateAttemptsFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider)
    private val producePolicyUpdateRetriedAttemptsProducer: Producer<*> = PolicyProducerModule_ProducePolicyUpdateRetriedAttemptsFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideContextProducer, arcApplicationComponentImpl.provideBroadcastUtilProducer, producePolicyUpdaterProducer, schedulerProducer, arcApplicationComponentImpl.provideProducerFutureHelperProducer, transactionTimerFactoryProducer, producePolicyUpdateInitialDelayProducer, producePolicyUpdateMultiplierProducer, producePolicyUpdateAttemptsProducer, slowTaskRunnerProducer)
    private val producePolicyUpdateProducer: Producer<*> = PolicyProducerModule_ProducePolicyUpdateFactory(typedProvider(productionImplementationExecutorProvider), typedProvider(productionComponentMonitorProvider), typed(producePolicyUpdateFirstAttemptProducer), typed(producePolicyUpdateRetriedAttemptsProducer))

    // Apps, then the setup of each mode.
    private val produceInstallAppsProducer: Producer<*> = PolicyProducerModule_ProduceInstallAppsFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideContextProducer, produceAccountOnDeviceProducer, produceCloudDpsRegistrationProducer, producePolicyUpdateProducer, arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProducer, schedulerProducer, arcApplicationComponentImpl.bindPlaySyncHelperProducer, transactionTimerFactoryProducer, arcApplicationComponentImpl.provideProducerFutureHelperProducer, slowTaskRunnerProducer)
    private val produceArcSetupProducer: Producer<*> = ArcSetupProducerModule_ProduceArcSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideContextProducer, producePolicyUpdateProducer, produceInstallAppsProducer, produceDmTokenOnDeviceProducer, produceAccountOnDeviceProducer)
    private val produceOfflineDemoModeSetupProducer: Producer<*> = ArcSetupProducerModule_ProduceOfflineDemoModeSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, typed(producePolicyUpdateProducer))
    private val updateUdcDeviceLevelBitsProducer: Producer<*> = ArcUnicornProducerModule_UpdateUdcDeviceLevelBitsFactory(module, productionImplementationExecutorProvider, productionComponentMonitorProvider, typed(arcApplicationComponentImpl.provideContextProducer), typed(produceProvisioningModeProducer), typed(produceAccountOnDeviceProducer), typed(arcApplicationComponentImpl.simpleTimerFactoryProducer), typed(arcApplicationComponentImpl.provideProducerFutureHelperProducer), typed(slowTaskRunnerProducer), typed(arcApplicationComponentImpl.provideDeviceConfigurationProxyProducer))
    private val produceUnicornAccountSetupProducer: Producer<*> = ArcSetupProducerModule_ProduceUnicornAccountSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, typed(arcApplicationComponentImpl.provideContextProducer), typed(producePolicyUpdateProducer), typed(produceAccountOnDeviceProducer), typed(updateUdcDeviceLevelBitsProducer))
    private val produceBeginSetupProducer: Producer<*> = ArcSetupProducerModule_ProduceBeginSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceProvisioningModeProducer, producePreSetupProducer, produceArcSetupProducer, produceUnicornAccountSetupProducer, produceOfflineDemoModeSetupProducer, arcApplicationComponentImpl.provideDevicePolicyManagerHelperProducer)
    /** Runs setup for the parameters' mode; its future yields true once setup is done. */
    @JvmField val startSetupEntryPoint: Producer<*> = ArcSetupProducerModule_ProduceSetupDoneFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, typed(produceBeginSetupProducer))

    // Post-setup.
    private val produceClearAppRestrictionsForSetupProducer: Producer<*> = SetupRestrictionsProducerModule_ProduceClearAppRestrictionsForSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideGmsCoreRestrictionUtilsProducer, arcApplicationComponentImpl.providePhoneskyRestrictionUtilsProducer)
    private val produceApplyAppRestrictionsPostSetupProducer: Producer<*> = SetupRestrictionsProducerModule_ProduceApplyAppRestrictionsPostSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, arcApplicationComponentImpl.provideGmsCoreRestrictionUtilsProducer)
    private val produceReapplyPoliciesPostSetupProducer: Producer<*> = PolicyProducerModule_ProduceReapplyPoliciesPostSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, producePolicyUpdaterProducer)
    /** Clears the setup restrictions, sets the post-setup ones and re-applies the cached policy. */
    @JvmField val startPostSetupEntryPoint: Producer<*> = PostSetupProducerModule_ProducePostSetupFactory(productionImplementationExecutorProvider, productionComponentMonitorProvider, produceClearAppRestrictionsForSetupProducer, produceApplyAppRestrictionsPostSetupProducer, produceReapplyPoliciesPostSetupProducer)

    /** Hands an untyped node to a factory parameter typed with its value type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(producer: Producer<*>): Producer<T> = producer as Producer<T>

    @Suppress("UNCHECKED_CAST")
    private fun <T> typedProvider(provider: Provider<*>): javax.inject.Provider<T> = provider as javax.inject.Provider<T>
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
