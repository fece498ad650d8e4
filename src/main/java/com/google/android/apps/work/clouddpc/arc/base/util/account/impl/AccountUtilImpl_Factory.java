/*
 * Dagger factory that builds a new AccountUtilImpl from its providers on every get call, so each
 * instance starts with an empty primary-account cache. The constructor takes the providers in a
 * fixed positional order that differs from the AccountUtilImpl constructor, and get reorders them.
 * The Google account data service provider is passed along as a Provider instead of being
 * resolved.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account.impl;

import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideAccountManagerFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideDevicePolicyManagerFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupport;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.TaskAdapter;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.TaskAdapter_Factory;
import com.google.android.apps.work.clouddpc.arc.base.util.network.NetworkUtils;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUtilImpl_Factory implements Factory {
  private final Provider accountManagerProvider;
  private final Provider clockProvider;
  private final Provider contextProvider;
  private final Provider devicePolicyManagerHelperProvider;
  private final Provider devicePolicyManagerProvider;
  private final Provider adminComponentProvider;
  private final Provider dpcSupportProvider;
  private final Provider executorServiceProvider;
  /**
   * Never called here; AccountUtilImpl forwards it to each AddArcAccount it creates.
   */
  private final Provider googleAccountDataServiceClientProvider;
  private final Provider networkUtilsProvider;
  private final Provider taskAdapterProvider;

  /**
   * The order is positional, and all parameters are raw Provider types, so swapping two of them
   * still compiles; the mistake shows up only as a ClassCastException inside get or as wrongly
   * wired dependencies.
   */
  public AccountUtilImpl_Factory(
      Provider accountManagerProvider,
      Provider executorServiceProvider,
      Provider networkUtilsProvider,
      Provider devicePolicyManagerHelperProvider,
      Provider devicePolicyManagerProvider,
      Provider adminComponentProvider,
      Provider googleAccountDataServiceClientProvider,
      Provider taskAdapterProvider,
      Provider contextProvider,
      Provider dpcSupportProvider,
      Provider clockProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.devicePolicyManagerHelperProvider = devicePolicyManagerHelperProvider;
    this.devicePolicyManagerProvider = devicePolicyManagerProvider;
    this.adminComponentProvider = adminComponentProvider;
    this.googleAccountDataServiceClientProvider = googleAccountDataServiceClientProvider;
    this.taskAdapterProvider = taskAdapterProvider;
    this.contextProvider = contextProvider;
    this.dpcSupportProvider = dpcSupportProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    // Several providers are cast to their concrete factory classes and called directly, so
    // supplying any other Provider implementation for those slots throws ClassCastException.
    AccountManager accountManager =
        ((SystemServiceModule_ProvideAccountManagerFactory) accountManagerProvider).get();
    ListeningExecutorService executorService =
        (ListeningExecutorService) executorServiceProvider.get();
    // Network utils and clock are resolved but not passed to the constructor.
    NetworkUtils networkUtils = (NetworkUtils) networkUtilsProvider.get();
    DevicePolicyManagerHelper devicePolicyManagerHelper =
        (DevicePolicyManagerHelper) devicePolicyManagerHelperProvider.get();
    DevicePolicyManager devicePolicyManager =
        ((SystemServiceModule_ProvideDevicePolicyManagerFactory) devicePolicyManagerProvider).get();
    ComponentName adminComponent = (ComponentName) adminComponentProvider.get();
    TaskAdapter taskAdapter = ((TaskAdapter_Factory) taskAdapterProvider).get();
    Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).get();
    DpcSupport dpcSupport = (DpcSupport) dpcSupportProvider.get();
    ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl) clockProvider.get();
    // The arguments are reordered to match AccountUtilImpl: account manager, executor service,
    // helper, policy manager, admin component, data service provider, task adapter, context, DPC
    // support.
    return new AccountUtilImpl(
        accountManager,
        executorService,
        devicePolicyManagerHelper,
        devicePolicyManager,
        adminComponent,
        googleAccountDataServiceClientProvider,
        taskAdapter,
        context,
        dpcSupport);
  }

}
