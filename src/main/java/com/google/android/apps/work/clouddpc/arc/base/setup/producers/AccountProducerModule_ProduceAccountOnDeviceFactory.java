/*
 * Acts as a Dagger producer node that takes a Context, an AccountUtil and a newly added Account,
 * stores that account as primary, and passes the same Account on. collectDependencies starts the
 * three upstream producers and bundles their futures into one list future. The framework hands
 * that list to callProducesMethod, so the list order and the indices read there must match. Each
 * upstream producer is wrapped in a non-cancellation-propagating view, so cancelling this node
 * does not cancel the shared upstream work.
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

public final class AccountProducerModule_ProduceAccountOnDeviceFactory extends AbstractProducesMethodProducer {

  private final Producer contextProducer;
  private final Producer accountUtilProducer;
  private final Producer addedAccountProducer;

  public AccountProducerModule_ProduceAccountOnDeviceFactory(
      Provider executor,
      Provider monitor,
      Producer contextProducer,
      Producer accountUtilProducer,
      Producer addedAccountProducer) {
    // The ProducerToken names this factory class, which lets the monitor attribute events to this
    // node.
    super(monitor, new ProducerToken(AccountProducerModule_ProduceAccountOnDeviceFactory.class), executor);
    this.contextProducer = Producers.nonCancellationPropagatingViewOf(contextProducer);
    this.accountUtilProducer = Producers.nonCancellationPropagatingViewOf(accountUtilProducer);
    this.addedAccountProducer = Producers.nonCancellationPropagatingViewOf(addedAccountProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object object) throws Exception {
    // Indices follow the allAsList order in collectDependencies: 0 is the context, 1 is the
    // AccountUtil, 2 is the added account.
    List<Object> arguments = (List<Object>) object;
    Context context = (Context) arguments.get(0);
    AccountUtil accountUtil = (AccountUtil) arguments.get(1);
    Account addedAccount = (Account) arguments.get(2);
    AccountProducerModule.logger.d("Storing the account.");
    // The primary account is stored before the future is built, so the account is only returned
    // after setPrimaryAccount has returned normally.
    accountUtil.setPrimaryAccount(context, addedAccount);
    // Emits the same Account that was received, already completed, so downstream nodes get the
    // value that was just stored.
    return GoogleSignatureVerifier.immediateFuture(addedAccount);
  }

  @Override
  protected ListenableFuture collectDependencies() {
    // Acquire the requested objects per dependency using the producer instances provided in the
    // constructor.
    ListenableFuture contextFuture = contextProducer.get();
    ListenableFuture accountUtilFuture = accountUtilProducer.get();
    ListenableFuture addedAccountFuture = addedAccountProducer.get();

    // Bundle the futures of all 3 dependencies and return it as a future of a list.
    return GoogleSignatureVerifier.allAsList(contextFuture, accountUtilFuture, addedAccountFuture);
  }
}
