/*
 * Contract for managing the device's Android accounts: adding one asynchronously, reading and
 * persisting the primary account, listing or removing Google accounts other than the primary, and
 * toggling whether the work account type may be managed.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account;

import android.accounts.Account;
import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

/**
 * Utility class that deals with Android accounts.
 *
 */
public interface AccountUtil {
  ListenableFuture addArcAccount(
      String accountType, String authToken, SchedulerImpl slowTaskRunner);

  Account getPrimaryAccount(Context context);

  ListenableFuture removeAllUnmanagedGoogleAccounts(Context context);

  ImmutableList getUnmanagedAccounts(Context context);

  void setPrimaryAccount(Context context, Account account);

  void setWorkAccountManagementEnabled(boolean enabled);
}
