/*
 * Builds one object per get call, picking the kind by the case index fixed at construction and
 * feeding it values pulled from the two stored providers. The field names fit only case 0: in most
 * other cases adminComponentNameProvider supplies the Context and contextProvider supplies the
 * second dependency. Many branches cast a provider to a concrete factory class before calling get,
 * so the wiring must pass exactly that class for the chosen index or get throws
 * ClassCastException. Nothing is cached here, and every call resolves the providers again.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvidePackageManagerFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.gsf.GservicesWrapperImpl;
import com.google.android.apps.work.clouddpc.arc.base.integ.gsf.OverrideGservices;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.MaintenanceWindowHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.PermissionGrantsHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.PrivateKeySelectionEnabledHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PolicyRequirementsVerifier_Factory;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory;
import com.google.android.apps.work.clouddpc.arc.base.util.network.impl.NetworkUtilsImpl;
import com.google.android.apps.work.clouddpc.arc.command.ArcCommandExecutor;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl_Factory;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornUdcJob;
import com.google.android.apps.work.clouddpc.arc.kiosk.MojoKioskSessionService;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyPuller;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.android.apps.work.clouddpc.arc.policy.handlers.ApkCacheHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.policy.handlers.ArcStatusReportingHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.util.pm.packageinstaller.ArcMaintenanceWindowSessionCallback;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;
import dagger.producers.monitoring.ProductionComponentMonitor;
import dagger.producers.monitoring.ProductionComponentMonitor$Factory;
import dagger.producers.monitoring.internal.Monitors;
import dagger.producers.monitoring.internal.Monitors$DelegatingProductionComponentMonitor$Factory;
import dagger.producers.monitoring.internal.Monitors$NonThrowingProductionComponentMonitor$Factory;

import java.net.URL;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Switching provider that builds the object selected by its case index from two providers.
 */
public final class DpcSupportModule_ProvideAndroidForWorkAccountFactory implements Factory {
    /**
     * Fixed at construction and selects the branch in get; any value outside 0..14 takes the
     * default branch.
     */
    private final int caseIndex;
    private final Provider contextProvider;
    /**
     * Despite its name, this provider supplies the Context in most branches; it yields the
     * component name only in case 0.
     */
    private final Provider adminComponentNameProvider;

    /**
     * Standard argument order: context provider first, then admin component provider.
     */
    public DpcSupportModule_ProvideAndroidForWorkAccountFactory(Provider contextProvider,
            Provider adminComponentNameProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
    }

