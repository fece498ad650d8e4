/*
 * Enables the critical system apps through the device policy helper, then saves a snapshot of
 * package names to shared preferences under "system_apps_snapshot". Its three dependencies (the
 * policy helper, a GservicesLoader and a SchedulerImpl) arrive as one list in the order
 * collectDependencies requests them. The work runs as a Runner$Runnable on that scheduler, and the
 * scheduler's run call supplies the returned future.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.constants.PackageNameConstants;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.gsa.runner.Runner$Runnable;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

public final class PreSetupProducerModule_ProduceEnableSystemAppsFactory extends AbstractProducesMethodProducer {
  private final Producer devicePolicyManagerHelperProducer;
  private final Producer systemAppsHelperProducer;
  private final Producer slowTaskRunnerProducer;

  public PreSetupProducerModule_ProduceEnableSystemAppsFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer devicePolicyManagerHelper, Producer systemAppsHelper, Producer slowTaskRunner) {
    super(productionComponentMonitorProvider, new ProducerToken(PreSetupProducerModule_ProduceEnableSystemAppsFactory.class), executorProvider);
    this.devicePolicyManagerHelperProducer = Producers.nonCancellationPropagatingViewOf(devicePolicyManagerHelper);
    this.systemAppsHelperProducer = Producers.nonCancellationPropagatingViewOf(systemAppsHelper);
    this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunner);
  }

  @Override
  public final ListenableFuture callProducesMethod(Object obj) throws Exception {
    DevicePolicyManagerHelper devicePolicyManagerHelper = (DevicePolicyManagerHelper) ((List) obj).get(0);
    GservicesLoader gservicesLoader = (GservicesLoader) ((List) obj).get(1);
    // The blocking work goes to the scheduler instead of running inline, and the returned future
    // completes when the runnable finishes or fails.
    return ((SchedulerImpl) ((List) obj).get(2)).run(new Runner$Runnable() {
  @Override
  public final void run() {
    PreSetupProducerModule.logger.i("Enabling system apps");
    ImmutableSet criticalSystemApps = PackageNameConstants.CRITICAL_SYSTEM_APPS;
    // Each name is logged before the enable call; for an empty set nothing is logged and
    // enableSystemApps is still called.
    Iterator it = criticalSystemApps.iterator();
    while (it.hasNext()) {
      String appName = String.valueOf((String) it.next());
      PreSetupProducerModule.logger.i("App to enable: ".concat(appName));
    }
    GservicesLoader systemAppsHelper = gservicesLoader;
    // Enabling comes before the snapshot, so the stored list reflects the packages as they stand
    // after the critical apps were enabled.
    devicePolicyManagerHelper.enableSystemApps(criticalSystemApps);
    PackageManager packageManager = (PackageManager) systemAppsHelper.GservicesLoader$ar$observer;
    ImmutableList allPackageNames = ViewCompat$Api20Impl.getAllPackageNames(packageManager, 8388609);
    // Copying into a HashSet drops duplicate names and gives putStringSet a Set; apply() writes
    // asynchronously and replaces any earlier snapshot.
    HashSet snapshot = new HashSet(allPackageNames);
    ViewCompat$Api23Impl.getSharedPref((Context) systemAppsHelper.GservicesLoader$ar$context).edit().putStringSet("system_apps_snapshot", snapshot).apply();
  }
});
  }

  @Override
  protected final ListenableFuture collectDependencies() {
    Producer slowTaskRunnerProducer = this.slowTaskRunnerProducer;
    Producer systemAppsHelperProducer = this.systemAppsHelperProducer;
    // Argument order must match the casts in callProducesMethod: the helper at index 0, the
    // GservicesLoader at 1 and the scheduler at 2.
    return GoogleSignatureVerifier.allAsList(this.devicePolicyManagerHelperProducer.get(), systemAppsHelperProducer.get(), slowTaskRunnerProducer.get());
  }
}
