/*
 * Acts as a producer node that turns the setup-result SharedPreferences into the stored Android
 * ID. It has a single dependency, so collectDependencies returns that producer's future unchanged.
 * callProducesMethod therefore receives the SharedPreferences object itself rather than a list. If
 * the key is absent, the node fails with AndroidIdMissingException instead of producing a default
 * value.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.content.SharedPreferences;

import com.google.android.apps.work.clouddpc.arc.base.util.account.AndroidIdMissingException;
import com.google.android.apps.work.clouddpc.arc.base.util.content.SetupResultPrefs;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class AndroidIdTaskProducerModule_ProduceAndroidIdFactory extends AbstractProducesMethodProducer {

  private final Producer setupPreferencesProducer;

  public AndroidIdTaskProducerModule_ProduceAndroidIdFactory(
      Provider executor,
      Provider monitor,
      Producer setupPreferencesProducer) {
    super(monitor, new ProducerToken(AndroidIdTaskProducerModule_ProduceAndroidIdFactory.class), executor);
    this.setupPreferencesProducer = Producers.nonCancellationPropagatingViewOf(setupPreferencesProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object object) throws Exception {
    SharedPreferences setupPreferences = (SharedPreferences) object;
    // Checks only that the key exists, using the key held in the field named
    // MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper. Any stored value passes this
    // check and is then read by get.
    if (!setupPreferences.contains(
        (String) SetupResultPrefs.androidId.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper)) {
      throw new AndroidIdMissingException();
    }
    return GoogleSignatureVerifier.immediateFuture(SetupResultPrefs.androidId.get(setupPreferences));
  }

  @Override
  protected ListenableFuture collectDependencies() {
    // Acquire the requested objects per dependency using the producer instances provided in the
    // constructor.
    ListenableFuture androidIdFuture = setupPreferencesProducer.get();

    // The future is not wrapped in allAsList, because only one dependency exists.
    return androidIdFuture;
  }
}
