/*
 * Joins five pre-setup steps into one Done result: marking setup started, storing apps hidden by
 * default, granting dangerous permissions, applying setup app restrictions and enabling system
 * apps. The steps' values are never used. Later stages can depend on this single output, which
 * becomes available only after all five steps have produced their Done values.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class PreSetupProducerModule_ProducePreSetupFactory extends AbstractProducesMethodProducer {
  private final Producer markSetupStartedProducer;
  private final Producer storeAppsHiddenByDefaultProducer;
  private final Producer grantDangerousPermissionsProducer;
  private final Producer applySetupAppRestrictionsProducer;
  private final Producer enableSystemAppsProducer;

  public PreSetupProducerModule_ProducePreSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer markSetupStarted, Producer storeAppsHiddenByDefault, Producer grantDangerousPermissions, Producer applySetupAppRestrictions, Producer enableSystemApps) {
    super(productionComponentMonitorProvider, new ProducerToken(PreSetupProducerModule_ProducePreSetupFactory.class), executorProvider);
    // Every step is wrapped in a view that does not forward cancellation, so cancelling this
    // aggregate leaves the individual steps running.
    this.markSetupStartedProducer = Producers.nonCancellationPropagatingViewOf(markSetupStarted);
    this.storeAppsHiddenByDefaultProducer = Producers.nonCancellationPropagatingViewOf(storeAppsHiddenByDefault);
    this.grantDangerousPermissionsProducer = Producers.nonCancellationPropagatingViewOf(grantDangerousPermissions);
    this.applySetupAppRestrictionsProducer = Producers.nonCancellationPropagatingViewOf(applySetupAppRestrictions);
    this.enableSystemAppsProducer = Producers.nonCancellationPropagatingViewOf(enableSystemApps);
  }

  @Override
  public final ListenableFuture callProducesMethod(Object obj) throws Exception {
    // Casting every index checks that each of the five positions holds a Done; a list shorter than
    // five would throw IndexOutOfBoundsException here.
    Done done = (Done) ((List) obj).get(0);
    Done done2 = (Done) ((List) obj).get(1);
    Done done3 = (Done) ((List) obj).get(2);
    Done done4 = (Done) ((List) obj).get(3);
    Done done5 = (Done) ((List) obj).get(4);
    // This is logged only once all five dependency values have been collected, because the
    // framework calls this method with them.
    PreSetupProducerModule.logger.d("Pre-setup complete.");
    return GoogleSignatureVerifier.immediateFuture(Done.DONE);
  }

  @Override
  protected final ListenableFuture collectDependencies() {
    Producer enableSystemAppsProducer = this.enableSystemAppsProducer;
    Producer applySetupAppRestrictionsProducer = this.applySetupAppRestrictionsProducer;
    Producer grantDangerousPermissionsProducer = this.grantDangerousPermissionsProducer;
    Producer storeAppsHiddenByDefaultProducer = this.storeAppsHiddenByDefaultProducer;
    // Argument order fixes the positions: mark started at 0, hidden apps at 1, permissions at 2,
    // restrictions at 3 and enable system apps at 4.
    return GoogleSignatureVerifier.allAsList(this.markSetupStartedProducer.get(), storeAppsHiddenByDefaultProducer.get(), grantDangerousPermissionsProducer.get(), applySetupAppRestrictionsProducer.get(), enableSystemAppsProducer.get());
  }
}
