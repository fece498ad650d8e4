/*
 * Builds one of nine object types from get(), chosen by switchingField. The same four Provider
 * fields are reused in every case, cast to whatever type that case needs. The field names match
 * only case 0, where they feed DevicePolicyManagerHelperImpl; other cases read them as verifiers,
 * utilities, schedulers or contexts. The five constructors differ only in parameter order and in
 * an unused trailing array type that tells the overloads apart. Each get() call builds a new
 * object from fresh provider results.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.impl;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.UserManager;

import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideDevicePolicyManagerFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideUserManagerFactory;
import com.google.android.apps.work.clouddpc.arc.base.health.HealthCheckJob;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionUtils;
import com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions.AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupport;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.AlwaysOnVpnPackageHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.CaCertsHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.PlayStoreModeHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.RequiredKeyPairsHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.SupportMessageHandler_Verified;
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PolicyRequirementsVerifier_Factory;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer_Factory;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils_Factory;
import com.google.android.apps.work.clouddpc.arc.command.ArcCommandExecutor;
import com.google.android.apps.work.clouddpc.arc.controllers.ArcUnicornAppStateController;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class DevicePolicyManagerHelperImpl_Factory implements Factory {
    /**
     * These four names fit case 0 only. In other cases each field holds a different dependency, so
     * a maintainer must read the case to know what a field contains.
     */
    private final Provider adminComponentNameProvider;
    private final Provider contextProvider;
    private final Provider devicePolicyManagerProvider;
    private final Provider executorServiceProvider;
    /**
     * Set once in the constructor and fixed after that. Values 0 to 7 choose a numbered case, and
     * anything else builds a MojoPolicyService.
     */
    private final int switchingField;

    /**
     * Parameters are stored by name. This ordering fits callers that list context, manager, admin
     * name and then executor, as case 0 does.
     */
    public DevicePolicyManagerHelperImpl_Factory(Provider contextProvider, Provider devicePolicyManagerProvider, Provider adminComponentNameProvider, Provider executorServiceProvider, int i) {
        this.switchingField = i;
        this.contextProvider = contextProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    /**
     * The byte[] argument is never read; it exists only to give this ordering its own signature.
     * Arguments are stored by position: first as adminComponentNameProvider, then
     * devicePolicyManagerProvider, executorServiceProvider and contextProvider.
     */
    public DevicePolicyManagerHelperImpl_Factory(Provider adminComponentNameProvider, Provider devicePolicyManagerProvider, Provider executorServiceProvider, Provider contextProvider, int i, byte[] bArr) {
        this.switchingField = i;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * The int[] is never read. This ordering puts executorServiceProvider third and
     * adminComponentNameProvider fourth.
     */
    public DevicePolicyManagerHelperImpl_Factory(Provider contextProvider, Provider devicePolicyManagerProvider, Provider executorServiceProvider, Provider adminComponentNameProvider, int i, int[] iArr) {
        this.switchingField = i;
        this.contextProvider = contextProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
    }

    /**
     * The byte[][] is never read. This ordering leads with executorServiceProvider, which suits
     * case 7, where that field supplies the Context.
     */
    public DevicePolicyManagerHelperImpl_Factory(Provider executorServiceProvider, Provider contextProvider, Provider devicePolicyManagerProvider, Provider adminComponentNameProvider, int i, byte[][] bArr) {
        this.switchingField = i;
        this.executorServiceProvider = executorServiceProvider;
        this.contextProvider = contextProvider;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
    }

    /**
     * The char[][] is never read. This ordering leads with devicePolicyManagerProvider, which
     * suits the default case, where that field supplies the Context.
     */
    public DevicePolicyManagerHelperImpl_Factory(Provider devicePolicyManagerProvider, Provider executorServiceProvider, Provider adminComponentNameProvider, Provider contextProvider, int i, char[][] cArr) {
        this.switchingField = i;
        this.devicePolicyManagerProvider = devicePolicyManagerProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.adminComponentNameProvider = adminComponentNameProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Several cases cast providers to concrete factory classes, not just to Provider. A
        // provider of any other class therefore fails with ClassCastException when get() runs, not
        // when the factory is built.
        switch (this.switchingField) {
            case 0: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
                DevicePolicyManager manager = ((SystemServiceModule_ProvideDevicePolicyManagerFactory) this.devicePolicyManagerProvider).get();
                // The only generic get() calls here are cast to the exact types the constructor
                // needs, so any mismatch also appears as ClassCastException at get() time.
                ComponentName name = (ComponentName) this.adminComponentNameProvider.get();
                ListeningExecutorService service = (ListeningExecutorService) this.executorServiceProvider.get();
                return new DevicePolicyManagerHelperImpl(context, manager, name, service);
            }
            case 1: {
                // In this case the fields are read crosswise: adminComponentNameProvider supplies
                // the Context, devicePolicyManagerProvider the job scheduler,
                // executorServiceProvider the UserManager, and contextProvider the DpcSupport.
                Context context = ((ApplicationModule_ProvideContextFactory) this.adminComponentNameProvider).get();
                CloudDpcJobSchedulerCompat compat = (CloudDpcJobSchedulerCompat) this.devicePolicyManagerProvider.get();
                UserManager userManager = ((SystemServiceModule_ProvideUserManagerFactory) this.executorServiceProvider).get();
                DpcSupport support = (DpcSupport) this.contextProvider.get();
                return new HealthCheckJob(context, compat, userManager, support);
            }
            case 2: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
                DevicePolicyManager manager = ((SystemServiceModule_ProvideDevicePolicyManagerFactory) this.devicePolicyManagerProvider).get();
                ComponentName name = (ComponentName) this.adminComponentNameProvider.get();
                // Cases 2, 3, 5 and 6 share this shape. executorServiceProvider must be a
                // PolicyRequirementsVerifier_Factory, whose result is passed as each handler's
                // fourth argument.
                MainThreadSupport$AndroidHandlerMainThreadSupport verifier = ((PolicyRequirementsVerifier_Factory) this.executorServiceProvider).get();
                return new AlwaysOnVpnPackageHandler_Verified(context, manager, name, verifier);
            }
            case 3: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
                DevicePolicyManager manager = ((SystemServiceModule_ProvideDevicePolicyManagerFactory) this.devicePolicyManagerProvider).get();
                ComponentName name = (ComponentName) this.adminComponentNameProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport verifier = ((PolicyRequirementsVerifier_Factory) this.executorServiceProvider).get();
                return new CaCertsHandler_Verified(context, manager, name, verifier);
            }
            case 4: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
                // devicePolicyManagerProvider is used here through getAppRestrictionUtils rather
                // than get(), so it must be an
                // AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory.
                AppRestrictionUtils restrictionUtils = ((AppRestrictionsModule_ProvidePhoneskyRestrictionUtilsFactory) this.devicePolicyManagerProvider).get();
                MainThreadSupport$AndroidHandlerMainThreadSupport verifier = ((PolicyRequirementsVerifier_Factory) this.executorServiceProvider).get();
                // adminComponentNameProvider holds an AccountUtil in this case, the same as in
                // case 7.
                AccountUtil accountUtil = (AccountUtil) this.adminComponentNameProvider.get();
                return new PlayStoreModeHandler_Verified(context, restrictionUtils, verifier, accountUtil);
            }
            case 5: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
                DevicePolicyManager manager = ((SystemServiceModule_ProvideDevicePolicyManagerFactory) this.devicePolicyManagerProvider).get();
                ComponentName name = (ComponentName) this.adminComponentNameProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport verifier = ((PolicyRequirementsVerifier_Factory) this.executorServiceProvider).get();
                return new RequiredKeyPairsHandler_Verified(context, manager, name, verifier);
            }
            case 6: {
                Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
                DevicePolicyManager manager = ((SystemServiceModule_ProvideDevicePolicyManagerFactory) this.devicePolicyManagerProvider).get();
                ComponentName name = (ComponentName) this.adminComponentNameProvider.get();
                MainThreadSupport$AndroidHandlerMainThreadSupport verifier = ((PolicyRequirementsVerifier_Factory) this.executorServiceProvider).get();
                return new SupportMessageHandler_Verified(context, manager, name, verifier);
            }
            case 7: {
                // Case 7 takes the Context from executorServiceProvider and the visibility
                // controller from contextProvider; the fields no longer match their names.
                Context context = ((ApplicationModule_ProvideContextFactory) this.executorServiceProvider).get();
                ApplicationsVisibilityController controller = (ApplicationsVisibilityController) this.contextProvider.get();
                GservicesLoader loader = (GservicesLoader) this.devicePolicyManagerProvider.get();
                AccountUtil accountUtil = (AccountUtil) this.adminComponentNameProvider.get();
                return new ArcUnicornAppStateController(context, controller, loader, accountUtil);
            }
            default: {
                // The default case is reached for every switchingField outside 0 to 7. Its Context
                // comes from devicePolicyManagerProvider and its executor service from
                // executorServiceProvider.
                Context context = ((ApplicationModule_ProvideContextFactory) this.devicePolicyManagerProvider).get();
                ListeningExecutorService service = (ListeningExecutorService) this.executorServiceProvider.get();
                // Unlike the other dependencies, this executor comes from a static call and not
                // from a stored provider.
                Executor provideMojoThreadExecutor = ViewCompat$Api28Impl.provideMojoThreadExecutor();
                CaptivePortalCheckTimer_Factory.getTen().longValue();
                CaptivePortalCheckTimer_Factory.getSixty().longValue();
                // adminComponentNameProvider must be an AppUtils_Factory here, and contextProvider
                // must supply the ArcCommandExecutor.
                AppUtils appUtils = ((AppUtils_Factory) this.adminComponentNameProvider).get();
                ArcCommandExecutor commandExecutor = (ArcCommandExecutor) this.contextProvider.get();
                return new MojoPolicyService(context, service, provideMojoThreadExecutor, appUtils, commandExecutor);
            }
        }
    }
}
