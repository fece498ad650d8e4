/*
 * One Provider-based factory serves fourteen bindings. The int passed to the constructor picks
 * which object get builds, and the three provider fields act as generic slots whose names match
 * their contents only for the DisableAppsAction case. Each get call resolves its providers again
 * and constructs a new object, and nothing is cached here. Several cases cast a slot to a concrete
 * generated factory type, so wiring a different provider into that slot fails with
 * ClassCastException when get runs.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions.impl;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api30Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideDevicePolicyManagerFactory;
import com.google.android.apps.work.clouddpc.arc.base.appinstall.AppInstallEventListener;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.TaskAdapter;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.TaskAdapter_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceUtils;
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceUtils_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.CameraDisabledHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.ChoosePrivateKeyRuleHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.ScreenCaptureDisabledHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.UserRestrictionsHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.KeyGrantSubHandlerImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.KeyGrantSubHandlerImpl_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PolicyRequirementsVerifier_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.jobs.PolicyUpdateJob;
import com.google.android.apps.work.clouddpc.arc.base.producer.CloudDpcTaskGraphModule_ProvideExecutionContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.util.action.impl.BlockHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.util.action.impl.BlockHelperImpl_Factory;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.ProducerFutureHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.util.network.NetworkUtils;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.taskgraph.api.TaskGraphDependenciesModule_TaskGraphIdentityFactory;
import com.google.taskgraph.api.TaskGraphDependenciesModule_TaskGraphMonitorFactory;
import com.google.taskgraph.identity.TaskGraphIdentity;
import com.google.taskgraph.logging.ProductionComponentMonitorAdapter;
import com.google.taskgraph.logging.TaskGraphLoggerAdapter;
import com.google.taskgraph.taskrunner.TaskEventLogger;
import com.google.taskgraph.taskrunner.TaskGraphExecutor;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;
import com.google.taskgraph.taskrunner.impl.ProducerExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.scheduling.WorkQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Implements dagger's Factory with an untyped get, so callers cast the result to the type that
 * their switching value selects.
 */
public final class DisableAppsAction_Factory implements Factory {
    /**
     * Set at construction. Values 0 to 12 select a matching case in get, and every other value,
     * negatives included, builds a ProducerExecutor.
     */
    private final int switching_field;
    private final Provider blockHelperProvider;
    private final Provider devicePolicyManagerHelperProvider;
    private final Provider clockProvider;

