/*
 * Acts as a producer node that reads the DM token from AppPreferences, but only after the cloud
 * DPS registration result is available. It waits for four inputs: the registration result string,
 * a Context, the token key and a SchedulerImpl used for slow work. The registration result is
 * never read. Listing it in collectDependencies only forces the read to happen after registration
 * has completed. The preference read runs through slowTaskRunner.run, and that returned future
 * becomes this node's result directly.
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

public final class CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromCloudDpsFactory extends AbstractProducesMethodProducer {

  private final Producer cloudDpsRegistrationProducer;
  private final Producer contextProducer;
  private final Producer tokenKeyProducer;
  private final Producer slowTaskRunnerProducer;

  public CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromCloudDpsFactory(
      Provider executor,
      Provider monitor,
      Producer cloudDpsRegistrationProducer,
      Producer contextProducer,
      Producer tokenKeyProducer,
      Producer slowTaskRunnerProducer) {
    super(monitor, new ProducerToken(CloudDpsRegistrationTaskProducerModule_ProduceDmTokenFromCloudDpsFactory.class), executor);
    this.cloudDpsRegistrationProducer = Producers.nonCancellationPropagatingViewOf(cloudDpsRegistrationProducer);
    this.contextProducer = Producers.nonCancellationPropagatingViewOf(contextProducer);
    this.tokenKeyProducer = Producers.nonCancellationPropagatingViewOf(tokenKeyProducer);
    this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunnerProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object object) throws Exception {
    // Indices follow collectDependencies: 0 is the registration result, 1 the context, 2 the token
    // key, 3 the slow task runner.
    List<Object> arguments = (List<Object>) object;
    // Unused beyond the cast; its value matters only as an ordering dependency.
    String cloudDpsRegistrationResult = (String) arguments.get(0);
    Context context = (Context) arguments.get(1);
    String tokenKey = (String) arguments.get(2);
    SchedulerImpl slowTaskRunner = (SchedulerImpl) arguments.get(3);
    // Logs on the producer's thread when the read is scheduled. The sibling storage factory
    // instead logs inside the task, when the read actually runs.
    CloudDpsRegistrationTaskProducerModule.logger.i("Getting token from storage after registration");
    return slowTaskRunner.run(
        () -> {
          // The token key selects which stored entry is read. Whatever AppPreferences.getDMToken
          // returns becomes this node's value, with no emptiness check here.
          return AppPreferences.getDMToken(context, tokenKey);
        });
  }

  @Override
  protected ListenableFuture collectDependencies() {
    // Acquire the requested objects per dependency using the producer instances provided in the
    // constructor.
    ListenableFuture cloudDpsRegistrationResultFuture = cloudDpsRegistrationProducer.get();
    ListenableFuture contextFuture = contextProducer.get();
    ListenableFuture tokenKeyFuture = tokenKeyProducer.get();
    // All four upstream producers are requested together, so the registration step is started by
    // this node even though its value is ignored.
    ListenableFuture slowTaskRunnerFuture = slowTaskRunnerProducer.get();

    // Bundle the futures of all 4 dependencies and return it as a future of a list.
    return GoogleSignatureVerifier.allAsList(cloudDpsRegistrationResultFuture, contextFuture, tokenKeyFuture, slowTaskRunnerFuture);
  }
}
