/*
 * Builds, on request, one of ten kinds of object for a Dagger graph: a permission action, a
 * key-pair install action, an app visibility controller, three policy handlers, a Play sync job, a
 * package change handler, a WorkQueue or a Mojo enterprise reporting service. One class serves all
 * ten. The int stored at construction picks the branch get() takes, and the five Provider fields
 * are generic slots whose meaning depends on that branch. The constructors differ only in the
 * order they accept the slots. Whoever wires the graph must put each provider in the slot the
 * chosen branch casts, because a mismatch surfaces only when get() runs.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions.impl;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideAccessibilityManagerFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideDevicePolicyManagerFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvidePackageManagerFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.DroidGuardClientProxyImpl_Factory;
import com.google.android.apps.work.clouddpc.arc.base.integ.gsf.GservicesWrapper;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobScheduler;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityControllerImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceResolver;
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceResolver_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.CredentialsConfigDisabledHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.EnableSystemAppHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.PermittedAccessibilityServicesHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PolicyRequirementsVerifier_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.jobs.PlaySyncJob;
import com.google.android.apps.work.clouddpc.arc.base.policy.jobs.PlaySyncJobConfigFactory_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl.PackageChangeHandlerImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl.PlaySyncHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl.PlaySyncHelperImpl_Factory;
import com.google.android.apps.work.clouddpc.arc.base.reporting.ReportingManager;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.android.apps.work.clouddpc.arc.reporting.MojoEnterpriseReportingService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors$ScheduledListeningDecorator;

import dagger.internal.Factory;
import dagger.internal.MapFactory;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlinx.coroutines.scheduling.WorkQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * As a Dagger Factory, callers see only get(). Nothing is cached here, so every call runs one
 * switch branch from start to end and returns a newly constructed object.
 */
public final class PermissionAction_Factory implements Factory {
    // Selects which binding get() builds from the five providers.
    private final int switchingField;
    /**
     * The slots are set once in a constructor and never reassigned. Which value a slot yields
     * depends on switchingField. In case 2, for example, packageManagerProvider yields the
     * EventBus and clockProvider yields the visibility util.
     */
    private final Provider devicePolicyManagerProvider;
    private final Provider adminComponentNameProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider packageManagerProvider;
    private final Provider clockProvider;

