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
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Provider;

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
                return new GservicesLoader(context, componentName);
            case 1:
                // Passes the providers themselves, not their values, in DpcSupportImpl's
                // constructor order: the account-support provider first, then the
                // managed-configurations provider.
                return new DpcSupportImpl(adminComponentNameProvider, contextProvider);
            case 2:
                // From here on, the Context comes from adminComponentNameProvider and the other
                // dependency from contextProvider.
                return new GservicesWrapperImpl(
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get(),
                        (OverrideGservices) contextProvider.get());
            case 3:
                // Cases 3, 4, 5, 12 and 13 share one shape: a Context plus a verifier taken from a
                // PolicyRequirementsVerifier_Factory, differing only in the handler class built.
                return new MaintenanceWindowHandler_Verified(
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get(),
                        ((PolicyRequirementsVerifier_Factory) contextProvider).get());
            case 4:
                return new PermissionGrantsHandler_Verified(
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get(),
                        ((PolicyRequirementsVerifier_Factory) contextProvider).get());
            case 5:
                return new PrivateKeySelectionEnabledHandler_Verified(
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get(),
                        ((PolicyRequirementsVerifier_Factory) contextProvider).get());
            case 6:
                // Same class as case 0, but built through its PackageManager constructor.
                return new GservicesLoader(
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get(),
                        ((SystemServiceModule_ProvidePackageManagerFactory) contextProvider).get());
            case 7:
                URL url = (URL) adminComponentNameProvider.get();
                ListeningExecutorService listeningExecutorService = (ListeningExecutorService) contextProvider.get();
                return new NetworkUtilsImpl(url);
            case 8:
                // Requires a MapFactory, whose get supplies the map handed to the command executor
                // along with the listening executor.
                return new ArcCommandExecutor((ListeningExecutorService) contextProvider.get(),
                        ((MapFactory) adminComponentNameProvider).get());
            case 9:
                // Needs adminComponentNameProvider to be a DeviceConfigurationProxyImpl_Factory;
                // here contextProvider yields the listening executor.
                return new ArcUnicornUdcJob(
                        ((DeviceConfigurationProxyImpl_Factory) adminComponentNameProvider).get(),
                        (ListeningExecutorService) contextProvider.get());
            case 10:
                Context kioskContext = ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get();
                ListeningExecutorService kioskExecutorService = (ListeningExecutorService) contextProvider.get();
                // This executor comes from a static provider method, not from either stored
                // provider.
                Executor mojoThreadExecutor = ViewCompat$Api28Impl.provideMojoThreadExecutor();
                CaptivePortalCheckTimer_Factory.getTen().longValue();
                CaptivePortalCheckTimer_Factory.getSixty().longValue();
                return new MojoKioskSessionService(kioskContext, kioskExecutorService, mojoThreadExecutor);
            case 11:
                // The order is reversed here: the policy service comes from contextProvider, and
                // the Context comes second.
                return new ArcPolicyPuller((MojoPolicyService) contextProvider.get(),
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get());
            case 12:
                return new ApkCacheHandler_Verified(
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get(),
                        ((PolicyRequirementsVerifier_Factory) contextProvider).get());
            case 13:
                return new ArcStatusReportingHandler_Verified(
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get(),
                        ((PolicyRequirementsVerifier_Factory) contextProvider).get());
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
                return new ArcMaintenanceWindowSessionCallback(
                        ((ApplicationModule_ProvideContextFactory) adminComponentNameProvider).get(),
                        (MojoKioskSessionService) contextProvider.get());
        }
    }
}
