/*
 * Implements account handling on top of AccountManager, DevicePolicyManager and an account shared
 * preference store. getPrimaryAccount resolves the primary account lazily and keeps it in
 * cachedPrimaryAccount, and setPrimaryAccount writes both the preferences and that cache.
 * getUnmanagedAccounts and removeAllUnmanagedGoogleAccounts build on that lookup to find every
 * Google-type account whose name does not match the primary. addArcAccount sends work-type
 * accounts through a chain of futures spread over the executor service and the slow task runner,
 * and every other type to AddArcAccount.signInGoogleAccount. setWorkAccountManagementEnabled
 * toggles the device policy restriction for the work type.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;
import androidx.work.impl.WorkerWrapper$$ExternalSyntheticLambda1;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupport;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.TaskAdapter;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyAsyncFunction;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.command.ArcCommandTask;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import j$.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import com.google.common.collect.ImmutableList$Builder;

/**
 * {@link AccountUtil} implementation.
 *
 */
public final class AccountUtilImpl implements AccountUtil {
  /**
   * Logger tagged "AccountUtil"; it is public and is also read from
   * AccountUtilImpl$$ExternalSyntheticLambda6.
   */
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"AccountUtil"});

  static {
    Duration.ofMinutes(10L);
  }

  /**
   * getUnmanagedAccounts scans only this type, so accounts of the work type are never listed as
   * unmanaged or removed.
   */
  private static final String GOOGLE_ACCOUNT_TYPE = "com.google";
  /**
   * Selects the chained pipeline in addArcAccount, is the first AccountManager fallback in
   * getPrimaryAccount, and is the type whose management setWorkAccountManagementEnabled toggles.
   */
  private static final String GOOGLE_WORK_ACCOUNT_TYPE = "com.google.work";

  private final AccountManager accountManager;
  private final Provider googleAccountDataServiceClientProvider;
  public final TaskAdapter taskAdapter;
  private final Context context;
  private final DpcSupport dpcSupport;
  private final ComponentName adminComponent;
  private final DevicePolicyManager devicePolicyManager;
  private final ListeningExecutorService executorService;
  private final DevicePolicyManagerHelper devicePolicyManagerHelper;

  /**
   * Set by setPrimaryAccount or by the first successful lookup in getPrimaryAccount; once non-null
   * it is returned without rereading preferences or AccountManager, and nothing in this class
   * clears it.
   */
  private Account cachedPrimaryAccount;

  public AccountUtilImpl(
      AccountManager accountManager,
      ListeningExecutorService executorService,
      DevicePolicyManagerHelper devicePolicyManagerHelper,
      DevicePolicyManager devicePolicyManager,
      ComponentName adminComponent,
      Provider googleAccountDataServiceClientProvider,
      TaskAdapter taskAdapter,
      Context context,
      DpcSupport dpcSupport) {
    this.accountManager = accountManager;
    this.executorService = executorService;
    this.devicePolicyManagerHelper = devicePolicyManagerHelper;
    this.devicePolicyManager = devicePolicyManager;
    this.adminComponent = adminComponent;
    this.googleAccountDataServiceClientProvider = googleAccountDataServiceClientProvider;
    this.taskAdapter = taskAdapter;
    this.context = context;
    this.dpcSupport = dpcSupport;
  }

  @Override
  public ListenableFuture addArcAccount(
      String accountType, String authToken, SchedulerImpl slowTaskRunner) {
    // A fresh AddArcAccount is built per call, and the type check below reads the copy stored
    // there.
    AddArcAccount addArcAccount =
        new AddArcAccount(
            context,
            slowTaskRunner,
            dpcSupport,
            this,
            googleAccountDataServiceClientProvider,
            accountType,
            authToken);
    ListenableFuture future;
    // Only the exact work type takes the chained path; any other value, including null, goes to
    // signInGoogleAccount, because the constant is the receiver of equals.
    if (GOOGLE_WORK_ACCOUNT_TYPE.equals(addArcAccount.accountType)) {
      // Work accounts go through a chain of asynchronous steps on the executor service and the
      // slow task runner.
      Executor slowExecutor = addArcAccount.slowTaskRunner.toExecutor();
      // The cast always holds: AddArcAccount was just given this instance as its AccountUtil.
      AccountUtilImpl accountUtilImpl = (AccountUtilImpl) addArcAccount.accountUtil;
      Context accountContext = addArcAccount.context;
      // Stages run in order, each starting only after the previous future succeeds: a task on the
      // executor service, then the PolicyProducerModule lambda (case 2) on the same executor, then
      // case 0 of AccountUtilImpl$$ExternalSyntheticLambda6, which fails the chain with
      // WhitelistWorkAccountHandlingFailure when given false. The last two steps run on
      // slowExecutor with addArcAccount. A failure at any stage skips the later stages and fails
      // the returned future.
      future =
          AbstractTransformFuture.createAsync(
              AbstractTransformFuture.createAsync(
                  GwtFluentFutureCatchingSpecialization.from$ar$class_merging(
                      AbstractTransformFuture.createAsync(
                          AbstractTransformFuture.createAsync(
                              GwtFluentFutureCatchingSpecialization.from$ar$class_merging(
                                  accountUtilImpl.executorService.submit(
                                      new WorkerWrapper$$ExternalSyntheticLambda1(
                                          accountContext, 8))),
                              new PolicyAsyncFunction(
                                  accountUtilImpl, accountContext, 2),
                              accountUtilImpl.executorService),
                          new AccountUtilImpl$$ExternalSyntheticLambda6(0),
                          accountUtilImpl.executorService)),
                  new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(addArcAccount, 1),
                  slowExecutor),
              new PolicyAsyncFunction(addArcAccount, slowExecutor, 3),
              slowExecutor);
    } else {
      // Non-work types are handed straight to the slow task runner through signInGoogleAccount.
      future = addArcAccount.signInGoogleAccount();
    }
    return future;
  }

  @Override
  public Account getPrimaryAccount(Context context) {
    // A cached account is returned without checking that it still exists in AccountManager.
    if (cachedPrimaryAccount != null) {
      return cachedPrimaryAccount;
    }

    // Prefer the account saved in the account shared preferences.
    Account account = null;
    // The stored account is used only when both the saved name and the saved type are non-empty;
    // if either is missing, the lookup falls through to AccountManager.
    if (!ViewCompat$Api20Impl.getAccountName$ar$ds(context).isEmpty()
        && !ViewCompat$Api20Impl.getAccountType$ar$ds(context).isEmpty()) {
      account =
          new Account(
              ViewCompat$Api20Impl.getAccountName$ar$ds(context),
              ViewCompat$Api20Impl.getAccountType$ar$ds(context));
    }
    // Fallbacks run in a fixed order, first work type and then Google type, each taking the first
    // account AccountManager returns for that type.
    if (account == null) {
      account = getSingleAccountOfType(GOOGLE_WORK_ACCOUNT_TYPE);
    }
    if (account == null) {
      logger.e("Primary Account not found. Fallback to first Google account in Account Manager.");
      account = getSingleAccountOfType(GOOGLE_ACCOUNT_TYPE);
    }
    // Only a found account is cached, so a miss is retried on the next call; with nothing stored
    // and no accounts registered, the result is null.
    if (account != null) {
      cachedPrimaryAccount = account;
    }
    return cachedPrimaryAccount;
  }

  @Override
  public ImmutableList getUnmanagedAccounts(Context context) {
    ImmutableList$Builder unmanagedAccountsBuilder = new ImmutableList$Builder();
    // Only names are compared, through EdgeEffectCompat$Api31Impl.equalsIgnoreCase, and types are
    // not. Example: if the primary is a work account named u, a Google account named u is still
    // left out of the result.
    Account[] googleAccounts = accountManager.getAccountsByType(GOOGLE_ACCOUNT_TYPE);
    // May fill cachedPrimaryAccount as a side effect.
    Account primaryAccount = getPrimaryAccount(context);
    for (Account googleAccount : googleAccounts) {
      // With no primary account, nothing counts as managed and every Google account is returned.
      if (primaryAccount == null
          || !EdgeEffectCompat$Api31Impl.equalsIgnoreCase(googleAccount.name, primaryAccount.name)) {
        unmanagedAccountsBuilder.add(googleAccount);
      }
    }
    return unmanagedAccountsBuilder.build();
  }

  @Override
  public ListenableFuture removeAllUnmanagedGoogleAccounts(Context context) {
    List futures = new ArrayList<>();
    // The unmanaged list is taken once up front, and each removal is submitted as its own task, so
    // removals may run concurrently on the executor service.
    for (Object unmanagedAccount : getUnmanagedAccounts(context)) {
      Account googleAccount = (Account) unmanagedAccount;
      // Remove each unmanaged account on the executor service.
      futures.add(
          executorService.submit(
              new ArcCommandTask(googleAccount, context, 1)));
    }
    // The per-account futures are combined through GoogleSignatureVerifier.whenAllSucceed, and the
    // final WorkerWrapper lambda, given the same list, is run on executorService.
    return GoogleSignatureVerifier.whenAllSucceed(futures)
        .call(new WorkerWrapper$$ExternalSyntheticLambda1(futures, 7), executorService);
  }

  /**
   * With several accounts of the type, only index 0 is used; with none, the result is null.
   */
  private Account getSingleAccountOfType(String accountType) {
    Account[] googleAccounts = accountManager.getAccountsByType(accountType);
    if (googleAccounts.length == 0) {
      return null;
    }
    return googleAccounts[0];
  }

  @Override
  public void setPrimaryAccount(Context context, Account account) {
    // A null account throws when account.name is read, before any edit is applied. Name and type
    // are stored by two separate apply calls, and getPrimaryAccount trusts the preferences only
    // when both are non-empty.
    ViewCompat$Api20Impl.getAccountSharedPref(context)
        .edit()
        .putString("accountName", account.name)
        .apply();
    ViewCompat$Api20Impl.getAccountSharedPref(context)
        .edit()
        .putString("accountType", account.type)
        .apply();

    // Later getPrimaryAccount calls return this account at once, without reading back the
    // preferences just written.
    cachedPrimaryAccount = account;
  }

  @Override
  public void setWorkAccountManagementEnabled(boolean enabled) {
    // Does nothing unless DevicePolicyManagerHelper reports this app as device owner.
    if (!devicePolicyManagerHelper.isDeviceOwnerApp()) {

      return;
    }
    logger.i("Setting management for work account enabled: " + enabled);
    try {
      // The flag is inverted: enabled=true passes disabled=false, which lifts the restriction on
      // the work account type.
      devicePolicyManager.setAccountManagementDisabled(
          adminComponent, GOOGLE_WORK_ACCOUNT_TYPE, !enabled);
    } catch (SecurityException exception) {
      logger.e("Not a device / profile owner.", exception);
    }
  }
}