    /**
     * Assigns arguments to fields one to one, in the order they are declared.
     */
    public DisableAppsAction_Factory(Provider blockHelperProvider,
                                     Provider devicePolicyManagerHelperProvider,
                                     Provider clockProvider, int i) {
        // Every constructor assigns switching_field, and because it is final a factory never
        // changes which case it serves.
        switching_field = i;
        this.blockHelperProvider = blockHelperProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * The five constructors differ only in which argument goes to which field. The trailing array
     * parameter is never read; its type only makes each signature distinct, so the argument types
     * a caller passes select the assignment order.
     */
    public DisableAppsAction_Factory(Provider devicePolicyManagerHelperProvider, Provider clockProvider,
                                     Provider blockHelperProvider, int i, byte[] bs) {
        switching_field = i;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.clockProvider = clockProvider;
        this.blockHelperProvider = blockHelperProvider;
    }

    public DisableAppsAction_Factory(Provider clockProvider, Provider blockHelperProvider,
                                     Provider devicePolicyManagerHelperProvider, int i, float[] fs) {
        switching_field = i;
        this.clockProvider = clockProvider;
        this.blockHelperProvider = blockHelperProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
    }

    public DisableAppsAction_Factory(Provider clockProvider, Provider devicePolicyManagerHelperProvider,
                                     Provider blockHelperProvider, int i, short[] ss) {
        switching_field = i;
        this.clockProvider = clockProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
        this.blockHelperProvider = blockHelperProvider;
    }

    public DisableAppsAction_Factory(Provider blockHelperProvider, Provider clockProvider,
                                     Provider devicePolicyManagerHelperProvider, int i, boolean[] zs) {
        switching_field = i;
        this.blockHelperProvider = blockHelperProvider;
        this.clockProvider = clockProvider;
        this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
    }

    @Override
    public Object get() {
        // The selection happens on every call, but switching_field is final, so one factory
        // instance always yields the same kind of object.
        switch (switching_field) {
            case 0: {
                // Cases 0 and 2 are wired the same way. The blockHelper slot must hold a
                // BlockHelperImpl_Factory, the helper slot a DevicePolicyManagerHelper and the
                // clock slot a ViewCompat$Api20Impl; only the action class differs.
                Provider devicePolicyManagerHelperProvider = this.devicePolicyManagerHelperProvider;
                BlockHelperImpl blockHelper = ((BlockHelperImpl_Factory) this.blockHelperProvider).get();
                DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) devicePolicyManagerHelperProvider.get();
                ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl) this.clockProvider.get();
                return new DisableAppsAction(blockHelper, helper, clock);
            }
            case 1: {
                // Here the helper slot supplies the MojoPolicyService, the clock slot supplies the
                // ListeningExecutorService and the blockHelper slot the app's EventBus that
                // AppInstallEventListener receives.
                MojoPolicyService policyService = (MojoPolicyService) this.devicePolicyManagerHelperProvider.get();
                ListeningExecutorService executorService = (ListeningExecutorService) this.clockProvider.get();
                EventBus eventBus = (EventBus) this.blockHelperProvider.get();
                return new AppInstallEventListener(eventBus, policyService, executorService);
            }
            case 2: {
                Provider devicePolicyManagerHelperProvider = this.devicePolicyManagerHelperProvider;
                BlockHelperImpl blockHelper = ((BlockHelperImpl_Factory) this.blockHelperProvider).get();
                DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) devicePolicyManagerHelperProvider.get();
                ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl) this.clockProvider.get();
                // EnableAppsAction receives the same three dependencies as DisableAppsAction in
                // case 0.
                return new EnableAppsAction(blockHelper, helper, clock);
            }
            case 3: {
                // The clock slot holds an executor, the helper slot a TaskAdapter_Factory and the
                // blockHelper slot an ApplicationModule_ProvideContextFactory; the three results
                // build an ImmutableMap$Builder$DuplicateKey.
                ListeningExecutorService executorService = (ListeningExecutorService) this.clockProvider.get();
                Provider blockHelperProvider = this.blockHelperProvider;
                TaskAdapter adapter = ((TaskAdapter_Factory) this.devicePolicyManagerHelperProvider).get();
                Context context = ((ApplicationModule_ProvideContextFactory) blockHelperProvider).get();
                return new ImmutableMap$Builder$DuplicateKey(executorService, adapter, context);
            }
            case 4: {
                Provider blockHelperProvider = this.blockHelperProvider;
                // Cases 4 and 6 share their wiring. The clock slot yields the DevicePolicyManager,
                // the blockHelper slot the ComponentName and the helper slot the
                // PolicyRequirementsVerifier_Factory result; only the handler class differs.
                DevicePolicyManager manager = ((SystemServiceModule_ProvideDevicePolicyManagerFactory) this.clockProvider)
                        .get();
                ComponentName name = (ComponentName) blockHelperProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport support = ((PolicyRequirementsVerifier_Factory) this.devicePolicyManagerHelperProvider)
                        .get();
                return new CameraDisabledHandler_Verified(manager, name, support);
            }
            case 5: {
                Provider devicePolicyManagerHelperProvider = this.devicePolicyManagerHelperProvider;
                Provider clockProvider = this.clockProvider;
                // The context comes from the blockHelper slot, the KeyGrantSubHandlerImpl from the
                // clock slot and the verifier result from the helper slot.
                Context context = ((ApplicationModule_ProvideContextFactory) this.blockHelperProvider).get();
                KeyGrantSubHandlerImpl subHandler = ((KeyGrantSubHandlerImpl_Factory) clockProvider).get();
                MainThreadSupport$AndroidHandlerMainThreadSupport support = ((PolicyRequirementsVerifier_Factory) devicePolicyManagerHelperProvider)
                        .get();
                return new ChoosePrivateKeyRuleHandler_Verified(context, subHandler, support);
            }
            case 6: {
                Provider blockHelperProvider = this.blockHelperProvider;
                DevicePolicyManager manager = ((SystemServiceModule_ProvideDevicePolicyManagerFactory) this.clockProvider)
                        .get();
                ComponentName name = (ComponentName) blockHelperProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport support = ((PolicyRequirementsVerifier_Factory) this.devicePolicyManagerHelperProvider)
                        .get();
                // Takes the same three inputs as case 4 and passes them to
                // ScreenCaptureDisabledHandler_Verified.
                return new ScreenCaptureDisabledHandler_Verified(manager, name, support);
            }
            case 7: {
                // Here the clock slot holds a DevicePolicyManagerHelper. The blockHelper slot
                // holds the restriction-utils factory, whose getPhoneskyRestrictionUtils is called
                // instead of get, and the helper slot holds the verifier.
                DevicePolicyManagerHelper helper = (DevicePolicyManagerHelper) this.clockProvider.get();
                Provider devicePolicyManagerHelperProvider = this.devicePolicyManagerHelperProvider;
                AppRestrictionUtils utils = ((AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory) this.blockHelperProvider)
                        .get();
                MainThreadSupport$AndroidHandlerMainThreadSupport support = ((PolicyRequirementsVerifier_Factory) devicePolicyManagerHelperProvider)
                        .get();
                return new UserRestrictionsHandler_Verified(helper, utils, support);
            }
            case 8: {
                Provider devicePolicyManagerHelperProvider = this.devicePolicyManagerHelperProvider;
                // The context comes from the blockHelper slot, the updater factory from the helper
                // slot and the executor from the clock slot, and all three go to PolicyUpdateJob
                // in that order.
                Context context = ((ApplicationModule_ProvideContextFactory) this.blockHelperProvider).get();
                ArcPolicyUpdaterFactoryImpl updaterFactory = (ArcPolicyUpdaterFactoryImpl) devicePolicyManagerHelperProvider.get();
                ListeningExecutorService executorService = (ListeningExecutorService) this.clockProvider.get();
                return new PolicyUpdateJob(context, updaterFactory, executorService);
            }
            case 9: {
                // Each slot is cast when it is retrieved, so the blockHelper, helper and clock
                // slots must yield a ViewCompat$Api30Impl, a TaskGraphLoggerAdapter and a
                // TaskGraphExecutor respectively, or get throws ClassCastException.
                ViewCompat$Api30Impl impl = (ViewCompat$Api30Impl) this.blockHelperProvider.get();
                TaskGraphLoggerAdapter adapter = (TaskGraphLoggerAdapter) this.devicePolicyManagerHelperProvider.get();
                TaskGraphExecutor executor = (TaskGraphExecutor) this.clockProvider.get();
                // The TaskGraphLoggerAdapter from the helper slot is the constructor's single
                // argument.
                return new ImmutableMap$Builder$DuplicateKey(adapter);
            }
            case 10: {
                Provider devicePolicyManagerHelperProvider = this.devicePolicyManagerHelperProvider;
                // The context comes from the clock slot, NetworkUtils from the helper slot and the
                // ViewCompat$Api20Impl from the blockHelper slot, and together they feed
                // ProducerFutureHelperImpl.
                Context context = ((ApplicationModule_ProvideContextFactory) this.clockProvider).get();
                NetworkUtils utils = (NetworkUtils) devicePolicyManagerHelperProvider.get();
                ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl) this.blockHelperProvider.get();
                return new ProducerFutureHelperImpl(context, utils, clock);
            }
            case 11: {
                // The context from the helper slot and ComplianceUtils from the clock slot build
                // the GservicesLoader. The blockHelper slot must still yield a WorkQueue, or the
                // cast throws.
                Context context = ((ApplicationModule_ProvideContextFactory) this.devicePolicyManagerHelperProvider)
                        .get();
                ComplianceUtils utils = ((ComplianceUtils_Factory) this.clockProvider).get();
                WorkQueue queue = (WorkQueue) this.blockHelperProvider.get();
                return new GservicesLoader(context, utils);
            }
            case 12: {
                Provider blockHelperProvider = this.blockHelperProvider;
                Provider clockProvider = this.clockProvider;
                // The monitor comes from the helper slot, the identity from the clock slot and the
                // numeric argument from the blockHelper slot.
                TaskGraphExecutors$$ExternalSyntheticLambda0 monitor = ((TaskGraphDependenciesModule_TaskGraphMonitorFactory) this.devicePolicyManagerHelperProvider)
                        .get();
                TaskGraphIdentity identity = ((TaskGraphDependenciesModule_TaskGraphIdentityFactory) clockProvider)
                        .get();
                // Unboxing throws NullPointerException if the blockHelper provider returns null,
                // and the cast throws ClassCastException for any value that is not a Long.
                long longValue = (Long) blockHelperProvider.get();
                return new ProductionComponentMonitorAdapter((TaskEventLogger) monitor.TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0, identity, longValue);
            }
            default: {
                // Fallback for every unmatched value: the executor from the clock slot, the
                // execution-context GservicesLoader from the blockHelper slot and the monitor from
                // the helper slot build a ProducerExecutor.
                TaskGraphExecutor executor = (TaskGraphExecutor) this.clockProvider.get();
                Provider devicePolicyManagerHelperProvider = this.devicePolicyManagerHelperProvider;
                GservicesLoader loader = ((CloudDpcTaskGraphModule_ProvideExecutionContextFactory) this.blockHelperProvider)
                        .get();
                TaskGraphExecutors$$ExternalSyntheticLambda0 monitor = ((TaskGraphDependenciesModule_TaskGraphMonitorFactory) devicePolicyManagerHelperProvider)
                        .get();
                return new ProducerExecutor(executor, loader, monitor);
            }
        }
    }
}
