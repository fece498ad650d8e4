/*
 * Waits for three post-setup steps (clearing the setup app restrictions, applying post-setup app
 * restrictions and reapplying policies), then emits a single Done marker. The Dagger producers
 * framework calls collectDependencies first and passes its combined result to callProducesMethod.
 * The three dependency values therefore arrive as one list, with positions that follow the
 * argument order used there.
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

public final class PostSetupProducerModule_ProducePostSetupFactory extends AbstractProducesMethodProducer {
  private final Producer clearSetupAppRestrictionsProducer;
  private final Producer applyPostSetupAppRestrictionsProducer;
  private final Producer reapplyPoliciesPostSetupProducer;

  public PostSetupProducerModule_ProducePostSetupFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer clearSetupAppRestrictions, Producer applyPostSetupAppRestrictions, Producer reapplyPoliciesPostSetup) {
    super(productionComponentMonitorProvider, new ProducerToken(PostSetupProducerModule_ProducePostSetupFactory.class), executorProvider);
    // Each dependency is wrapped with nonCancellationPropagatingViewOf so that cancelling this
    // producer's future does not cancel a shared upstream step.
    this.clearSetupAppRestrictionsProducer = Producers.nonCancellationPropagatingViewOf(clearSetupAppRestrictions);
    this.applyPostSetupAppRestrictionsProducer = Producers.nonCancellationPropagatingViewOf(applyPostSetupAppRestrictions);
    this.reapplyPoliciesPostSetupProducer = Producers.nonCancellationPropagatingViewOf(reapplyPoliciesPostSetup);
  }

  @Override
  public final ListenableFuture callProducesMethod(Object obj) throws Exception {
    // The three Done values are read only to check their type; a non-Done element at any index
    // fails here with a ClassCastException before anything is logged.
    Done done = (Done) ((List) obj).get(0);
    Done done2 = (Done) ((List) obj).get(1);
    Done done3 = (Done) ((List) obj).get(2);
    PostSetupProducerModule.logger.d("Post-setup complete");
    return GoogleSignatureVerifier.immediateFuture(Done.DONE);
  }

  @Override
  protected final ListenableFuture collectDependencies() {
    Producer reapplyPoliciesPostSetupProducer = this.reapplyPoliciesPostSetupProducer;
    Producer applyPostSetupAppRestrictionsProducer = this.applyPostSetupAppRestrictionsProducer;
    // Argument order sets the list indices read above: clear restrictions is index 0, apply
    // restrictions is 1 and reapply policies is 2.
    return GoogleSignatureVerifier.allAsList(this.clearSetupAppRestrictionsProducer.get(), applyPostSetupAppRestrictionsProducer.get(), reapplyPoliciesPostSetupProducer.get());
  }
}
