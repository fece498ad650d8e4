/*
 * Holds everything needed to add one account: context, slow task runner, DPC support, the owning
 * AccountUtil, a data service provider, the account type and the auth token, all fixed at
 * construction. AccountUtilImpl.addArcAccount creates one per request and either reads these
 * fields to build the work-account chain or calls signInGoogleAccount.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account.impl;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupport;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.ProducerFutureHelperCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Helper to add/manage accounts for Android.
 *
 */
public final class AddArcAccount {
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"AddArcAccount"});

  /**
   * When created by AccountUtilImpl.addArcAccount this is that AccountUtilImpl, which is why it
   * can be cast back there.
   */
  public final AccountUtil accountUtil;

  public final String accountType;
  public final Context context;
  public final SchedulerImpl slowTaskRunner;
  public final DpcSupport dpcSupport;
  public final Provider googleAccountDataServiceClientProvider;
  public final String authToken;

  public AddArcAccount(
      Context context,
      SchedulerImpl slowTaskRunner,
      DpcSupport dpcSupport,
      AccountUtil accountUtil,
      Provider googleAccountDataServiceClientProvider,
      String accountType,
      String authToken) {
    this.context = context;
    this.slowTaskRunner = slowTaskRunner;
    this.dpcSupport = dpcSupport;
    this.accountUtil = accountUtil;
    this.googleAccountDataServiceClientProvider = googleAccountDataServiceClientProvider;
    this.accountType = accountType;
    this.authToken = authToken;
  }

  /**
   * Hands a ProducerFutureHelperImpl lambda bound to this instance to the slow task runner and
   * returns the future that run produces.
   */
  public ListenableFuture signInGoogleAccount() {
    return slowTaskRunner.run(new ProducerFutureHelperCallable(this, 1));
  }
}
