/*
 * Acts as a producer node that picks the DM token. It uses the stored token when one exists and
 * otherwise falls back to the cloud DPS producer. Only the storage producer is awaited in
 * collectDependencies. The cloud DPS producer's get is called inside callProducesMethod only on
 * the empty path, so registration is requested lazily. For example, a stored "abc" completes
 * immediately with "abc", while a null or zero-length stored value returns the future from
 * dmTokenFromCloudDpsProducer.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.text.TextUtils;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class CloudDpsRegistrationTaskProducerModule_ProduceDmTokenOnDeviceFactory extends AbstractProducesMethodProducer {

  private final Producer dmTokenFromStorageProducer;
  private final Producer dmTokenFromCloudDpsProducer;

  public CloudDpsRegistrationTaskProducerModule_ProduceDmTokenOnDeviceFactory(
      Provider executor,
      Provider monitor,
      Producer dmTokenFromStorageProducer,
      Producer dmTokenFromCloudDpsProducer) {
    super(monitor, new ProducerToken(CloudDpsRegistrationTaskProducerModule_ProduceDmTokenOnDeviceFactory.class), executor);
    this.dmTokenFromStorageProducer = Producers.nonCancellationPropagatingViewOf(dmTokenFromStorageProducer);
    this.dmTokenFromCloudDpsProducer = Producers.nonCancellationPropagatingViewOf(dmTokenFromCloudDpsProducer);
  }

  @Override
  public ListenableFuture callProducesMethod(Object object) throws Exception {
    // With a single dependency, the framework passes the stored token string itself rather than a
    // list.
    String dmTokenFromStorage = (String) object;
    // Only registers with CloudDPS when no token is stored yet.
    return !TextUtils.isEmpty(dmTokenFromStorage)
        ? GoogleSignatureVerifier.immediateFuture(dmTokenFromStorage)
        : dmTokenFromCloudDpsProducer.get();
  }

  @Override
  protected ListenableFuture collectDependencies() {
    // Acquire the requested objects per dependency using the producer instances provided in the
    // constructor.
    ListenableFuture dmTokenFromStorageFuture = dmTokenFromStorageProducer.get();

    // The cloud DPS producer is deliberately not requested here, because requesting it would start
    // registration even when a token is already stored.
    return dmTokenFromStorageFuture;
  }
}