    /**
     * The byte array is never read; it only selects this overload, which takes the two providers
     * in swapped order. For example, (a, b, 2, marker) stores a as adminComponentNameProvider and
     * b as contextProvider.
     */
    public DpcSupportModule_ProvideAndroidForWorkAccountFactory(Provider adminComponentNameProvider,
            Provider contextProvider, int caseIndex, byte[] reversedOrderMarker) {
        this.caseIndex = caseIndex;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                // Case 0 needs contextProvider to be an ApplicationModule_ProvideContextFactory;
                // the cast fails otherwise.
                Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).get();
                ComponentName componentName = (ComponentName) adminComponentNameProvider.get();
                return new GservicesLoader((Context) context, (ComponentName) componentName);
            case 1:
                Provider provideLoggingContextProvider = this.contextProvider;
                // Passes the providers themselves, not their values, in DpcSupportImpl's
                // constructor order: the account-support provider first, then the
                // managed-configurations provider.
                return new DpcSupportImpl((Provider) adminComponentNameProvider, provideLoggingContextProvider);
            case 2:
                Provider contextProvider2 = this.contextProvider;
                // From here on, the Context comes from adminComponentNameProvider and the other
                // dependency from contextProvider.
                Context context2 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                OverrideGservices overrideGservices = (OverrideGservices) contextProvider2.get();
                return new GservicesWrapperImpl(context2, (OverrideGservices) overrideGservices);
            case 3:
                Provider contextProvider3 = this.contextProvider;
                Context context3 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                MainThreadSupport$AndroidHandlerMainThreadSupport requirementsVerifier = ((PolicyRequirementsVerifier_Factory) contextProvider3).get();
                // Cases 3, 4, 5, 12 and 13 share one shape: a Context plus a verifier taken from a
                // PolicyRequirementsVerifier_Factory, differing only in the handler class built.
                return new MaintenanceWindowHandler_Verified((Context) context3, (MainThreadSupport$AndroidHandlerMainThreadSupport) requirementsVerifier);
            case 4:
                Provider contextProvider4 = this.contextProvider;
                Context context4 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                MainThreadSupport$AndroidHandlerMainThreadSupport requirementsVerifier2 = ((PolicyRequirementsVerifier_Factory) contextProvider4).get();
                return new PermissionGrantsHandler_Verified((Context) context4, (MainThreadSupport$AndroidHandlerMainThreadSupport) requirementsVerifier2);
            case 5:
                Provider contextProvider5 = this.contextProvider;
                Context context5 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                MainThreadSupport$AndroidHandlerMainThreadSupport requirementsVerifier3 = ((PolicyRequirementsVerifier_Factory) contextProvider5).get();
                return new PrivateKeySelectionEnabledHandler_Verified((Context) context5, (MainThreadSupport$AndroidHandlerMainThreadSupport) requirementsVerifier3);
            case 6:
                Provider contextProvider6 = this.contextProvider;
                Context context6 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                PackageManager packageManager = ((SystemServiceModule_ProvidePackageManagerFactory) contextProvider6).get();
                // Same class as case 0, but built through its PackageManager constructor.
                return new GservicesLoader((Context) context6, (PackageManager) packageManager);
            case 7:
                URL url = (URL) adminComponentNameProvider.get();
                ListeningExecutorService listeningExecutorService = (ListeningExecutorService) contextProvider.get();
                return new NetworkUtilsImpl(url);
            case 8:
                ListeningExecutorService listeningExecutorService2 = (ListeningExecutorService) contextProvider.get();
                // Requires a MapFactory, whose get supplies the map handed to the command executor
                // along with the listening executor.
                Map map = ((MapFactory) adminComponentNameProvider).get();
                return new ArcCommandExecutor(listeningExecutorService2, map);
            case 9:
                Provider contextProvider7 = this.contextProvider;
                DeviceConfigurationProxyImpl deviceConfigurationProxyImpl = ((DeviceConfigurationProxyImpl_Factory) adminComponentNameProvider).get();
                ListeningExecutorService listeningExecutorService3 = (ListeningExecutorService) contextProvider7.get();
                // Needs adminComponentNameProvider to be a DeviceConfigurationProxyImpl_Factory;
                // here contextProvider yields the listening executor.
                return new ArcUnicornUdcJob(deviceConfigurationProxyImpl, listeningExecutorService3);
            case 10:
                Provider contextProvider8 = this.contextProvider;
                Context context7 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                ListeningExecutorService listeningExecutorService4 = (ListeningExecutorService) contextProvider8.get();
                // This executor comes from a static provider method, not from either stored
                // provider.
                Executor provideMojoThreadExecutor = ViewCompat$Api28Impl.provideMojoThreadExecutor();
                CaptivePortalCheckTimer_Factory.getTen().longValue();
                CaptivePortalCheckTimer_Factory.getSixty().longValue();
                return new MojoKioskSessionService((Context) context7, (ListeningExecutorService) listeningExecutorService4,
                        (Executor) provideMojoThreadExecutor);
            case 11:
                // The order is reversed here: the policy service comes from contextProvider, and
                // the Context comes second.
                MojoPolicyService mojoPolicyService = (MojoPolicyService) contextProvider.get();
                Context context8 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                return new ArcPolicyPuller((MojoPolicyService) mojoPolicyService, (Context) context8);
            case 12:
                Provider contextProvider9 = this.contextProvider;
                Context context9 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                MainThreadSupport$AndroidHandlerMainThreadSupport requirementsVerifier4 = ((PolicyRequirementsVerifier_Factory) contextProvider9).get();
                return new ApkCacheHandler_Verified((Context) context9, (MainThreadSupport$AndroidHandlerMainThreadSupport) requirementsVerifier4);
            case 13:
                Provider contextProvider10 = this.contextProvider;
                Context context10 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                MainThreadSupport$AndroidHandlerMainThreadSupport requirementsVerifier5 = ((PolicyRequirementsVerifier_Factory) contextProvider10).get();
                return new ArcStatusReportingHandler_Verified((Context) context10,
                        (MainThreadSupport$AndroidHandlerMainThreadSupport) requirementsVerifier5);
            case 14:
                Logger logger = Monitors.logger;
                Provider monitorFactoriesProvider = this.contextProvider;
                Provider componentProvider = this.adminComponentNameProvider;
                ProductionComponentMonitor monitor;
                try {
                    // Case 14 treats contextProvider as the set of monitor factories and
                    // adminComponentNameProvider as an InstanceFactory whose instance is passed to
                    // create.
                    Collection monitorFactories = ((SetFactory) monitorFactoriesProvider).get();
                    // No factories: no-op; one: wrapped so it never throws; several: delegating factory.
                    monitor = (monitorFactories.isEmpty() ? ProductionComponentMonitor$Factory.NO_OP_FACTORY
                            : monitorFactories.size() == 1
                            ? new Monitors$NonThrowingProductionComponentMonitor$Factory((ProductionComponentMonitor$Factory) ApplicationsVisibilityChangedEvent.getOnlyElement(monitorFactories))
                            : new Monitors$DelegatingProductionComponentMonitor$Factory(monitorFactories))
                            .create(((InstanceFactory) componentProvider).instance);
                } catch (RuntimeException e) {
                    // Any RuntimeException from reading the set, casting or creating the monitor
                    // is logged at SEVERE and replaced by the no-op monitor, so this branch
                    // returns a monitor instead of throwing.
                    Monitors.logger.logp(Level.SEVERE, "dagger.producers.monitoring.internal.Monitors",
                            "createMonitorForComponent", "RuntimeException while constructing monitor factories.",
                            e);
                    monitor = ProductionComponentMonitor.NO_OP;
                }
                return monitor;
            // Reached for every index not listed above, such as 15 or -1, and builds a
            // maintenance-window session callback from the Context and a kiosk session service.
            default:
                Provider contextProvider11 = this.contextProvider;
                Context context11 = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                MojoKioskSessionService mojoKioskSessionService = (MojoKioskSessionService) contextProvider11.get();
                return new ArcMaintenanceWindowSessionCallback((Context) context11,
                        (MojoKioskSessionService) mojoKioskSessionService);
        }
    }
}
