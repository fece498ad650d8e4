/*
 * Turns package lifecycle broadcasts into app event records by mapping each action to an integer
 * event code and passing it, with the package name and the clock, to
 * AppEventJobService.scheduleAppEventSave. Work happens only when the application reports flag is
 * found in one of two stored status-reporting sets, checked with argument 0 first and then 1. The
 * clock field is filled by the component's injectPackageUpdateReceiver call in injectContext and
 * is passed on unchanged.
 */
package com.google.android.apps.work.clouddpc.arc.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.services.AppEventJobService;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.InjectableBroadcastReceiver;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.RuntimeReceiver;

import java.util.Set;

/**
 * Listens for app installed/updated/removed broadcasts to trigger app reporting jobs.
 */
public class PackageUpdateReceiver
    extends InjectableBroadcastReceiver<BaseReceiverComponent> implements RuntimeReceiver {

  public ViewCompat$Api20Impl clock;

  public PackageUpdateReceiver() {
    super(BaseReceiverComponent.class);
  }

  @Override
  public final IntentFilter getIntentFilter() {
    IntentFilter packageUpdateFilter = new IntentFilter();
    packageUpdateFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
    packageUpdateFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    packageUpdateFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
    packageUpdateFilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
    packageUpdateFilter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
    packageUpdateFilter.addDataScheme("package");
    return packageUpdateFilter;
  }

  @Override
  public final BroadcastReceiver getReceiver() {
    return this;
  }

  @Override
  public final void injectContext(Context context) {
    receiverComponent(context).injectPackageUpdateReceiver(this);
  }

  @Override
  public final void onReceive(Context context, Intent intent, boolean isReceiverEnabled) {
    // Either set containing the flag is enough; only when both lack it does the method return
    // without scheduling.
    Set<String> appStatusEnabledSet =
            AppPreferences.getStatusReportingEnabledSet(context, 0);
    if (!appStatusEnabledSet.contains("applicationReportsEnabled")) {
      appStatusEnabledSet =
              AppPreferences.getStatusReportingEnabledSet(context, 1);
      if (!appStatusEnabledSet.contains("applicationReportsEnabled")) {
        return;
      }
    }
    // Broadcasts flagged as replacing are dropped, such as the REMOVED and ADDED pair sent during
    // an app update, so that update does not record an uninstall and an install.
    if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
      return;
    }
    // For a package: URI this yields the bare package name.
    String appPackageName = intent.getData().getSchemeSpecificPart();
    // App event type code for the received package action; unknown actions report 1.
    int eventType;
    switch (intent.getAction()) {
      case Intent.ACTION_PACKAGE_ADDED:
        eventType = 2;
        break;
      case Intent.ACTION_PACKAGE_REMOVED:
        eventType = 5;
        break;
      case Intent.ACTION_PACKAGE_RESTARTED:
        eventType = 7;
        break;
      case Intent.ACTION_PACKAGE_REPLACED:
        eventType = 6;
        break;
      case Intent.ACTION_PACKAGE_DATA_CLEARED:
        eventType = 4;
        break;
      default:
        eventType = 1;
        break;
    }
    // Example: ACTION_PACKAGE_RESTARTED for com.example.app schedules event code 7 for that
    // package.
    AppEventJobService.scheduleAppEventSave(context, appPackageName, eventType, clock);
  }
}
