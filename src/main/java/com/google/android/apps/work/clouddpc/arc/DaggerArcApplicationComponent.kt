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
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PolicyRequirementsVerifier_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.jobs.PlaySyncJobConfigFactory_Factory
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl.PlaySyncHelperImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.CollectorFactory_Factory
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.AppInfoCollector_Factory
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.DeviceSettingsInfoCollector_Factory
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.SimpleTimerFactory_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AccountUtilImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.action.impl.BlockHelperImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.CloudDpcExecutorsImpl_Factory
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.ConcurrencyModule_ProvideEventBusFactory
import com.google.android.apps.work.clouddpc.arc.base.util.content.PreferencesModule_ProvideSetupResultPreferencesFactory
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl_Factory
import com.google.android.apps.work.clouddpc.arc.jobs.ArcProvisioningJob_Factory
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob_Factory
import com.google.android.apps.work.clouddpc.arc.modules.ArcEnvironmentModule_ProvideArcSetupServiceClassFactory
import com.google.android.apps.work.clouddpc.arc.modules.ArcEnvironmentModule_ProvideCaptivePortalCheckUrlFactory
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

import org.greenrobot.eventbus.MainThreadSupport.AndroidHandlerMainThreadSupport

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
  class ArcApplicationComponentImpl(@JvmField val applicationModule: AndroidHandlerMainThreadSupport) {
    /**
     * Self reference kept as a field so arcSetupHelperImpl can hand this component to
     * GoogleApiAvailabilityCache.
     */
    @JvmField val arcApplicationComponentImpl:ArcApplicationComponentImpl = this;
    /**
     * Root of the graph: nearly every factory below takes this provider, so any change in how the
     * module yields its Context reaches every binding.
     */
    @JvmField val provideContextProvider:Provider<*> = ApplicationModule_ProvideContextFactory(applicationModule)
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
    @JvmField val provideEventBusProvider:Provider<*> = DoubleCheck.provider(ConcurrencyModule_ProvideEventBusFactory.InstanceHolder.INSTANCE)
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
    private val mapOfIntegerAndDeviceActionProvider:Provider<*> = AndroidHandlerMainThreadSupport(4, null as ByteArray?).run {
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
    private val provideCaptivePortalCheckUrlProvider:Provider<*> = DoubleCheck.provider(ArcEnvironmentModule_ProvideCaptivePortalCheckUrlFactory.InstanceHolder.INSTANCE)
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
    private val keyGrantSubHandlerImplProvider:Provider<*> = KeyGrantSubHandlerImpl_Factory(providesKeyGrantDatabaseProvider, provideDevicePolicyManagerHelperProvider)
    private val choosePrivateKeyRuleHandler_VerifiedProvider:Provider<*> = DisableAppsAction_Factory(provideContextProvider, keyGrantSubHandlerImplProvider, policyRequirementsVerifierProvider, 5, null as BooleanArray?)
    private val provideAccessibilityManagerProvider:Provider<*> = SystemServiceModule_ProvideAccessibilityManagerFactory(provideContextProvider)
    /**
     * Accessibility handler also takes the accessibility manager provider created just above.
     */
    private val permittedAccessibilityServicesHandler_VerifiedProvider:Provider<*> = PermissionAction_Factory(provideContextProvider, provideAdminComponentNameProvider, provideDevicePolicyManagerProvider, provideAccessibilityManagerProvider, policyRequirementsVerifierProvider, 5, null as CharArray?)
    // Policy handlers keyed by policy field name
    private val forPolicyApplicatorMapOfStringAndProviderOfPolicyHandlerProvider:Provider<*> = AndroidHandlerMainThreadSupport(26, null as ByteArray?).run {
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
    private val provideArcSetupServiceClassProvider:Provider<*> = DoubleCheck.provider(ArcEnvironmentModule_ProvideArcSetupServiceClassFactory.InstanceHolder.INSTANCE)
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
    @JvmField val bindsAppInstallEventsProvider:Provider<*> = DoubleCheck.provider(DisableAppsAction_Factory(mojoPolicyServiceProvider, provideCachedThreadListeningExecutorServiceProvider, clockProvider, 1, null as ByteArray?))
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
    @JvmField val simpleTimerFactoryProducer:Producer<*> = Producers.producerFromProvider(SimpleTimerFactory_Factory.InstanceHolder.INSTANCE)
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
}
