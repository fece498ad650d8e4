/*
 * Acts as a producer node that waits for a Context, the provisioning mode, an Account and an
 * AccountUtil, then completes with null. All four values are unpacked in callProducesMethod, but
 * none of them is used. Any node depending on this one therefore waits until all four inputs have
 * resolved and receives null as its value. As in the sibling factories, the inputs are held as
 * non-cancellation-propagating views, so cancelling this node leaves the upstream producers
 * running.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.accounts.Account;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class CloudDpsRegistrationTaskProducerModule_ProduceOAuthTokenFromAccountOnDeviceFactory extends AbstractProducesMethodProducer {

  private final Producer contextProducer;
  private final Producer provisioningModeProducer;
  private final Producer accountProducer;
  private final Producer accountUtilProducer;

  /**
   * Constructor parameter order matches the collectDependencies order, and that order in turn
   * fixes the list indices read in callProducesMethod.
   */
  public CloudDpsRegistrationTaskProducerModule_ProduceOAuthTokenFromAccountOnDeviceFactory(
      Provider executor,
      Provider monitor,
      Producer contextProducer,
      Producer provisioningModeProducer,
      Producer accountProducer,
      Producer accountUtilProducer) {
    // The ProducerToken names this factory class, which lets the monitor attribute events to this
    // node.
    super(monitor, new ProducerToken(CloudDpsRegistrationTaskProducerModule_ProduceOAuthTokenFromAccountOnDeviceFactory.class), executor);
    this.contextProducer = Producers.nonCancellationPropagatingViewOf(contextProducer);
    this.provisioningModeProducer = Producers.nonCancellationPropagatingViewOf(provisioningModeProducer);
    this.accountProducer = Producers.nonCancellationPropagatingViewOf(accountProducer);
    this.accountUtilProducer = Producers.nonCancellationPropagatingViewOf(accountUtilProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object object) throws Exception {
    // Indices follow collectDependencies: 0 is the context, 1 the provisioning mode, 2 the
    // account, 3 the AccountUtil.
    List<Object> arguments = (List<Object>) object;
    Context context = (Context) arguments.get(0);
    // Like the other unpacked values, this one is unused; including it only makes the node wait
    // for the provisioning mode to be produced.
    String provisioningMode = (String) arguments.get(1);
    Account account = (Account) arguments.get(2);
    AccountUtil accountUtil = (AccountUtil) arguments.get(3);
    // The dependencies are only awaited; no token is produced.
    return GoogleSignatureVerifier.immediateFuture(null);
  }

  @Override
  protected ListenableFuture collectDependencies() {
    // Acquire the requested objects per dependency using the producer instances provided in the
    // constructor.
    ListenableFuture contextFuture = contextProducer.get();
    ListenableFuture provisioningModeFuture = provisioningModeProducer.get();
    ListenableFuture accountFuture = accountProducer.get();
    // All four futures are started together; the node completes only once the combined list future
    // completes.
    ListenableFuture accountUtilFuture = accountUtilProducer.get();

    // Bundle the futures of all 4 dependencies and return it as a future of a list.
    return GoogleSignatureVerifier.allAsList(contextFuture, provisioningModeFuture, accountFuture, accountUtilFuture);
  }
}
