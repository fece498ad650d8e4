/*
 * Handles a broadcast by bringing device-management work back up, but does nothing unless the
 * device was compliant at some point. It first logs the stored policy time, the current policy,
 * the latest compliance report time and the pending installs. It then starts the app install
 * listener and the policy service. Further services and jobs are started or scheduled depending on
 * the stored token key, the child flow flag and whether setup has finished.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.appinstall.AppInstallEventListener;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobScheduler;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.services.MaintenanceWindowService;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.InjectableBroadcastReceiver;
import com.google.android.apps.work.clouddpc.arc.controllers.ArcUnicornAppStateController;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornUdcJobConfig;
import com.google.android.apps.work.clouddpc.arc.services.ArcEnterpriseReportingService;
import com.google.android.apps.work.clouddpc.arc.services.ArcPolicyService;

import java.io.IOException;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONException;

/**
 * Restarts the ARC services, listeners and jobs after boot once the device has been compliant.
 */
public final class ArcBootCompletedReceiver extends InjectableBroadcastReceiver<ArcReceiverComponent> {
  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{ArcBootCompletedReceiver.class.getSimpleName()});
  /**
   * None of these fields is assigned in this class, but onReceive dereferences them. They must
   * therefore be set before it runs; injectContext passes this receiver to
   * injectArcBootCompletedReceiver.
   */
  public AppInstallEventListener appInstallEventListener;
  public CloudDpcJobScheduler scheduler;
  public ArcUnicornAppStateController arcUnicornAppStateController;
  public CloudDpcJobSchedulerCompat schedulerCompat;
  
  public ArcBootCompletedReceiver() {
    super(ArcReceiverComponent.class);
  }
  
  @Override
  public final void injectContext(Context context) {
    receiverComponent(context).injectArcBootCompletedReceiver(this);
  }
  
  @Override
  public final void onReceive(Context context, Intent intent, boolean isEnrolled) {
    if (AppPreferences.wasDeviceEverCompliant(context)) {
      String tokenKey = AppPreferences.getTokenKey(context);
      // The timestamp key is specialized by the token key, so each token keeps its own value; a
      // missing value reads as 0 and is logged as the epoch start.
      long latestPolicyTimeStamp = AppPreferences.getSharedPreferences(context)
          .getLong(ViewCompat$Api23Impl.combineKeyBaseAndSpecializer("latest_policy_timestamp", tokenKey), 0L);
      Date lastPolicyTime = new Date(latestPolicyTimeStamp);
      logger.i("Latest policy time: ".concat(lastPolicyTime.toString()));
      
      // A failure to read or parse the policy is only logged, so it never stops the starts that
      // follow.
      try {
        logger.d("Policy: ".concat(ViewCompat$Api23Impl.getCurrentPolicy(context).toString()));
      } catch (IOException | JSONException e) {
        logger.e("Error logging arc policy", e);
      }
      
      Date latestComplianceReportTime =
          new Date(AppPreferences.getLatestComplianceReportTimeStamp(context, tokenKey));
      logger.i("Latest compliance report time: ".concat(latestComplianceReportTime.toString()));
      logger.i("Packages to install: ".concat(ViewCompat$Api23Impl.getAppsToInstall(context).toString()));
      appInstallEventListener.startListening();
      ArcPolicyService.startService(context);
      // The token key is read again for each check. The offline demo token skips enterprise
      // reporting, and only the kiosk token starts the maintenance window service.
      if (!"arc_offline_demo_mode_dmtoken".equals(AppPreferences.getTokenKey(context))) {
        ArcEnterpriseReportingService.startService(context);
      }
      if ("arc_kiosk_dmtoken".equals(AppPreferences.getTokenKey(context))) {
        MaintenanceWindowService.startService(context);
      }
      // In the child flow, a job config built from a new Random and 0 is scheduled before the app
      // state controller is initialized.
      if (AppPreferences.isArcChildFlow(context)) {
        scheduler.schedule(new ArcUnicornUdcJobConfig(new Random(), 0));
        arcUnicornAppStateController.initialize();
      }
      // The one-time policy pull is registered only once setup has finished.
      if (AppPreferences.hasSetupFinished(context)) {
        schedulerCompat.registerOneTimePolicyPull();
      }
    }
  }
}