    /**
     * This is the only overload without a trailing tag parameter. It takes the slots in the order
     * case 0 reads them: device policy manager, admin component, helper, package manager, clock.
     */
    public PermissionAction_Factory(Provider devicePolicyManagerProvider, Provider adminComponentNameProvider,
            Provider devicePolicyManagerHelperProvider, Provider packageManagerProvider, Provider clockProvider,
            int switchingField) {
        this.switchingField = switchingField;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * The byte[] parameter is never read. All nine constructors take five Providers and an int, so
     * only the type of this last argument lets Java tell them apart. The slot order matches the
     * order case 1 reads them.
     */
    public PermissionAction_Factory(Provider devicePolicyManagerHelperProvider, Provider adminComponentNameProvider,
            Provider packageManagerProvider, Provider devicePolicyManagerProvider, Provider clockProvider,
            int switchingField, byte[] overloadTag) {
        this.switchingField = switchingField;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * The char[] tag only selects this overload. Its order (helper, clock, device policy manager,
     * admin, package manager) matches the read order of both case 2 and case 5.
     */
    public PermissionAction_Factory(Provider devicePolicyManagerHelperProvider, Provider clockProvider,
            Provider devicePolicyManagerProvider, Provider adminComponentNameProvider, Provider packageManagerProvider,
            int switchingField, char[] overloadTag) {
        this.switchingField = switchingField;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.clockProvider = clockProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.packageManagerProvider = packageManagerProvider;
    }

    /**
     * The float[] tag only selects this overload. Its slot order (clock, helper, admin, package
     * manager, device policy manager) is the order case 6 reads them.
     */
    public PermissionAction_Factory(Provider clockProvider, Provider devicePolicyManagerHelperProvider,
            Provider adminComponentNameProvider, Provider packageManagerProvider, Provider devicePolicyManagerProvider,
            int switchingField, float[] overloadTag) {
        this.switchingField = switchingField;
        this.clockProvider = clockProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
    }

    /**
     * The int[] tag only selects this overload. Its slot order (clock, admin, device policy
     * manager, helper, package manager) is the order case 4 reads them.
     */
    public PermissionAction_Factory(Provider clockProvider, Provider adminComponentNameProvider,
            Provider devicePolicyManagerProvider, Provider devicePolicyManagerHelperProvider,
            Provider packageManagerProvider, int switchingField, int[] overloadTag) {
        this.switchingField = switchingField;
        this.clockProvider = clockProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.packageManagerProvider = packageManagerProvider;
    }

    /**
     * The short[] tag only selects this overload. Its slot order (clock, helper, device policy
     * manager, admin, package manager) is the order case 3 reads them.
     */
    public PermissionAction_Factory(Provider clockProvider, Provider devicePolicyManagerHelperProvider,
            Provider devicePolicyManagerProvider, Provider adminComponentNameProvider, Provider packageManagerProvider,
            int switchingField, short[] overloadTag) {
        this.switchingField = switchingField;
        this.clockProvider = clockProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.packageManagerProvider = packageManagerProvider;
    }

    /**
     * The byte[][] tag only selects this overload. Its slot order (clock, helper, admin, device
     * policy manager, package manager) is the order case 7 reads them.
     */
    public PermissionAction_Factory(Provider clockProvider, Provider devicePolicyManagerHelperProvider,
            Provider adminComponentNameProvider, Provider devicePolicyManagerProvider, Provider packageManagerProvider,
            int switchingField, byte[][] overloadTag) {
        this.switchingField = switchingField;
        this.clockProvider = clockProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.packageManagerProvider = packageManagerProvider;
    }

    /**
     * The char[][] tag only selects this overload. Its slot order (helper, package manager, device
     * policy manager, clock, admin) is the order case 8 reads them.
     */
    public PermissionAction_Factory(Provider devicePolicyManagerHelperProvider, Provider packageManagerProvider,
            Provider devicePolicyManagerProvider, Provider clockProvider, Provider adminComponentNameProvider,
            int switchingField, char[][] overloadTag) {
        this.switchingField = switchingField;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.clockProvider = clockProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
    }

    /**
     * The short[][] tag only selects this overload. Its slot order (admin, helper, package
     * manager, clock, device policy manager) is the order the default branch reads them.
     */
    public PermissionAction_Factory(Provider adminComponentNameProvider, Provider devicePolicyManagerHelperProvider,
            Provider packageManagerProvider, Provider clockProvider, Provider devicePolicyManagerProvider,
            int switchingField, short[][] overloadTag) {
        this.switchingField = switchingField;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.clockProvider = clockProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
    }

    /**
     * Switches on switchingField, calls get() on each needed slot once in the order written, casts
     * each result and passes it to a constructor. Where a slot is cast to a concrete factory class
     * and that class's own get() is called, the slot must hold exactly that factory, not just any
     * Provider. A slot of the wrong type throws ClassCastException here, not when this factory is
     * built.
     */
    @Override
    public final Object get() {
        // Every case returns, so nothing falls through. Any value outside 0 to 8, including a
        // negative one, reaches default.
        switch (switchingField) {
            // All five slots are read under their own names. The values go to PermissionAction in
            // the same order the slots are declared.
            case 0: {
                DevicePolicyManager devicePolicyManager =
                        ((SystemServiceModule_ProvideDevicePolicyManagerFactory) devicePolicyManagerProvider).get();
                ComponentName adminComponentName = (ComponentName) adminComponentNameProvider.get();
                DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) devicePolicyManagerHelperProvider.get();
                PackageManager packageManager =
                        ((SystemServiceModule_ProvidePackageManagerFactory) packageManagerProvider).get();
                ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl) clockProvider.get();
                return new PermissionAction(devicePolicyManager, adminComponentName, helper, packageManager, clock);
            }
            // Context comes from devicePolicyManagerHelperProvider, the device policy manager from
            // packageManagerProvider and the helper from devicePolicyManagerProvider. The admin
            // component and the clock stay in their own slots.
            case 1: {
                Context context = ((ApplicationModule_ProvideContextFactory) devicePolicyManagerHelperProvider).get();
                ComponentName adminComponentName = (ComponentName) adminComponentNameProvider.get();
                DevicePolicyManager devicePolicyManager =
                        ((SystemServiceModule_ProvideDevicePolicyManagerFactory) packageManagerProvider).get();
                DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) devicePolicyManagerProvider.get();
                ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl) clockProvider.get();
                return new InstallKeyPairAction(context, adminComponentName, devicePolicyManager, helper, clock);
            }
            // No clock or helper is involved here. clockProvider must be an
            // ApplicationsVisibilityUtilImpl_Factory, and packageManagerProvider supplies the
            // EventBus handed to the controller.
            case 2: {
                Context context = ((ApplicationModule_ProvideContextFactory) devicePolicyManagerHelperProvider).get();
                ApplicationsVisibilityUtilImpl visibilityUtil =
                        ((ApplicationsVisibilityUtilImpl_Factory) clockProvider).get();
                DevicePolicyManager devicePolicyManager =
                        ((SystemServiceModule_ProvideDevicePolicyManagerFactory) devicePolicyManagerProvider).get();
                ComponentName adminComponentName = (ComponentName) adminComponentNameProvider.get();
                EventBus eventBus = (EventBus) packageManagerProvider.get();
                return new ApplicationsVisibilityControllerImpl(
                        context, visibilityUtil, devicePolicyManager, adminComponentName, eventBus);
            }
            // Here devicePolicyManagerHelperProvider yields the device policy manager and
            // devicePolicyManagerProvider yields the helper. packageManagerProvider must be a
            // PolicyRequirementsVerifier_Factory, whose result is typed
            // MainThreadSupport$AndroidHandlerMainThreadSupport.
            case 3: {
                Context context = ((ApplicationModule_ProvideContextFactory) clockProvider).get();
                DevicePolicyManager devicePolicyManager =
                        ((SystemServiceModule_ProvideDevicePolicyManagerFactory) devicePolicyManagerHelperProvider).get();
                DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) devicePolicyManagerProvider.get();
                ComponentName adminComponentName = (ComponentName) adminComponentNameProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport verifier =
                        ((PolicyRequirementsVerifier_Factory) packageManagerProvider).get();
                return new CredentialsConfigDisabledHandler_Verified(
                        context, devicePolicyManager, helper, adminComponentName, verifier);
            }
            // As in case 3, Context comes from clockProvider and the verifier from
            // packageManagerProvider. Unlike case 3, the device policy manager and the helper are
            // read from the slots that bear their names.
            case 4: {
                Context context = ((ApplicationModule_ProvideContextFactory) clockProvider).get();
                ComponentName adminComponentName = (ComponentName) adminComponentNameProvider.get();
                DevicePolicyManager devicePolicyManager =
                        ((SystemServiceModule_ProvideDevicePolicyManagerFactory) devicePolicyManagerProvider).get();
                DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) devicePolicyManagerHelperProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport verifier =
                        ((PolicyRequirementsVerifier_Factory) packageManagerProvider).get();
                return new EnableSystemAppHandler_Verified(context, adminComponentName, devicePolicyManager, verifier);
            }
            // The admin component comes from clockProvider. The AccessibilityManager comes from
            // adminComponentNameProvider, which must be a
            // SystemServiceModule_ProvideAccessibilityManagerFactory, and the verifier comes from
            // packageManagerProvider as in cases 3 and 4.
            case 5: {
                Context context = ((ApplicationModule_ProvideContextFactory) devicePolicyManagerHelperProvider).get();
                ComponentName adminComponentName = (ComponentName) clockProvider.get();
                DevicePolicyManager devicePolicyManager =
                        ((SystemServiceModule_ProvideDevicePolicyManagerFactory) devicePolicyManagerProvider).get();
                AccessibilityManager accessibilityManager =
                        ((SystemServiceModule_ProvideAccessibilityManagerFactory) adminComponentNameProvider).get();
                MainThreadSupport$AndroidHandlerMainThreadSupport verifier =
                        ((PolicyRequirementsVerifier_Factory) packageManagerProvider).get();
                return new PermittedAccessibilityServicesHandler_Verified(
                        context, adminComponentName, devicePolicyManager, accessibilityManager, verifier);
            }
            // No device policy manager or admin component is built here. packageManagerProvider
            // must be a PlaySyncJobConfigFactory_Factory and devicePolicyManagerProvider a
            // PlaySyncHelperImpl_Factory, while the executor service and scheduler come from plain
            // Provider calls.
            case 6: {
                Context context = ((ApplicationModule_ProvideContextFactory) clockProvider).get();
                ListeningExecutorService executorService =
                        (ListeningExecutorService) devicePolicyManagerHelperProvider.get();
                CloudDpcJobScheduler scheduler = (CloudDpcJobScheduler) adminComponentNameProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport jobConfigFactory =
                        ((PlaySyncJobConfigFactory_Factory) packageManagerProvider).get();
                PlaySyncHelperImpl playSyncHelper = ((PlaySyncHelperImpl_Factory) devicePolicyManagerProvider).get();
                return new PlaySyncJob(context, executorService, scheduler, jobConfigFactory, playSyncHelper);
            }
            // Apart from the Context slot, no slot is cast to a concrete factory class. Any
            // Provider that returns the expected type therefore works for the other four slots.
            case 7: {
                Context context = ((ApplicationModule_ProvideContextFactory) clockProvider).get();
                DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) devicePolicyManagerHelperProvider.get();
                ApplicationsVisibilityController controller =
                        (ApplicationsVisibilityController) adminComponentNameProvider.get();
                MoreExecutors$ScheduledListeningDecorator executor =
                        (MoreExecutors$ScheduledListeningDecorator) devicePolicyManagerProvider.get();
                CloudDpcJobSchedulerCompat schedulerCompat = (CloudDpcJobSchedulerCompat) packageManagerProvider.get();
                return new PackageChangeHandlerImpl(context, helper, controller, executor, schedulerCompat);
            }
            // devicePolicyManagerProvider must be a Dagger MapFactory, and its map is passed on
            // without type arguments. clockProvider must be a ComplianceResolver_Factory, and the
            // clock value comes from adminComponentNameProvider.
            case 8: {
                Context context = ((ApplicationModule_ProvideContextFactory) devicePolicyManagerHelperProvider).get();
                MojoPolicyService policyService = (MojoPolicyService) packageManagerProvider.get();
                Map handlers = ((MapFactory) devicePolicyManagerProvider).get();
                ComplianceResolver resolver = ((ComplianceResolver_Factory) clockProvider).get();
                ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl) adminComponentNameProvider.get();
                return new WorkQueue(context, policyService, handlers, resolver, clock);
            }
            // Reached for 9 and for any other value not handled above. Context comes from
            // adminComponentNameProvider and the DroidGuard client from clockProvider, which must
            // be a DroidGuardClientProxyImpl_Factory.
            default: {
                Context context = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                ListeningExecutorService executorService =
                        (ListeningExecutorService) devicePolicyManagerHelperProvider.get();
                // The Mojo executor comes from a static call rather than from a slot, so this
                // branch still needs only five slots for six constructor arguments.
                Executor mojoExecutor = ViewCompat$Api28Impl.provideMojoThreadExecutor();
                ReportingManager reportingManager = (ReportingManager) packageManagerProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport droidGuardClient =
                        ((DroidGuardClientProxyImpl_Factory) clockProvider).get();
                GservicesWrapper gservices = (GservicesWrapper) devicePolicyManagerProvider.get();
                CaptivePortalCheckTimer_Factory.getTen().longValue();
                CaptivePortalCheckTimer_Factory.getSixty().longValue();
                return new MojoEnterpriseReportingService(
                        context, executorService, mojoExecutor, reportingManager, droidGuardClient, gservices);
            }
        }
    }
}
