/*
 * Hands package added, changed, removed and replaced broadcasts to PackageChangedJobService by
 * enqueuing each as a job work item that carries the action and package name. The class extends
 * WakefulBroadcastReceiver and always calls completeWakefulIntent in a finally block, so a wake
 * lock started for the intent is released even if scheduling throws.
 */
package com.google.android.apps.work.clouddpc.arc.base.receivers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.apps.work.clouddpc.arc.base.services.PackageChangedJobService;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.RuntimeReceiver;

public class PackageInstallReceiver extends WakefulBroadcastReceiver implements RuntimeReceiver {

  @Override
  public final BroadcastReceiver getReceiver() {
    return this;
  }

  @Override
  public final IntentFilter getIntentFilter() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
    // These actions carry a package: URI as data, and a filter without this scheme would match
    // none of them.
    intentFilter.addDataScheme("package");
    return intentFilter;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    try {
      JobScheduler jobScheduler =
          (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

      String action = intent.getAction();
      Uri uri = intent.getData();
      // The scheme-specific part of package:com.example.app is com.example.app; a missing URI
      // gives an empty name instead of a null extra.
      String pkgName = uri != null ? uri.getSchemeSpecificPart() : "";

      Intent jobIntent = new Intent();
      jobIntent.putExtra("action", action);
      jobIntent.putExtra("packageName", pkgName);

      JobWorkItem jobWorkItem = new JobWorkItem(jobIntent);
      // Every event uses the same job ID 26 and an identical JobInfo, so JobScheduler adds each
      // work item to the pending job's queue instead of starting a separate job.
      JobInfo jobInfo = new JobInfo.Builder(
          26, new ComponentName(context, PackageChangedJobService.class))
          .setMinimumLatency(0 /*ms*/)
          .build();
      jobScheduler.enqueue(jobInfo, jobWorkItem);
    } finally {
      completeWakefulIntent(intent);
    }
  }
}
