/*
 * Asks the device policy helper to acquire all dangerous permissions and passes the helper's
 * future straight through as this producer's result. With only one dependency, collectDependencies
 * returns that producer's own future. As a result, callProducesMethod receives the helper object
 * itself rather than a list.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PreSetupProducerModule_ProduceGrantDangerousPermissionsFactory extends AbstractProducesMethodProducer {
  private final Producer devicePolicyManagerHelperProducer;

  public PreSetupProducerModule_ProduceGrantDangerousPermissionsFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer devicePolicyManagerHelper) {
    super(productionComponentMonitorProvider, new ProducerToken(PreSetupProducerModule_ProduceGrantDangerousPermissionsFactory.class), executorProvider);
    // The non-propagating view keeps a cancellation of this grant from cancelling the shared
    // helper producer.
    this.devicePolicyManagerHelperProducer = Producers.nonCancellationPropagatingViewOf(devicePolicyManagerHelper);
  }

  @Override
  public final ListenableFuture callProducesMethod(Object obj) throws Exception {
    DevicePolicyManagerHelper devicePolicyManagerHelper = (DevicePolicyManagerHelper) obj;
    MainThreadSupport$AndroidHandlerMainThreadSupport androidHandlerMainThreadSupport = PreSetupProducerModule.logger;
    // No scheduler is involved here, so any threading and failure behaviour comes from the future
    // that acquireAllDangerousPermissions returns.
    return devicePolicyManagerHelper.acquireAllDangerousPermissions();
  }

  @Override
  protected final ListenableFuture collectDependencies() {
    return this.devicePolicyManagerHelperProducer.get();
  }
}
