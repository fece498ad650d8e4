/*
 * Acts as a producer node that reads the DM token already stored under the token key, without
 * waiting for any registration step. It gathers a Context, the token key and a SchedulerImpl for
 * slow work. It then schedules AppPreferences.getDMToken on that runner and returns the runner's
 * future as its result. It differs from the cloud DPS factory only in lacking the registration
 * input, so its read can happen before any registration. The value it produces may be empty when
 * nothing has been stored yet.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

public final class CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromStorageOrParametersFactory extends AbstractProducesMethodProducer {

  private final Producer contextProducer;
  private final Producer tokenKeyProducer;
  private final Producer slowTaskRunnerProducer;

  public CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromStorageOrParametersFactory(
      Provider executor,
      Provider monitor,
      Producer contextProducer,
      Producer tokenKeyProducer,
      Producer slowTaskRunnerProducer) {
    super(monitor, new ProducerToken(CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromStorageOrParametersFactory.class), executor);
    this.contextProducer = Producers.nonCancellationPropagatingViewOf(contextProducer);
    this.tokenKeyProducer = Producers.nonCancellationPropagatingViewOf(tokenKeyProducer);
    this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunnerProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object object) throws Exception {
    // Indices follow collectDependencies: 0 is the context, 1 the token key, 2 the slow task
    // runner.
    List<Object> arguments = (List<Object>) object;
    Context context = (Context) arguments.get(0);
    String tokenKey = (String) arguments.get(1);
    SchedulerImpl slowTaskRunner = (SchedulerImpl) arguments.get(2);
    // Moves the preference read onto slowTaskRunner so the producer's executor is not blocked by
    // storage access.
    return slowTaskRunner.run(
        () -> {
          // Logged inside the task, so the message appears when the read actually runs on the slow
          // runner, not when it is scheduled.
          CloudDpsRegistrationTaskProducerModule.logger.i("Getting token from storage");
          // No emptiness check is made here; an absent token is passed on as whatever getDMToken
          // returns.
          return AppPreferences.getDMToken(context, tokenKey);
        });
  }

  @Override
  protected ListenableFuture collectDependencies() {
    // Acquire the requested objects per dependency using the producer instances provided in the
    // constructor.
    ListenableFuture contextFuture = contextProducer.get();
    ListenableFuture tokenKeyFuture = tokenKeyProducer.get();
    ListenableFuture slowTaskRunnerFuture = slowTaskRunnerProducer.get();

    // Bundle the futures of all 3 dependencies and return it as a future of a list.
    return GoogleSignatureVerifier.allAsList(contextFuture, tokenKeyFuture, slowTaskRunnerFuture);
  }
}
