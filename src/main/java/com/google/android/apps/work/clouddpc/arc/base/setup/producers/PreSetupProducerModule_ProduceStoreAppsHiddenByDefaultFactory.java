/*
 * Saves, under "default_hidden_apps", the names of installed packages that the admin component
 * currently has hidden. Five dependencies (context, policy helper, DevicePolicyManager, admin
 * ComponentName and SchedulerImpl) arrive as one list in collectDependencies' order. The scan runs
 * as a runnable on that scheduler, and the scheduler's future is returned.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.collection.ArraySet;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.gsa.runner.Runner$Runnable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PreSetupProducerModule_ProduceStoreAppsHiddenByDefaultFactory extends AbstractProducesMethodProducer {
  private final Producer contextProducer;
  private final Producer devicePolicyManagerHelperProducer;
  private final Producer devicePolicyManagerProducer;
  private final Producer adminComponentNameProducer;
  private final Producer slowTaskRunnerProducer;

  public PreSetupProducerModule_ProduceStoreAppsHiddenByDefaultFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer context, Producer devicePolicyManagerHelper, Producer devicePolicyManager, Producer adminComponentName, Producer slowTaskRunner) {
    super(productionComponentMonitorProvider, new ProducerToken(PreSetupProducerModule_ProduceStoreAppsHiddenByDefaultFactory.class), executorProvider);
    this.contextProducer = Producers.nonCancellationPropagatingViewOf(context);
    this.devicePolicyManagerHelperProducer = Producers.nonCancellationPropagatingViewOf(devicePolicyManagerHelper);
    this.devicePolicyManagerProducer = Producers.nonCancellationPropagatingViewOf(devicePolicyManager);
    this.adminComponentNameProducer = Producers.nonCancellationPropagatingViewOf(adminComponentName);
    this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunner);
  }

  @Override
  public final ListenableFuture callProducesMethod(Object obj) throws Exception {
    Context context = (Context) ((List) obj).get(0);
    DevicePolicyManagerHelper devicePolicyManagerHelper = (DevicePolicyManagerHelper) ((List) obj).get(1);
    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) ((List) obj).get(2);
    ComponentName componentName = (ComponentName) ((List) obj).get(3);
    // The package scan makes one hidden-state query per package, and this runs on the scheduler
    // rather than inline in the producer.
    return ((SchedulerImpl) ((List) obj).get(4)).run(new Runner$Runnable() {
  @Override
  public final void run() {
    MainThreadSupport$AndroidHandlerMainThreadSupport androidHandlerMainThreadSupport = PreSetupProducerModule.logger;
    // Without device-owner status the task returns at once and writes nothing, so any set stored
    // earlier is left unchanged and the future still completes normally.
    if (!devicePolicyManagerHelper.isDeviceOwnerApp()) {
      return;
    }
    // The set keeps each package name only once, even if the package list repeats one.
    Set arraySet = new ArraySet();
    // Also lists packages that are not installed for the current user.
    for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES)) {
      String str = packageInfo.packageName;
      // For example, if three packages are installed and only one reports hidden for this admin
      // component, the stored set holds just that one name.
      if (devicePolicyManager.isApplicationHidden(componentName, packageInfo.packageName)) {
        arraySet.add(str);
      }
    }
    // The whole set replaces the previous value, an empty set is written when nothing is hidden,
    // and apply() saves asynchronously.
    AppPreferences.getSharedPreferences(context).edit().putStringSet("default_hidden_apps", arraySet).apply();
  }
});
  }

  @Override
  protected final ListenableFuture collectDependencies() {
    Producer slowTaskRunnerProducer = this.slowTaskRunnerProducer;
    Producer adminComponentNameProducer = this.adminComponentNameProducer;
    Producer devicePolicyManagerProducer = this.devicePolicyManagerProducer;
    Producer devicePolicyManagerHelperProducer = this.devicePolicyManagerHelperProducer;
    // Argument order fixes the indices: context at 0, helper at 1, DevicePolicyManager at 2, admin
    // component at 3 and scheduler at 4.
    return GoogleSignatureVerifier.allAsList(this.contextProducer.get(), devicePolicyManagerHelperProducer.get(), devicePolicyManagerProducer.get(), adminComponentNameProducer.get(), slowTaskRunnerProducer.get());
  }
}
